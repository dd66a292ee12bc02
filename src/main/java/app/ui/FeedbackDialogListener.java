/*
 * Dialog button listener that moves input focus to the feedback activity's improve-app text field
 * and then closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.FeedbackActivity;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackDialogListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.improveAppEditText.requestFocus();
        dialog.dismiss();
    }
}
