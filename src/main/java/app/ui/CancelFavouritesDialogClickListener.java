/*
 * Stateless dialog button handler that cancels its dialog; the shared INSTANCE can serve any
 * number of dialogs.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelFavouritesDialogClickListener implements DialogInterface.OnClickListener {

    public static final CancelFavouritesDialogClickListener INSTANCE =new CancelFavouritesDialogClickListener();

    public CancelFavouritesDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
