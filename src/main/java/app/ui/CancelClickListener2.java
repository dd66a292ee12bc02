package app.ui;

import android.content.DialogInterface;

/**
 * Stateless listener that just dismisses the dialog, so it is kept as a single shared instance.
 */
public final class CancelClickListener2 implements DialogInterface.OnClickListener {

    public static final CancelClickListener2 INSTANCE = new CancelClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
