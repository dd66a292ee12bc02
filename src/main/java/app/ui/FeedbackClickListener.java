/*
 * Starts the feedback screen when the view is tapped, launching it from the about screen so that
 * it opens on top of that screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.AboutUsActivity;
import com.sydetec.app.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        AboutUsActivity aboutUsActivity = this.activity;
        aboutUsActivity.startActivity(new Intent(aboutUsActivity, FeedbackActivity.class));
    }

    public FeedbackClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }
}
