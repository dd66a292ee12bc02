/*
 * Opens the category-choice dialog for the name suggestion screen when the view is clicked. It
 * inflates the same layout the combiner picker uses and attaches CONFIRM and CANCEL handlers. It
 * then passes the builder, the list and the recycler view to a load task rather than showing the
 * dialog here.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.NameSuggestionActivity;
import com.sydetec.app.R;

import java.util.ArrayList;

public final class NameSuggestionPickerListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;

    public NameSuggestionPickerListener(NameSuggestionActivity nameSuggestionActivity) {
        this.activity = nameSuggestionActivity;
    }

    @Override
    public final void onClick(View view) {
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.combiner_cate_dialog, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.category_recyclerView);
        // Shared by the confirm listener and the load task, so both work on one list instance.
        ArrayList categories = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setView(dialogView);
        SuggestionCategorySelectionListener confirmListener = new SuggestionCategorySelectionListener(activity, categories);
        builder.setPositiveButton("CONFIRM", confirmListener);
        builder.setNegativeButton("CANCEL", NameSuggestionCancelListener.instance);
        // The builder is not shown in this method; it is handed to the load task.
        new SuggestionPreferenceLoadTask(activity, categories, recyclerView, builder).execute();
    }
}
