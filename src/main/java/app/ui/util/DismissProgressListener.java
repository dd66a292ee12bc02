/*
 * Stateless, shared click listener that dismisses the dialog for any button. Reach it only through
 * INSTANCE.
 */
package app.ui.util;

import android.content.DialogInterface;

final class DismissProgressListener implements DialogInterface.OnClickListener {

	public static final DismissProgressListener INSTANCE = new DismissProgressListener();

	private DismissProgressListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
