/*
 * Logs the user out on click. It clears the login flag and the stored session, hides two text
 * views and two layouts, and shows a third layout. It then goes back and restarts HomePageActivity
 * with the logged-out message in the "text" extra. The views are passed in at construction so the
 * listener can switch them without looking them up.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;

public final class LogoutClickListener implements View.OnClickListener {

	public final HomePageActivity activity;

	public final AppCompatTextView			firstText;

	public final AppCompatTextView			secondText;

	public final LinearLayout				firstLayout;

	public final LinearLayout				secondLayout;

	public final LinearLayout				thirdLayout;

	@Override
	public final void onClick(final View v) {
		SydetecApp.session.setLoginVal(false);
		UIUtility.clearUserSession();
		firstText.setVisibility(View.GONE);
		secondText.setVisibility(View.GONE);
		firstLayout.setVisibility(View.GONE);
		secondLayout.setVisibility(View.GONE);
		thirdLayout.setVisibility(View.VISIBLE);
		// Back is pressed before the new home page is started, so the current screen is left first
		// and the fresh HomePageActivity replaces it.
		activity.onBackPressed();
		final Intent intent = new Intent(activity, HomePageActivity.class);
		intent.putExtra("text", activity.getString(R.string.user_logged_out));
		intent.setFlags(335544320);
		activity.startActivity(intent);
	}

	public LogoutClickListener(final HomePageActivity activity, final AppCompatTextView firstText,
			final AppCompatTextView secondText, final LinearLayout firstLayout, final LinearLayout secondLayout,
			final LinearLayout thirdLayout) {
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
	}
}
