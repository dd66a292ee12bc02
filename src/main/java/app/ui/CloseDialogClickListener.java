/*
 * Stateless dialog button handler that dismisses its dialog without cancelling it, so no cancel
 * listener runs; INSTANCE is shareable.
 */
package app.ui;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    public static final CloseDialogClickListener INSTANCE =new CloseDialogClickListener();

    public CloseDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
