/*
 * Dismisses the shared-folder error dialog; one stateless instance serves every such dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class SharedFolderErrorDismissListener implements DialogInterface.OnClickListener {

    public static final SharedFolderErrorDismissListener INSTANCE = new SharedFolderErrorDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
