/*
 * Shared stateless listener that dismisses its dialog whichever button is pressed. Obtain it
 * through INSTANCE.
 */
package app.ui.util;

import android.content.DialogInterface;

final class DismissAlertListener implements DialogInterface.OnClickListener {

	public static final DismissAlertListener INSTANCE = new DismissAlertListener();

	private DismissAlertListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
