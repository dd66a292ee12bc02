/*
 * Startup step for the main screen that loads the active baby names from the local database in the
 * background. If any exist it opens the start screen; otherwise it requests the name list from the
 * server and passes this task to BabyNameDownloadCallback.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MainActivity;
import com.sydetec.app.model.BabyName;

import java.util.List;

public class MainStartupTask extends AsyncTask<Void, Void, List<BabyName>> {
    public final MainActivity activity;

    public MainStartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<BabyName> doInBackground(Void... voids) {
        return SydetecApp.database.getBabyNameDao().getActiveNames();
    }

    @Override
    public void onPostExecute(List<BabyName> list) {
        // A null or empty list means the local database has no active names yet.
        if (list != null && !list.isEmpty() && list.size() >= 0) {
            String tag = MainActivity.TAG;
            activity.openStartScreen();
        } else {
            // The download result is handled by BabyNameDownloadCallback.
            SydetecApp.apiService.getBabyNames().enqueue(new BabyNameDownloadCallback(this));
        }
    }
}
