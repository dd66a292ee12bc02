/*
 * Dialog button handler that sends the user to login. It calls goToUserLogin on the LoginPrompt's
 * activity with that activity's loginTarget, read when the button is clicked rather than when the
 * listener is built.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.HomePageActivity;

public final class GoToLoginClickListener implements DialogInterface.OnClickListener {

    public GoToLoginClickListener(HomePageActivity.LoginPrompt owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomePageActivity.LoginPrompt holder = this.owner;
        holder.activity.goToUserLogin(holder.activity.loginTarget);
    }

    public final HomePageActivity.LoginPrompt owner;
}
