/*
 * Confirm button of the combiner's category dialog. It joins the names and codes of the selected
 * categories into comma-separated strings. The codes become the fragment's categoryCode, and the
 * names are shown in the text view and stored in the session as popup entries. With nothing
 * selected, the code and the stored entries are cleared and a no-selection message is shown.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;

import java.util.List;

public final class CombinerCategorySelectionListener implements DialogInterface.OnClickListener {
    public final CombinerFragment fragment;
    /**
     * Must hold only Category items, because onClick reads it as List<Category> and any other
     * element throws ClassCastException.
     */
    public final List categories;
    public final RecyclerView recyclerView;
    public final AppCompatTextView selectedText;

    public CombinerCategorySelectionListener(CombinerFragment combinerFragment, RecyclerView recyclerView2, List list, AppCompatTextView appCompatTextView) {
        this.fragment = combinerFragment;
        this.recyclerView = recyclerView2;
        this.categories = list;
        this.selectedText = appCompatTextView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CombinerFragment combinerFragment = this.fragment;
        List<Category> list = this.categories;
        AppCompatTextView appCompatTextView = this.selectedText;
        // Every category is looked at: each keeps its row's tick (CategoryCheckBoxListener), so rows
        // scrolled off screen count too.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i2 = 0; i2 < list.size(); i2++) {
            if (list.get(i2).isSelected()) {
                Category category = list.get(i2);
                sb.append(category.getName());
                sb.append(",");
                sb2.append(category.getCategoryCode());
                sb2.append(",");
            }
        }
        // Each selected category adds one trailing comma, so this builder is empty only when
        // nothing was selected. deleteCharAt drops the last comma, so codes A and B give "A,B".
        if (sb2.length() != 0) {
            combinerFragment.categoryCode = sb2.deleteCharAt(sb2.length() - 1).toString();
            appCompatTextView.setText(sb.deleteCharAt(sb.length() - 1));
            // The session keeps exactly the text now shown.
            SydetecApp.session.setPopupEntriesValues(appCompatTextView.getText().toString());
            return;
        }
        // Nothing checked: no category is sent either.
        combinerFragment.categoryCode = null;
        SydetecApp.session.setPopupEntriesValues("");
        appCompatTextView.setText(combinerFragment.getResources().getString(R.string.no_categories_selected));
    }
}
