/*
 * Confirms a multi-choice category dialog on the settings screen. It collects the ticked
 * categories and stores their ids in the session as regions, religions or genders, according to
 * mode. The label then shows the ticked names, comma-separated, or the default text when none is
 * ticked. For genders it also stores a boolean derived from the ticked names.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.favourites.CategorySettingAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.SettingsActivity;
import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;

public final class SettingsCategoryDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final List<Category> categories;
    public final String defaultText;
    public final AppCompatTextView label;
    /**
     * 0 selects regions, 1 selects religions, and any other value selects genders.
     */
    public final int mode;
    public final RecyclerView recyclerView;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity activity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        List<Category> categories = this.categories;
        int mode = this.mode;
        TextView label = this.label;
        String defaultText = this.defaultText;
        StringBuilder names = new StringBuilder();
        ArrayList<Integer> categoryIds = new ArrayList<>();
        // Attached rows give their tick; a row scrolled off screen keeps the tick the adapter holds
        // for it: its saved choice, or the user's tap.
        for (int position = 0; position < categories.size(); position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            // The adapter is cast to CategorySettingAdapter, so this listener needs that adapter
            // on the list.
            if (holder != null ? ((AppCompatCheckBox) holder.itemView.findViewById(R.id.settingItemListCB)).isChecked() : ((CategorySettingAdapter) recyclerView.getAdapter()).isTicked(categories.get(position))) {
                activity.preferencesChanged = true;
                Category category = categories.get(position);
                // Ids and names are collected in list order, so the label follows the dialog's
                // order.
                categoryIds.add(Integer.valueOf(category.getCategoryID()));
                names.append(category.getName());
                names.append(",");
            }
        }
        // A confirmed choice is a change even when it clears every tick, so Save sends it too.
        activity.preferencesChanged = true;
        if (mode == 0) {
            SydetecApp.session.setRegions(categoryIds);
        } else if (mode == 1) {
            SydetecApp.session.setReligions(categoryIds);
        } else {
            SydetecApp.session.setGenders(categoryIds);
            String chosenNames = names.toString();
            boolean genderFlag = true;
            // Matching is by substring on the joined names. Boy alone, or Boy with Unisex, gives
            // false: "Boy,Unisex," is false, "Girl,Boy," is true, "Girl,Boy,Unisex," is false, and
            // no tick at all is true.
            if ((!chosenNames.contains("Girl") && chosenNames.contains("Boy")) || (chosenNames.contains("Boy") && chosenNames.contains("Unisex"))) {
                genderFlag = false;
            }
            SydetecApp.session.setCurrentSelectedGender(genderFlag);
        }
        if (names.length() > 0) {
            // Every name is followed by a comma, so cutting at the last comma drops only the
            // trailing one: "Boy,Girl," becomes "Boy,Girl".
            label.setText(names.substring(0, names.lastIndexOf(",")));
        } else {
            label.setText(defaultText);
        }
    }

    public SettingsCategoryDialogListener(SettingsActivity activity, RecyclerView recyclerView, List<Category> categories, int mode, AppCompatTextView label, String defaultText) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.categories = categories;
        this.mode = mode;
        this.label = label;
        this.defaultText = defaultText;
    }
}
