package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sydetec.app.HomePageActivity;

/**
 * Returns to the home screen through the sync helper's context.
 */
public final class HomeRedirectDialogListener implements DialogInterface.OnClickListener {
    public final SyncHelper.SyncTask task;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SyncHelper.SyncTask syncTask = this.task;
        dialogInterface.dismiss();
        Intent intent = new Intent(syncTask.helper.context, HomePageActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(335544320);
        syncTask.helper.context.startActivity(intent);
    }

    public HomeRedirectDialogListener(SyncHelper.SyncTask syncTask) {
        this.task = syncTask;
    }
}
