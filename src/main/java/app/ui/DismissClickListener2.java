package app.ui;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that only dismisses the dialog, so one shared instance is enough.
 */
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
