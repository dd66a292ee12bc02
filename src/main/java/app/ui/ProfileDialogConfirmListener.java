/*
 * Confirm handler for a profile dialog: it closes the dialog, then starts a DeleteAccountTask for
 * the stored activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.UserProfileActivity;

public final class ProfileDialogConfirmListener implements DialogInterface.OnClickListener {
  public final UserProfileActivity activity;

  public ProfileDialogConfirmListener(UserProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int it) {
    dialog.dismiss();
    (new DeleteAccountTask(activity)).execute();
  }
}
