/*
 * Dismisses the dialog whose button was pressed and does nothing else; INSTANCE is a single
 * shared, stateless object.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
  public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
