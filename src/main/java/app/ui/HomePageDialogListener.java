package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.HomePageActivity;

/**
 * Dismisses the dialog, then passes the back press on to the home screen's dispatcher.
 */
public final class HomePageDialogListener implements DialogInterface.OnClickListener {
    public final HomePageActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomePageActivity homePageActivity = this.activity;
        dialogInterface.dismiss();
        homePageActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public HomePageDialogListener(HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }
}
