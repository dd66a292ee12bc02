/*
 * Saves the ticks of a category settings dialog when its button is pressed. It walks every
 * category in the list and reads each tick from the row's on-screen checkbox, or from the adapter
 * when the row has no view. It collects the ids and names of the ticked categories. The mode picks
 * the session list that receives the ids, and in gender mode it also derives a gender flag. The
 * comma-joined names replace the summary text view's text, or the default text is shown when
 * nothing is ticked.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.favourites.CategorySettingAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FirstSettingsActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategorySaveListener implements DialogInterface.OnClickListener {
    public final FirstSettingsActivity activity;
    public final RecyclerView recyclerView;
    public final List categories;
    /**
     * Selects the target list: 0 for regions, 1 for religions, any other value for genders.
     */
    public final int mode;
    public final AppCompatTextView textView;
    public final String defaultText;

    public CategorySaveListener(FirstSettingsActivity activity, RecyclerView recyclerView, List categories, int mode, AppCompatTextView textView, String defaultText) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.categories = categories;
        this.mode = mode;
        this.textView = textView;
        this.defaultText = defaultText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FirstSettingsActivity activity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        List categories = this.categories;
        int selectionMode = this.mode;
        TextView textView = this.textView;
        String defaultText = this.defaultText;
        StringBuilder names = new StringBuilder();
        ArrayList<Integer> categoryIds = new ArrayList<>();
        // Stays true unless the gender rule below clears it, and is only written to the session in
        // gender mode.
        boolean genderFlag = true;
        // Attached rows give their tick; a row scrolled off screen keeps the tick the adapter holds
        // for it: its saved choice, or the user's tap.
        for (int position = 0; position < categories.size(); position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null ? ((AppCompatCheckBox) holder.itemView.findViewById(R.id.settingItemListCB)).isChecked() : ((CategorySettingAdapter) recyclerView.getAdapter()).isTicked((Category) categories.get(position))) {
                // Set as soon as any category is ticked, even when the ticks match what was saved
                // before.
                activity.modified = true;
                Category category = (Category) categories.get(position);
                categoryIds.add(Integer.valueOf(category.getCategoryID()));
                names.append(category.getName());
                // Every name gets a trailing comma, and the last one is cut off when the text is
                // set below.
                names.append(",");
            }
        }
        if (selectionMode == 0) {
            SydetecApp.session.setRegions(categoryIds);
        } else if (selectionMode == 1) {
            SydetecApp.session.setReligions(categoryIds);
        } else {
            SydetecApp.session.setGenders(categoryIds);
            String chosenNames = names.toString();
            // Matching is by substring, so any name containing these words counts. "Boy," gives
            // false because Boy is present and Girl is absent. "Boy,Unisex," gives false.
            // "Girl,Boy," keeps true because the first clause fails and the second needs Unisex.
            if (!chosenNames.contains("Girl") && chosenNames.contains("Boy") || (chosenNames.contains("Boy") && chosenNames.contains("Unisex"))) {
                genderFlag = false;
            }
            SydetecApp.session.setCurrentSelectedGender(genderFlag);
        }
        if (names.length() > 0) {
            // Cuts at the last comma, so "Boy,Unisex," is shown as "Boy,Unisex".
            textView.setText(names.substring(0, names.lastIndexOf(",")));
        } else {
            textView.setText(defaultText);
        }
    }
}
