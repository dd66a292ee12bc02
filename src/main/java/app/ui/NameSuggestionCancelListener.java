/*
 * Shared, stateless button handler that cancels its dialog, so the dialog's cancel listener runs
 * if one is set.
 */
package app.ui;

import android.content.DialogInterface;

public final class NameSuggestionCancelListener implements DialogInterface.OnClickListener {
    public static final NameSuggestionCancelListener instance = new NameSuggestionCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
