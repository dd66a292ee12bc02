package app.ui;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.babyname.dao.CategoryDaoImpl;

import com.sydetec.app.SydetecApp;

import java.util.List;

/**
 * Finds the preference category and, when any is found, hands it on to CategoryPrefsTask to load
 * its children.
 */
public class PreferencesLoadTask extends AsyncTask<Void, Integer, Object> {

    public final List items;

    public final RecyclerView recyclerView;

    public final AlertDialog.Builder dialog;

    public PreferencesLoadTask(CombinerFragment combinerFragment, List list, RecyclerView recyclerView, AlertDialog.Builder dialogBuilder) {
        this.items = list;
        this.recyclerView = recyclerView;
        this.dialog = dialogBuilder;
    }

    @Override
    public Object doInBackground(Void[] voids) {
        // "%" marks a wildcard, so any parent id containing "Preferences," matches.
        return ((CategoryDaoImpl) SydetecApp.database.getCategoryDao()).getByParentId("%Preferences,%");
    }

    @Override
    public void onPostExecute(Object obj) {
        List list = (List) obj;
        // Nothing is shown when no preference category exists.
        if (list == null || list.size() <= 0) {
            return;
        }
        new CategoryPrefsTask(this, list).execute(new Void[0]);
    }
}
