/*
 * Opens the new-password screen from the user profile screen on click. The profile activity is the
 * launch context, and no extras are passed.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sydetec.app.NewPasswordActivity;
import com.sydetec.app.UserProfileActivity;

public final class OpenNewPasswordListener implements View.OnClickListener {
    public final UserProfileActivity activity;

    public OpenNewPasswordListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(this.activity, NewPasswordActivity.class));
    }
}
