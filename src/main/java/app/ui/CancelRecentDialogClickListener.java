/*
 * Stateless dialog button handler that cancels the dialog, so its cancel listener fires; the
 * single INSTANCE is shared by recent-names dialogs.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.RecentBabyNameActivity;

public final class CancelRecentDialogClickListener implements DialogInterface.OnClickListener {

    public static final CancelRecentDialogClickListener INSTANCE =new CancelRecentDialogClickListener();

    public CancelRecentDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
