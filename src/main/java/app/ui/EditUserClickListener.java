/*
 * Opens EditUserDetailsActivity when the view is clicked. It passes the user given at construction
 * under the "class" extra and starts from the profile activity's base context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.EditUserDetailsActivity;
import com.sydetec.app.UserProfileActivity;
import com.sydetec.app.model.User;

public final class EditUserClickListener implements View.OnClickListener {

	public final UserProfileActivity owner;

	public final User user;

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(owner.getBaseContext(), EditUserDetailsActivity.class);
		intent.putExtra("class", user);
		owner.startActivity(intent);
	}

	public EditUserClickListener(final UserProfileActivity owner, final User user) {
		this.owner = owner;
		this.user = user;
	}
}
