/*
 * First step of the chain. Off the main thread it looks up the categories whose parent id matches
 * "%Preferences,%". On the main thread it hands them to CombinerCategoryLoadTask, which fills the
 * item list, recycler view and dialog builder kept here. When nothing matches, the chain stops and
 * no dialog appears.
 */
package app.ui;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.sydetec.app.SydetecApp;

import java.util.List;

/**
 * Finds the preference category and, when any is found, hands it on to CombinerCategoryLoadTask to load
 * its children.
 */
public class CombinerPreferenceLoadTask extends AsyncTask<Void, Integer, Object> {

    public final List items;

    public final RecyclerView recyclerView;

    public final AlertDialog.Builder dialog;

    /**
     * Only the list, the view and the builder are kept, and the next task reads them through this
     * object.
     */
    public CombinerPreferenceLoadTask(CombinerFragment combinerFragment, List items, RecyclerView recyclerView, AlertDialog.Builder dialogBuilder) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.dialog = dialogBuilder;
    }

    @Override
    public Object doInBackground(Void[] voids) {
        return SydetecApp.database.getCategoryDao().getByParentId("%Preferences,%");
    }

    @Override
    public void onPostExecute(Object obj) {
        List categories = (List) obj;
        // A null or empty result ends the chain, so the dialog is never built.
        if (categories == null || categories.size() <= 0) {
            return;
        }
        new CombinerCategoryLoadTask(this, categories).execute(new Void[0]);
    }
}
