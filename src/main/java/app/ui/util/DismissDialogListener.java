/*
 * Single shared click listener that closes the dialog for any button. The constructor is private,
 * so use INSTANCE.
 */
package app.ui.util;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	public static final DismissDialogListener INSTANCE = new DismissDialogListener();

	private DismissDialogListener() {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
