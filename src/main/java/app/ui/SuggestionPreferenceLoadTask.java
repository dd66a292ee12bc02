/*
 * Holds the suggestion list, recycler view and dialog builder that SuggestionCategoryLoadTask
 * later fills and shows; the activity argument is not stored.
 */
package app.ui;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameSuggestionActivity;
import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;


/**
 * First step of the suggestion dialog: it finds categories whose parent path contains
 * "Preferences," and passes them to SuggestionCategoryLoadTask.
 */
public class SuggestionPreferenceLoadTask extends AsyncTask<Void, Void, List<Category>> {

    /**
     * Shared with the second step, which appends the loaded names to this list and builds the
     * adapter over it.
     */
    public final List<Category> suggestions;
    public final RecyclerView recyclerView;
    public final AlertDialog.Builder dialogBuilder;

    public SuggestionPreferenceLoadTask(NameSuggestionActivity activity, List<Category> suggestions, RecyclerView recyclerView, AlertDialog.Builder dialogBuilder) {
        this.suggestions = suggestions;
        this.recyclerView = recyclerView;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    protected List<Category> doInBackground(Void... voids) {
        new ArrayList<>();
        return SydetecApp.database.getCategoryDao().getByParentId("%Preferences,%");
    }

    @Override
    protected void onPostExecute(List<Category> result) {
        // A null or empty result starts no second step, so the dialog is never shown.
        if (result != null && result.size() > 0) {
            new SuggestionCategoryLoadTask(this, result).execute();
        }
    }
}
