/*
 * OK handler that clears the stored popup entries, closes the dialog and returns to the home
 * screen, using the host's activity as the starting context.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;

public final class SettingsDialogOkListener implements DialogInterface.OnClickListener {
    public final SuggestNameCallback host;

    public SettingsDialogOkListener(SuggestNameCallback host) {
      this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int it) {
      // Resets the popup entries to an empty string before leaving the screen.
      SydetecApp.session.setPopupEntriesValues("");
      dialog.dismiss();
      Intent intent = new Intent(host.activity, HomePageActivity.class);
      // CLEAR_TOP removes any activities above an existing home instance; NEW_TASK is combined
      // with it.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      host.activity.startActivity(intent);
    }
}
