/*
 * On tap, shows the favourites screen's progress dialog with a refresh message and requests the
 * logged-in user's favourites. FavouriteListCallback handles the reply and dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.SydetecApp;

public final class RefreshClickListener implements View.OnClickListener {
    public final FavouriteFragment screen;

    @Override
    public final void onClick(View view) {
        FavouriteFragment favouriteFragment = this.screen;
        // A missing or already-showing dialog is left alone, but the request is still sent.
        if (favouriteFragment.progressDialog != null && !favouriteFragment.progressDialog.isShowing()) {
            this.screen.progressDialog.setMessage("Refreshing Data...");
            this.screen.progressDialog.show();
        }
        SydetecApp.apiService.getUserFavourites(SydetecApp.session.getLoggedInUserId()).enqueue(new FavouriteListCallback(this.screen));
    }

    public RefreshClickListener(FavouriteFragment favouriteFragment) {
        this.screen = favouriteFragment;
    }
}
