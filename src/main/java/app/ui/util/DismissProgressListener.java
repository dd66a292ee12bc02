package app.ui.util;

import android.content.DialogInterface;

import com.squareup.picasso.Target;

import java.util.List;

/**
 * Dismiss-only click listener shared through a single stateless instance.
 */
final class DismissProgressListener implements DialogInterface.OnClickListener {

	public static final DismissProgressListener INSTANCE = new DismissProgressListener();

	private DismissProgressListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final List<Target> pendingImageTasks = UIUtility.pendingImageTasks;
		dialog.dismiss();
	}

}
