/*
 * Shared, stateless dialog button handler that only cancels the dialog it belongs to, so one
 * instance can serve every caller.
 */
package app.favourites;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
