/*
 * Dialog button handler that closes the dialog and starts the home screen with clear-top, so an
 * existing home screen in the task is reused and the screens above it are finished.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sydetec.app.HomePageActivity;

/**
 * Returns to the home screen from the given screen.
 */
public final class HomeRedirectDialogListener implements DialogInterface.OnClickListener {
    /**
     * Any Context works here, because the new-task flag lets a non-activity context start an
     * activity.
     */
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(context, HomePageActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(335544320);
        context.startActivity(intent);
    }

    public HomeRedirectDialogListener(Context context) {
        this.context = context;
    }
}
