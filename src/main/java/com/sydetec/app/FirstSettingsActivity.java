package com.sydetec.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;

import app.favourites.CategorySettingAdapter;
import app.ui.CancelClickListener;
import app.ui.CategorySaveListener;
import app.ui.FirstSettingsRegionListener;
import app.ui.FirstSettingsReligionListener;
import app.ui.FirstSettingsGenderListener;

/**
 * The first start's settings: the user picks the regions, religions and genders of the names to
 * show (selection modes 0, 1 and 2), then goes on to the home screen. Later starts go straight
 * there.
 */
public class FirstSettingsActivity extends AppCompatActivity {

    // Each row: its title, the names chosen so far, and the options of its dialog.
    public static AppCompatTextView regionText, regionSubText;
    /**
     * Static, so the region, religion and gender listeners and the save listener read these same
     * lists and views. Each new onCreate points the views at the newest screen.
     */
    public static List<Category> regionCategories = new ArrayList<>();
    public static AppCompatTextView religionText, religionSubText;
    public static List<Category> religionCategories = new ArrayList<>();
    public static AppCompatTextView genderText, genderSubText;
    public static List<Category> genderCategories = new ArrayList<>();

    /** Set when a choice was saved. */
    public boolean modified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_settings);
        regionText = findViewById(R.id.firstSettingRegionTV);
        regionSubText = findViewById(R.id.firstSettingRegionSubTV);
        religionText = findViewById(R.id.firstSettingReligionTV);
        religionSubText = findViewById(R.id.firstSettingReligionSubTV);
        genderText = findViewById(R.id.firstSettingGenderTV);
        genderSubText = findViewById(R.id.firstSettingGenderSubTV);
        findViewById(R.id.firstSettingRegionLL).setOnClickListener(new FirstSettingsRegionListener(this));
        findViewById(R.id.firstSettingReligionLL).setOnClickListener(new FirstSettingsReligionListener(this));
        findViewById(R.id.firstSettingGenderLL).setOnClickListener(new FirstSettingsGenderListener(this));

        // The options load off the UI thread. A row tapped before the load ends opens its dialog
        // with the lists as they stood before, which are empty on the first start.
        new AsyncTask<Void, Void, List<Category>>() {
            @Override
            protected List<Category> doInBackground(Void... voids) {
                // The three preference roots come in the order religion, region, gender, as in
                // SettingsActivity; the options are their children.
                List<Category> roots = SydetecApp.database.getCategoryDao().getByParentId("%Preferences,%");
                // With fewer than three roots, the option lists keep their earlier contents and
                // the row titles keep the layout's text.
                if (roots.size() > 2) {
                    // The trailing comma keeps IDs apart. For ID 1 the pattern needs "P1,", so it
                    // does not match text that holds only "P12,".
                    religionCategories = SydetecApp.database.getCategoryDao().getByParentId("%P" + roots.get(0).getCategoryID() + ",%");
                    regionCategories = SydetecApp.database.getCategoryDao().getByParentId("%P" + roots.get(1).getCategoryID() + ",%");
                    genderCategories = SydetecApp.database.getCategoryDao().getByParentId("%P" + roots.get(2).getCategoryID() + ",%");
                }
                return roots;
            }

            @Override
            protected void onPostExecute(List<Category> roots) {
                // This is the same guard as in doInBackground, since the roots list can be short
                // here as well.
                if (roots.size() > 2) {
                    religionText.setText(roots.get(0).getName());
                    regionText.setText(roots.get(1).getName());
                    genderText.setText(roots.get(2).getName());
                }
            }
        }.execute();
    }

    /** Lists the options with their saved choices checked; CONFIRM saves the checked ones. */
    public final void showSelectionDialog(List<Category> options, String title, AppCompatTextView valueTV, int mode) {
        // It is inflated with no parent, so the dialog's view gives the list its layout.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_setting_rv, null);
        RecyclerView list = view.findViewById(R.id.settingItemListRV);
        list.setAdapter(new CategorySettingAdapter(options, mode));
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("CONFIRM", new CategorySaveListener(this, list, options, mode, valueTV, title))
                .setNegativeButton("CANCEL", CancelClickListener.INSTANCE)
                .show();
    }

    /** The continue button (android:onClick): the first start is over. */
    public void saveSettings(View view) {
        // The flag is cleared before the home screen opens, so later starts skip this screen.
        SydetecApp.session.setFirstTimeLoad(false);
        Intent intent = new Intent(this, HomePageActivity.class);
        // The new task replaces this one, so back on the home screen does not come back here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The saved message goes only to a user who saved a choice. Home shows it from the "text"
        // extra.
        if (modified) {
            intent.putExtra("text", "Your Settings has been saved!");
        }
        startActivity(intent);
    }
}
