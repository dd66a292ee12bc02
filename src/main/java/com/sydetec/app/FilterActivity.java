/*
 * Lets the user pick a sort order and category filters for name lists, storing every choice in the
 * session as it is made. onCreate wires three sort toggle buttons, clicks the one matching the
 * stored sort index, rebuilds chips for the filters already in the session, then shows a progress
 * dialog and starts FilterCategoriesTask. Each chip is tagged "parent::categoryId". addFilterChip
 * and removeFilterChip keep the chip group, the session totals and the separator visibility in
 * step, and removal also notifies SubCategoryFilterAdapter through the static filterListener.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.Category;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.Set;

import app.favourites.CategoryFilterAdapter;
import app.favourites.SubCategoryFilterAdapter;
import app.filter.ApiTag;
import app.ui.FilterCategoriesTask;
import app.ui.FilterChipCloseListener;
import app.ui.SortByAlphabetListener;
import app.ui.SortByLengthListener;
import app.ui.SortByPopularityListener;

public class FilterActivity extends AppCompatActivity implements SubCategoryFilterAdapter.FilterCallback {

    public ProgressDialog progressDialog;
    /**
     * Not assigned in this class, but clearAllFilters calls notifyDataSetChanged on it, so it must
     * be set before that handler runs.
     */
    public CategoryFilterAdapter filterCategoryAdapter;
    public RecyclerView categoryRecyclerView;
    public ChipGroup appliedFiltersGroup;
    /**
     * Static. removeFilterChip casts it to SubCategoryFilterAdapter, so any value stored here must
     * be of that type.
     */
    public static ApiTag filterListener;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up goes through onBackPressed, the same path applyFilters takes.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appliedFiltersGroup = findViewById(R.id.cgAppliedFilters);
        categoryRecyclerView = findViewById(R.id.category_frg_recyclerView);
        // A static back-reference that lets the sub-category adapter call this activity.
        SubCategoryFilterAdapter.filterActivity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);

        // sorting toggle code
        AppCompatToggleButton sortByAlphabeticalButton = findViewById(R.id.tbSortAlphabetical);
        AppCompatToggleButton sortByPopularityButton = findViewById(R.id.tbSortPopularity);
        AppCompatToggleButton sortByLengthButton = findViewById(R.id.tbSortLength);
        // Each listener gets its own button first and the other two buttons after it.
        sortByAlphabeticalButton.setOnClickListener(new SortByAlphabetListener(sortByAlphabeticalButton
                , sortByPopularityButton, sortByLengthButton));
        sortByPopularityButton.setOnClickListener(new SortByPopularityListener(sortByPopularityButton, sortByAlphabeticalButton, sortByLengthButton));
        sortByLengthButton.setOnClickListener(new SortByLengthListener(sortByLengthButton, sortByAlphabeticalButton, sortByPopularityButton));
        // Index 0 selects alphabetical, 1 selects popularity, and any other value selects length;
        // for example, 5 picks length. performClick runs that button's listener as if it were
        // tapped.
        int position = SydetecApp.session.getSortByFilter();
        if (position == 0) {
            sortByAlphabeticalButton.performClick();
        } else if (position == 1) {
            sortByPopularityButton.performClick();
        } else {
            sortByLengthButton.performClick();
        }

        // pre selected filters
        Map<String, Set<Category>> selectedSubCategories = SydetecApp.session.getAppliedFilters();

        // show pre selected filters
        if (selectedSubCategories != null && selectedSubCategories.size() > 0) {
            for (String parent : selectedSubCategories.keySet()) {
                Set<Category> subCategories = selectedSubCategories.get(parent);
                if (subCategories != null && subCategories.size() > 0) {
                    for (Category subCategory : subCategories) {
                        // addFilterChip adds each restored filter to the session and saves it
                        // again. This relies on addFilter tolerating duplicates.
                        addFilterChip(parent, subCategory);
                    }
                }
            }
        }

        // After the restore pass, the separator is visible only when at least one chip exists.
        if (appliedFiltersGroup.getChildCount() == 0) {
            findViewById(R.id.cgAppliedFilterSeparator).setVisibility(View.GONE);
        } else {
            findViewById(R.id.cgAppliedFilterSeparator).setVisibility(View.VISIBLE);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The progress dialog is shown before the task starts, so the user waits while categories
        // load.
        new FilterCategoriesTask(this).execute();
    }

    public void applyFilters(View view) {
        // Each chip change is already written to the session, so closing the screen is all that
        // applying needs.
        onBackPressed();
    }

    /**
     * Adds a chip for the given sub category and stores it in the session.
     */
    public void addFilterChip(final String parentCategoryName, final Category subCategory) {
        ChipGroup chipGroup = appliedFiltersGroup;
        // Inflated with attachToRoot false and then added explicitly by addView below.
        Chip appliedFilterChip = LayoutInflater.from(this).inflate(R.layout
                        .item_applied_filter_chip,
                chipGroup, false).findViewById(R.id.applieFilterChip);
        appliedFilterChip.setText(subCategory.getName());
        // The chip's view id is set to the category id.
        appliedFilterChip.setId(subCategory.getCategoryID());
        // it will be helpful while removing this filter
        appliedFilterChip.setTag(parentCategoryName + "::" + subCategory.getCategoryID());
        appliedFilterChip.setOnCloseIconClickListener(new FilterChipCloseListener(this,
                parentCategoryName, subCategory, appliedFilterChip));
        chipGroup.addView(appliedFilterChip);
        // The first chip added makes the separator visible. Later chips leave it as it is.
        if (chipGroup.getChildCount() == 1) {
            findViewById(R.id.cgAppliedFilterSeparator).setVisibility(View.VISIBLE);
        }
        SydetecApp.session.addFilter(parentCategoryName, subCategory);
        // The session's filter total is refreshed after each add.
        SydetecApp.session.updateTotalFilters();
    }

    public void removeFilterChip(String categoryName, Category category) {
        ChipGroup chipGroup = appliedFiltersGroup;
        // Builds the same tag that addFilterChip set, for example "Gender::3", to find the chip.
        View viewWithTag = chipGroup.findViewWithTag(categoryName + "::" + category.getCategoryID());
        // When no chip matches, nothing changes: the adapter and the session are left alone.
        if (viewWithTag != null) {
            chipGroup.removeView(viewWithTag);
            // notify sub category adapter
            if (filterListener != null) {
                ((SubCategoryFilterAdapter) filterListener).onFilterRemoved(categoryName, category);
            }
            // The session entry is removed only after the adapter has been told about the removal.
            SydetecApp.session.removeFilter(categoryName, category);
            SydetecApp.session.updateTotalFilters();
            if (chipGroup.getChildCount() == 0) {
                findViewById(R.id.cgAppliedFilterSeparator).setVisibility(View.GONE);
            }
        }
    }

    public void clearAllFilters(View view) {
        for (int i = appliedFiltersGroup.getChildCount() - 1; i >= 0; i--) {
            Chip appliedFilterChip = (Chip) appliedFiltersGroup.getChildAt(i);
            if (appliedFilterChip != null
                    && appliedFilterChip.getTag() != null) {
                String tag = (String) appliedFilterChip.getTag();
                // Splits the tag on "::". For example, "Gender::3" gives "Gender" and "3"; a tag
                // without "::" gives an empty id and the chip is skipped.
                String categoryName = tag != null && tag.split("::").length > 0
                        ? tag.split("::")[0] : "";
                String categoryID = tag != null && tag.split("::").length > 1
                        ? tag.split("::")[1] : "";
                if (categoryID != null && !categoryID.trim().isEmpty()) {
                    new AsyncTask<Void, Void, Category>() {
                        @Override
                        protected Category doInBackground(Void... params) {
                            // The id is parsed back to an int, and the Category is loaded from the
                            // database, because removeFilterChip needs a Category object.
                            return SydetecApp.database.getCategoryDao().getById(Integer.parseInt(categoryID));
                        }

                        @Override
                        protected void onPostExecute(Category category) {
                            // Runs after clearAllFilters has returned, so each chip is removed
                            // later, one task per chip.
                            removeFilterChip(categoryName, category);
                        }
                    }.execute();
                }
            }
        }
        // Called right away, before any of the background removals have finished.
        filterCategoryAdapter.notifyDataSetChanged();
    }
}
