/*
 * A stateless dialog button handler that dismisses its dialog; callers use the one shared instance
 * rather than new ones.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissWarningListener implements DialogInterface.OnClickListener {
    public static final DismissWarningListener INSTANCE = new DismissWarningListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
