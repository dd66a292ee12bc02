package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SettingsActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

import java.util.List;


/**
 * Loads the region options (the children of the second preference root) for the settings screen and
 * shows the saved choice on their row.
 */
public class RegionLoader extends AsyncTask<Void, Void, List<Category>> {

    public final SettingsActivity activity;
    public final List<Category> roots;

    public RegionLoader(SettingsActivity activity, List<Category> roots) {
        this.activity = activity;
        this.roots = roots;
    }

    @Override
    protected List<Category> doInBackground(Void... voids) {
        // At least two roots are needed. The parent key has the form "P<id>,", so id 7 gives
        // "P7,".
        return SydetecApp.database.getCategoryDao().getByParentId("P" + roots.get(1).getCategoryID() + ",");
    }

    @Override
    protected void onPostExecute(List<Category> options) {
        // The options are cached on the activity so the selection dialog offers this same list.
        activity.cachedCategories = options;
        List<Integer> chosen = SydetecApp.session.getRegions();
        StringBuilder names = new StringBuilder();
        for (Category option : options) {
            if (chosen.contains(option.getCategoryID())) {
                names.append(option.getName()).append(",");
            }
        }
        // The same "A,B" text the selection dialog writes.
        if (names.length() > 0) {
            // When no option is chosen, the subtitle is left as it was.
            activity.regionSubtitle.setText(names.substring(0, names.length() - 1));
        }
    }
}
