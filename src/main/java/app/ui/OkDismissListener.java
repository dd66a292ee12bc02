/*
 * Shared, stateless listener for an OK button that only dismisses its dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class OkDismissListener implements DialogInterface.OnClickListener {

    public static final OkDismissListener INSTANCE = new OkDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
