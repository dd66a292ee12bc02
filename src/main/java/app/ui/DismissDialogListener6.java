package app.ui;

import android.content.DialogInterface;

/**
 * Shared listener that just closes the dialog.
 */
public final class DismissDialogListener6 implements DialogInterface.OnClickListener {

	public static final DismissDialogListener6 INSTANCE = new DismissDialogListener6();

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
