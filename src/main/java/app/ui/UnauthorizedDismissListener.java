package app.ui;

import android.content.DialogInterface;

/**
 * Stateless and shared through INSTANCE. It only dismisses the dialog.
 */
public final class UnauthorizedDismissListener implements DialogInterface.OnClickListener {

    public static final UnauthorizedDismissListener INSTANCE = new UnauthorizedDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
