/*
 * Lets the user set religion, region and gender filters and two list switches, then saves them.
 * onCreate restores the switches from shared preferences and loads, off the main thread, the
 * categories whose parent matches a preferences pattern. The first three of these name the
 * religion, region and gender rows and start a loader for each, and any missing entry hides its
 * row. The row and switch clicks go to listener objects that receive this activity, and
 * showSelectionDialog builds the pick-list dialog they can open. Saving posts the session's
 * choices when something changed and a user is logged in, and then restarts the home page as a new
 * task.
 */
package com.sydetec.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.Category;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.model.UserPreferenceRequest;

import java.util.List;

import app.ui.CancelDialogListener;
import app.ui.SettingsCategoryDialogListener;
import app.ui.SettingsRegionRowListener;
import app.ui.SettingsGenderRowListener;
import app.favourites.CategorySettingAdapter;
import app.ui.SharedListToggleListener;
import app.babyname.dao.CategoryDaoImpl;
import app.ui.SuggestedNameToggleListener;
import app.ui.util.UIUtility;
import app.ui.ReligionLoader;
import app.ui.RegionLoader;
import app.ui.GenderLoader;
import app.ui.SettingsReligionRowListener;

public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public Toolbar toolbar;
    /**
     * Reset to false on each create. Only when it is true does saving build and post the request
     * and add the saved message to the home intent.
     */
    public boolean preferencesChanged;
    /**
     * One instance is reused for the life of the activity, and each save overwrites its fields
     * before it is attached to the request.
     */
    public final UserPreference preference = new UserPreference();

    public List<Category> pendingCategories;
    public List<Category> categories;

    public AppCompatTextView regionTitle;
    public AppCompatTextView regionSubtitle;
    public ConstraintLayout regionRow;

    public AppCompatTextView religionTitle;
    public AppCompatTextView religionSubtitle;
    public ConstraintLayout religionRow;

    public AppCompatTextView genderTitle;
    public AppCompatTextView genderSubtitle;
    public ConstraintLayout genderRow;

    public SwitchCompat sharedListSwitch;
    public SwitchCompat suggestedNameSwitch;

    public List<Category> cachedCategories;

    @Override
    public void onBackPressed() {
        // Back goes through the activity's back-press dispatcher, as the default does.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        this.preferencesChanged = false;
        // On the first load no up arrow is shown; on every later visit it is shown.
        if (SydetecApp.session.isFirstTimeLoad()) {
            if (actionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } else {
            if (actionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        sharedListSwitch   = findViewById(R.id.settingSharedListSB);
        suggestedNameSwitch = findViewById(R.id.settingSuggestedNameSB);
        regionRow       = findViewById(R.id.settingRegionCL);
        regionTitle = findViewById(R.id.settingRegionTV);
        regionSubtitle = findViewById(R.id.settingRegionSubTV);
        religionRow    = findViewById(R.id.settingReligionCL);
        religionTitle = findViewById(R.id.settingReligionTV);
        religionSubtitle = findViewById(R.id.settingReligionSubTV);

        genderRow = findViewById(R.id.settingGenderCL);
        genderTitle  = findViewById(R.id.settingGenderTV);
        genderSubtitle = findViewById(R.id.settingGenderSubTV);

        SharedPreferences prefs = SydetecApp.session.prefs;

        // Both switches start from the stored values and are off when nothing is stored.
        sharedListSwitch.setChecked( prefs.getBoolean("setting_shared_list", false) );
        suggestedNameSwitch.setChecked( prefs.getBoolean("setting_suggested_name", false) );

        new AsyncTask<Void, Void, List<Category>>() {

            @Override
            protected List<Category> doInBackground(Void... voids) {
                // The cast is needed to reach getByParentId. Rows whose parent id contains
                // "Preferences," are returned, and their order decides the mapping: index 0 feeds
                // religion, index 1 region and index 2 gender.
                return ((CategoryDaoImpl) SydetecApp.database.getCategoryDao())
                    .getByParentId("%Preferences,%");
            }

            @Override
            protected void onPostExecute(final List<Category> categories) {
                if (categories != null && categories.size() > 0 ) {

                    religionTitle.setText(categories.get(0).getName());

                    if (categories.get(0) != null) {
                        new ReligionLoader(SettingsActivity.this, categories).execute();
                    } else {
                        religionRow.setVisibility(View.GONE);
                    }

                    // The size guards hide the rows that have no entry: with two categories the
                    // gender row is hidden, and with one category both the region and gender rows
                    // are hidden.
                    if ( categories.size() > 1 && categories.get(1) != null) {
                        regionTitle.setText(categories.get(1).getName());
                        new RegionLoader(SettingsActivity.this, categories).execute();
                    } else {
                        regionRow.setVisibility(View.GONE);
                    }

                    if (categories.size() > 2 && categories.get(2) != null) {
                        genderTitle.setText(categories.get(2).getName());
                        new GenderLoader(SettingsActivity.this, categories)
                            .execute();
                    } else {
                        genderRow.setVisibility(View.GONE);
                    }
                }
            }
        }.execute();

        // Each listener gets the activity, so it can work with the public fields and
        // showSelectionDialog.
        sharedListSwitch.setOnClickListener(new SharedListToggleListener(this));
        suggestedNameSwitch.setOnClickListener(new SuggestedNameToggleListener(this));
        regionRow.setOnClickListener(new SettingsRegionRowListener(this));
        religionRow.setOnClickListener(new SettingsReligionRowListener(this));
        genderRow.setOnClickListener(new SettingsGenderRowListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.mnu_save_pref) {

            // A logged-in user id of 0 skips building and posting the request, even when settings
            // changed.
            if (this.preferencesChanged && SydetecApp.session.getLoggedInUserId() != 0) {
                UserPreferenceRequest request = new UserPreferenceRequest();
                request.setUserId(SydetecApp.session.getLoggedInUserId());

                List<Integer> regionIds = SydetecApp.session.getRegions();
                StringBuilder regionIdText = new StringBuilder();
                // Each id is followed by a comma, so [2, 5] becomes "2,5," and an empty list
                // becomes "". Religion and gender are joined the same way.
                for (Integer id: regionIds) {
                    regionIdText.append(id).append(",");
                }

                List<Integer> religionIds = SydetecApp.session.getReligions();
                StringBuilder religionIdText = new StringBuilder();
                for (Integer id: religionIds) {
                    religionIdText.append(id).append(",");
                }

                List<Integer> genderIds = SydetecApp.session.getGenders();
                StringBuilder genderIdText = new StringBuilder();
                for (Integer id: genderIds) {
                    genderIdText.append(id).append(",");
                }

                this.preference.setRegionId(regionIdText.toString());
                this.preference.setReligionId(religionIdText.toString());
                this.preference.setGenderId(genderIdText.toString());
                // The switch states are sent as 1 for on and 0 for off.
                this.preference.setIsSharedList(sharedListSwitch.isChecked()? 1 : 0);
                this.preference.setIsSuggestedName(suggestedNameSwitch.isChecked()? 1 : 0);

                request.setUserPreference(this.preference);

                // The request is stored in the session before it is posted, so the local copy is
                // kept whatever the network outcome.
                SydetecApp.session.setPreferenceJson(request);

                UIUtility.postUserPreference(request);
            }
            // Saving always navigates, whether or not anything changed. NEW_TASK with CLEAR_TASK
            // empties the back stack, which makes the home page the root.
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (this.preferencesChanged) {
                intent.putExtra("text", "Your Settings has been saved!");
            }
            startActivity(intent);
        }

        // The save branch does not return, so after starting the home page it falls through to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
                finish();
             return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.preferences_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the options in a list whose adapter receives the flag. The confirm listener receives
     * the same list view, options, flag, value view and title; cancel uses a single shared
     * listener instance. The layout is inflated with no parent, so its root layout parameters are
     * ignored.
     */
    public final void showSelectionDialog(List<Category> options, String title, AppCompatTextView valueTV, int flag) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_setting_rv, null);

        RecyclerView list = view.findViewById(R.id.settingItemListRV);

        CategorySettingAdapter adapter = new CategorySettingAdapter(options, flag);
        list.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setView(view);

        DialogInterface.OnClickListener confirmListener = new SettingsCategoryDialogListener(this,list,options,flag,valueTV,title);
        builder.setPositiveButton("CONFIRM", confirmListener);

        DialogInterface.OnClickListener cancelListener = CancelDialogListener.INSTANCE;
        builder.setNegativeButton("CANCEL", cancelListener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
