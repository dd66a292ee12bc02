package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.HomePageActivity;

/**
 * Dismisses the dialog before going back from the home screen, which leaves the app.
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
