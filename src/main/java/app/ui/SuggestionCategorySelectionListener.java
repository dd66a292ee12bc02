/*
 * Runs when the category picker dialog is confirmed. Every ticked category is appended to the
 * activity's list, and the names are shown joined by ", ". The same text is stored in the session.
 * With none ticked, the session gets an empty string and the label shows the no-categories text.
 */
package app.ui;

import android.content.DialogInterface;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameSuggestionActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;

import java.util.Iterator;
import java.util.List;

public final class SuggestionCategorySelectionListener implements DialogInterface.OnClickListener {
    public final NameSuggestionActivity activity;
    /**
     * Raw list; each element is cast to Category when read.
     */
    public final List categories;

    public SuggestionCategorySelectionListener(NameSuggestionActivity activity, List categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NameSuggestionActivity activity = this.activity;
        List categories = this.categories;
        StringBuilder sb = new StringBuilder();
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            if (category.isSelected()) {
                // Appends without clearing earlier entries, so a category confirmed twice appears
                // twice in the activity's list.
                activity.categories.add(category);
                sb.append(category.getName());
                sb.append(", ");
            }
        }
        if (sb.length() != 0) {
            // Removes the ", " after the last name: "A, B, " becomes "A, B".
            activity.selectedCategoryTextView.setText(sb.delete(sb.length() - 2, sb.length()));
            // The session stores exactly the trimmed text shown, read back from the label.
            SydetecApp.session.setPopupEntriesValues(activity.selectedCategoryTextView.getText().toString());
        } else {
            SydetecApp.session.setPopupEntriesValues("");
            activity.selectedCategoryTextView.setText(activity.getResources().getString(R.string.no_categories_selected));
        }
    }
}
