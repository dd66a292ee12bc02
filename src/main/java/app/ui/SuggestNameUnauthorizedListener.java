/*
 * Closes the unauthorized notice on the suggest-name screen; one stateless instance is shared.
 */
package app.ui;

import android.content.DialogInterface;

public final class SuggestNameUnauthorizedListener implements DialogInterface.OnClickListener {

    public static final SuggestNameUnauthorizedListener INSTANCE = new SuggestNameUnauthorizedListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
