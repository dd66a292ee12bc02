/*
 * A dialog button handler that dismisses its dialog and ignores which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class NameDetailsErrorDismissListener implements DialogInterface.OnClickListener {
    /**
     * It keeps no state, so one shared instance serves every dialog.
     */
    public static final NameDetailsErrorDismissListener INSTANCE = new NameDetailsErrorDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
