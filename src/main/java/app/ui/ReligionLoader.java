package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SettingsActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

import java.util.List;


/**
 * Loads the religion options (the children of the first preference root) for the settings screen and
 * shows the saved choice on their row.
 */
public class ReligionLoader extends AsyncTask<Void, Void, List<Category>> {

    public final SettingsActivity activity;
    public final List<Category> roots;

    public ReligionLoader(SettingsActivity activity, List<Category> roots) {
        this.activity = activity;
        this.roots = roots;
    }

    @Override
    protected List<Category> doInBackground(Void... voids) {
        // The parent key is "P", the first root's category id, then a comma; id 12 gives "P12,".
        // Roots must not be empty.
        return SydetecApp.database.getCategoryDao().getByParentId("P" + roots.get(0).getCategoryID() + ",");
    }

    @Override
    protected void onPostExecute(List<Category> options) {
        // Stored before the label is built, so the religion row's dialog lists these options.
        activity.categories = options;
        List<Integer> chosen = SydetecApp.session.getReligions();
        StringBuilder names = new StringBuilder();
        for (Category option : options) {
            if (chosen.contains(option.getCategoryID())) {
                names.append(option.getName()).append(",");
            }
        }
        // The same "A,B" text the selection dialog writes.
        if (names.length() > 0) {
            // Drops the trailing comma, so "A,B," becomes "A,B". With no match the subtitle keeps
            // its text.
            activity.religionSubtitle.setText(names.substring(0, names.length() - 1));
        }
    }
}
