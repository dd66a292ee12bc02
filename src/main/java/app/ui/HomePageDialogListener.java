package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.HomePageActivity;

/**
 * Dismisses the dialog before calling f_3.a() on the home screen.
 */
public final class HomePageDialogListener implements DialogInterface.OnClickListener {
    public final HomePageActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomePageActivity homePageActivity = this.activity;
        dialogInterface.dismiss();
        homePageActivity.f_3.a();
    }

    public HomePageDialogListener(HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }
}
