/*
 * Shared, stateless dialog button listener whose only action is to close the dialog it was clicked
 * in.
 */
package app.ui;

import android.content.DialogInterface;

public final class ContinueDismissListener implements DialogInterface.OnClickListener {

    public static final ContinueDismissListener INSTANCE = new ContinueDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
