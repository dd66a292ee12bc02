/*
 * Dismisses the dialog whose button was pressed; being stateless, the single shared instance can
 * serve every dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissPromptListener implements DialogInterface.OnClickListener {
    public static final DismissPromptListener INSTANCE = new DismissPromptListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
