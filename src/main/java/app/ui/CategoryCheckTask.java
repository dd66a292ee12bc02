/*
 * Decides where startup goes next. On a background thread it reads the active names from the local
 * database, then on the main thread either opens the host activity's start screen when any exist
 * or starts MainStartupTask for that activity.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.CategoryLoadTask;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.MainActivity;

import java.util.List;


public class CategoryCheckTask extends AsyncTask<Void, Void, List<?>> {

    public final CategoryLoadTask host;
    public CategoryCheckTask(CategoryLoadTask host) {
        this.host = host;
    }

    @Override
    protected List<?> doInBackground(Void... voids) {
        return SydetecApp.database.getBabyNameDao().getActiveNames();
    }

    @Override
    protected void onPostExecute(List<?> names) {
        // A null list and an empty list both count as no stored names, so both go on to
        // MainStartupTask.
        if(names != null && names.size() > 0) {
            Log.e(MainActivity.TAG, "onPostExecute: 344");
            host.activity.openStartScreen();
        } else {
            MainActivity activity = host.activity;
            Log.e(MainActivity.TAG, "getBabyNames: starting AsyncTask");
            new MainStartupTask(activity).execute();
            Log.e(MainActivity.TAG, "onPostExecute: 339");
        }
    }
}
