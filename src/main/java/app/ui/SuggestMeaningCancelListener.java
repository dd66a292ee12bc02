/*
 * Dismisses the suggest-meaning dialog on cancel; it is stateless and shared.
 */
package app.ui;

import android.content.DialogInterface;

public final class SuggestMeaningCancelListener implements DialogInterface.OnClickListener {

	public static final SuggestMeaningCancelListener INSTANCE = new SuggestMeaningCancelListener();

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
