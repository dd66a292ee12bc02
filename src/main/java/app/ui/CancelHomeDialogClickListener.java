/*
 * Stateless dialog button handler for home page dialogs; it cancels the dialog, so any cancel
 * listener set on it also runs, and INSTANCE can be shared.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.HomePageActivity;

public final class CancelHomeDialogClickListener implements DialogInterface.OnClickListener {

   public static final CancelHomeDialogClickListener INSTANCE =new CancelHomeDialogClickListener();

    public CancelHomeDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int dialogId = HomePageActivity.FavouriteListDialog.dialogId;
        dialog.cancel();
    }
}
