package app.ui.util;

import android.content.DialogInterface;

import com.squareup.picasso.Target;

import java.util.List;

/**
 * Dialog button listener that only dismisses the dialog; one shared stateless instance serves
 * every dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

	public static final DismissDialogListener INSTANCE = new DismissDialogListener();

	private DismissDialogListener() {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final List<Target> pendingImageTasks = UIUtility.pendingImageTasks;
		dialog.dismiss();
	}

}
