package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.UserProfileActivity;

/**
 * Shared stateless listener; it reads a flag it never uses, then closes the dialog.
 */
public final class DismissOnlyListener implements DialogInterface.OnClickListener {
  public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int flag = UserProfileActivity.REQUEST_CODE;
    dialog.dismiss();
  }
}
