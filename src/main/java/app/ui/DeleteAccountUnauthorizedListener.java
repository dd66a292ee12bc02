/*
 * Dialog button that only dismisses its dialog; INSTANCE is one shared instance.
 */
package app.ui;

import android.content.DialogInterface;

public final class DeleteAccountUnauthorizedListener implements DialogInterface.OnClickListener {

    public static final DeleteAccountUnauthorizedListener INSTANCE = new DeleteAccountUnauthorizedListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
