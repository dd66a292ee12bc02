package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SettingsActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

import java.util.List;


/**
 * Loads the gender options (the children of the third preference root) for the settings screen and
 * shows the saved choice on their row.
 */
public class GenderLoader extends AsyncTask<Void, Void, List<Category>> {

    public final SettingsActivity activity;
    public final List<Category> roots;

    public GenderLoader(SettingsActivity activity, List<Category> roots) {
        this.activity = activity;
        this.roots = roots;
    }

    @Override
    protected List<Category> doInBackground(Void... voids) {
        // Children are found by the key "P" + root ID + ","; root ID 7 gives "P7,". Needs at least
        // three roots.
        return SydetecApp.database.getCategoryDao().getByParentId("P" + roots.get(2).getCategoryID() + ",");
    }

    @Override
    protected void onPostExecute(List<Category> options) {
        // Kept on the activity even when no option is chosen.
        activity.pendingCategories = options;
        List<Integer> chosen = SydetecApp.session.getGenders();
        StringBuilder names = new StringBuilder();
        for (Category option : options) {
            // Names follow the order of the options, not of the saved choices.
            if (chosen.contains(option.getCategoryID())) {
                names.append(option.getName()).append(",");
            }
        }
        // The same "A,B" text the selection dialog writes.
        if (names.length() > 0) {
            // Drops the trailing comma: "A,B," becomes "A,B". With no match the subtitle stays as
            // it was.
            activity.genderSubtitle.setText(names.substring(0, names.length() - 1));
        }
    }
}
