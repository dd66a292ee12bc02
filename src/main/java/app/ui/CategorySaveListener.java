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

/**
 * Saves the checked categories for one selection mode and shows their names, or the default text
 * when none is checked.
 */
public final class CategorySaveListener implements DialogInterface.OnClickListener {
    public final FirstSettingsActivity activity;
    public final RecyclerView recyclerView;
    public final List categories;
    public final int mode;
    public final AppCompatTextView textView;
    public final String defaultText;

    public CategorySaveListener(FirstSettingsActivity firstSettingsActivity, RecyclerView recyclerView, List list, int mode, AppCompatTextView appCompatTextView, String str) {
        this.activity = firstSettingsActivity;
        this.recyclerView = recyclerView;
        this.categories = list;
        this.mode = mode;
        this.textView = appCompatTextView;
        this.defaultText = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FirstSettingsActivity firstSettingsActivity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        List list = this.categories;
        int selectionMode = this.mode;
        TextView textView = this.textView;
        String str = this.defaultText;
        StringBuilder sb = new StringBuilder();
        ArrayList<Integer> arrayList = new ArrayList<>();
        boolean z = true;
        // Attached rows give their tick; a row scrolled off screen keeps the tick the adapter holds
        // for it: its saved choice, or the user's tap.
        for (int position = 0; position < list.size(); position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null ? ((AppCompatCheckBox) holder.itemView.findViewById(R.id.settingItemListCB)).isChecked() : ((CategorySettingAdapter) recyclerView.getAdapter()).isTicked((Category) list.get(position))) {
                // Set on any checked row, even if the selection did not change.
                firstSettingsActivity.modified = true;
                Category category = (Category) list.get(position);
                arrayList.add(Integer.valueOf(category.getCategoryID()));
                sb.append(category.getName());
                sb.append(",");
            }
        }
        // Mode 0 is region, 1 is religion, and any other value is gender.
        if (selectionMode == 0) {
            SydetecApp.session.setRegions(arrayList);
        } else if (selectionMode == 1) {
            SydetecApp.session.setReligions(arrayList);
        } else {
            SydetecApp.session.setGenders(arrayList);
            String string = sb.toString();
            // Gender filter is false when Boy is chosen without Girl, or when Boy and Unisex are
            // both chosen; otherwise it stays true.
            if (!string.contains("Girl") && string.contains("Boy") || (string.contains("Boy") && string.contains("Unisex"))) {
                z = false;
            }
            SydetecApp.session.setCurrentSelectedGender(z);
        }
        if (sb.length() > 0) {
            // Removes the last comma: "Boy,Girl," becomes "Boy,Girl".
            textView.setText(sb.substring(0, sb.lastIndexOf(",")));
        } else {
            textView.setText(str);
        }
    }
}
