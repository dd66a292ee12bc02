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

/**
 * Saves the ticked category ids for one settings list and shows the chosen names in the label.
 */
public final class SettingsCategoryDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final List<Category> categories;
    public final String defaultText;
    public final AppCompatTextView label;
    public final int mode;
    public final RecyclerView recyclerView;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity settingsActivity = this.activity;
        RecyclerView recyclerView2 = this.recyclerView;
        List<Category> list = this.categories;
        int i2 = this.mode;
        TextView textView = this.label;
        String str = this.defaultText;
        StringBuilder sb = new StringBuilder();
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Attached rows give their tick; a row scrolled off screen keeps the tick the adapter holds
        // for it: its saved choice, or the user's tap.
        for (int i3 = 0; i3 < list.size(); i3++) {
            RecyclerView.ViewHolder holder = recyclerView2.findViewHolderForAdapterPosition(i3);
            if (holder != null ? ((AppCompatCheckBox) holder.itemView.findViewById(R.id.settingItemListCB)).isChecked() : ((CategorySettingAdapter) recyclerView2.getAdapter()).isTicked(list.get(i3))) {
                settingsActivity.preferencesChanged = true;
                Category category = list.get(i3);
                arrayList.add(Integer.valueOf(category.getCategoryID()));
                sb.append(category.getName());
                sb.append(",");
            }
        }
        // A confirmed choice is a change even when it clears every tick, so Save sends it too.
        settingsActivity.preferencesChanged = true;
        // Mode 0 stores regions, mode 1 religions, and any other value genders.
        if (i2 == 0) {
            SydetecApp.session.setRegions(arrayList);
        } else if (i2 == 1) {
            SydetecApp.session.setReligions(arrayList);
        } else {
            SydetecApp.session.setGenders(arrayList);
            String sb2 = sb.toString();
            boolean z = true;
            // Gender flag is false when Boy is picked without Girl, or when Boy and Unisex are
            // both picked; otherwise true.
            if ((!sb2.contains("Girl") && sb2.contains("Boy")) || (sb2.contains("Boy") && sb2.contains("Unisex"))) {
                z = false;
            }
            SydetecApp.session.setCurrentSelectedGender(z);
        }
        // Drops the trailing comma: "A,B," is shown as "A,B". With nothing ticked, the default
        // text is shown.
        if (sb.length() > 0) {
            textView.setText(sb.substring(0, sb.lastIndexOf(",")));
        } else {
            textView.setText(str);
        }
    }

    public SettingsCategoryDialogListener(SettingsActivity settingsActivity, RecyclerView recyclerView2, List<Category> list, int i, AppCompatTextView appCompatTextView, String str) {
        this.activity = settingsActivity;
        this.recyclerView = recyclerView2;
        this.categories = list;
        this.mode = i;
        this.label = appCompatTextView;
        this.defaultText = str;
    }
}
