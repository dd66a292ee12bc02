/*
 * Dialog button that cancels its dialog; INSTANCE is one shared instance.
 */
package app.ui;

import android.content.DialogInterface;

public final class CombinerCategoryCancelListener implements DialogInterface.OnClickListener {
    public static final CombinerCategoryCancelListener INSTANCE = new CombinerCategoryCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
