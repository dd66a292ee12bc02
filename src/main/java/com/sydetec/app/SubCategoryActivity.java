/*
 * Shows the baby names that match the filters held in SydetecApp.session, for screens reached from
 * quick browse, trending names, category selection or a home-page deep link. onCreate reads the
 * entry extras, clears or keeps the session filters, builds the sub-category chips and gender
 * toggles, then calls refreshCategories, which either restores the first selected filter or goes
 * straight to loadNames. loadNames runs UIUtility.buildNameQuery off the main thread and fills the
 * fast-scroll list, keeping the first names up to the share size in displayedNames for the PDF and
 * CSV exports. Database reads run in AsyncTasks whose onPostExecute updates the views, and
 * onRestart re-reads the session so filter and sort changes made while the screen was stopped take
 * effect. Liking a name either opens a picker of custom favourite lists or adds it directly, and
 * back press resets the session's filter state.
 */
package com.sydetec.app;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.CategoryAdditionalInfo;
import com.sydetec.app.model.UserFavCategory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.favourites.BabyNameAdapter;
import app.favourites.FavouriteListAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.ui.util.AppliedFilters;
import app.ui.util.BabyNameCsvExporter;
import app.ui.util.PdfExporter;
import app.ui.util.UIUtility;
import app.ui.AddSelectedFavouritesListener;
import app.ui.CancelDialogListener;
import app.ui.CategoryChipClickListener;
import app.ui.CategoryListLoadTask;
import app.ui.SelectedCategoryLoadTask;
import app.ui.DismissDialogListener;
import app.ui.NotifyAdapterRunnable;
import app.ui.OpenNewListListener;
import app.ui.SubCategoryBoysListener;
import app.ui.SubCategoryGirlsListener;
import app.ui.SubCategoryBackCallback;
import app.ui.TitleLoadTask;
import app.ui.ToggleSectionVisibilityClickListener;
import app.ui.AddSubCategoryToFavouritesTask;

/**
 * Screen that lists baby names matching the filters held in SydetecApp.session, with sub-category
 * chips, a gender toggle, favourites handling, and PDF/CSV export of the first names shown.
 */
public class SubCategoryActivity extends AppCompatActivity implements BabyNameListener {

    /**
     * selectedCategory, when it has a positive id, is added to the session filters under
     * categoryId on every refreshCategories call; currentCategory holds the row for categoryId
     * once onCreate has loaded it.
     */
    public Category selectedCategory, currentCategory;
    /**
     * When set, it is cast to HomePageActivity so that unliking a name here also refreshes that
     * screen's favourites.
     */
    public static ModelTag homePageInstance;
    public List<Category> subCategories;
    /**
     * Stays 0 for trending names and deep links; a non-zero value turns on the sub-category chips
     * and the category-based filter strings in onCreate.
     */
    public int categoryId = 0;
    /**
     * parentIdFilter is passed to buildNameQuery, but refreshCategories clears it for category
     * selection and quick browse, so only the trending-names entry keeps it; parentFilter is the
     * pattern used to fetch child categories.
     */
    public String pageTitle, parentId = null, parentIdFilter = null, parentFilter;
    public List<UserFavCategory> favCategories;
    public AppCompatTextView categoryTextView;
    public AppCompatTextView subTextView;
    public IndexFastScrollRecyclerView nameRecyclerView;
    /**
     * Holds patterns built from categoryId in onCreate; refreshCategories empties it whenever the
     * session has filters.
     */
    public List<String> filterList;
    public ChipGroup chipGroup;
    /**
     * Set in refreshCategories to 2 when the session's current gender flag is set, which is also
     * when the girls toggle starts checked, and to 1 otherwise.
     */
    public int genderType;
    /**
     * Read from the session's sort setting in onCreate and again in onRestart, then passed to
     * buildNameQuery.
     */
    public int sortOrder;
    public Category sourceCategory = null;
    public String fromPage;
    public ProgressDialog progressDialog;
    /**
     * Kept from onCreateOptionsMenu so background tasks and onRestart can update the badges after
     * the menu exists.
     */
    public Menu optionsMenu;
    /**
     * Picker of favourite lists built in onNameLiked; onResume reloads its list through
     * CategoryListLoadTask while it is showing.
     */
    public androidx.appcompat.app.AlertDialog favDialog;
    public FavouriteListAdapter favAdapter;
    public RecyclerView favRecyclerView;
    public TextView nameTextView;
    public AppCompatTextView noNamesText;
    /**
     * Session filters keyed by a category id as a string, each with the set of categories chosen
     * under it; the keys are parsed back with Integer.parseInt when titles and help text are
     * built.
     */
    public Map<String, Set<Category>> map;
    /**
     * Interstitial shown on back press when the session's load-ad page is "afterpage";
     * interstitialDismissed stops it from being shown a second time.
     */
    public InterstitialAd interstitialAd = null;
    public boolean interstitialDismissed = false;

    /**
     * Refreshes the title through TitleLoadTask, then builds the help text for the first filter
     * key in the background and shows the info icon only when real help text exists;
     * displayCatInfo repeats the same lookup to show the text itself.
     */
    public final void updateInfoButton() {
        new TitleLoadTask(this).execute();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String helpText = null;
                Category category = null;
                Category parentCategory = null;
                CategoryAdditionalInfo categoryAdditionalInfo = null;
                if (map != null && !map.isEmpty()) {
                    Set<String> keys = map.keySet();
                    boolean flag = true;
                    // Only the first key in the map's iteration order is used; flag turns false
                    // after it, so later keys are passed over without database lookups.
                    for (String key : keys) {
                        {
                            if (flag) {
                                int cid = Integer.parseInt(key);
                                parentCategory = SydetecApp.database.getCategoryDao().getById(cid);
                                Set<Category> keyCategories = map.get(key);
                                // Each pass overwrites category and its parsed info, so the last
                                // category in the set's iteration order decides the help text.
                                for (Category keyCategory : keyCategories) {
                                    category = keyCategory;
                                    categoryAdditionalInfo = new Gson().fromJson(category.getCategoryAdditionalInfo(), CategoryAdditionalInfo.class);
                                }
                                flag = false;
                            }
                        }
                    }
                }
                if (categoryAdditionalInfo != null && categoryAdditionalInfo.getHelpText() != null) {
                    helpText = categoryAdditionalInfo.getHelpText();
                    String categoryReplace = (category != null ? category.getName() : "");
                    // Placeholders match regardless of case and Pattern.quote keeps the braces
                    // literal, so "About {Category}" with a category named Irish becomes "About
                    // Irish"; a missing category or parent gives an empty replacement.
                    helpText = helpText.replaceAll("(?i)" + Pattern.quote("{category}"), categoryReplace);
                    String parentReplace = (parentCategory != null ? parentCategory.getName() : "");
                    helpText = helpText.replaceAll("(?i)" + Pattern.quote("{parentcategory}"), parentReplace);
                } else {
                    // This fixed text is the marker onPostExecute compares against to hide the
                    // icon, so the two literals must stay identical.
                    helpText = "No Information available";
                }

                return helpText;
            }

            @Override
            protected void onPostExecute(String helpText) {
                if (helpText != null && !helpText.equalsIgnoreCase("No Information available")) {
                    findViewById(R.id.imgCategoryInfo).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.imgCategoryInfo).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Builds the screen and the session state it depends on; refreshCategories is called near the
     * end because it may start loadNames, which needs the views, sortOrder and genderType already
     * set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // filterList must exist before categoryId is checked below, where the category pattern is
        // appended to it.
        filterList = new ArrayList<>();
        // One progress dialog is shared by loadNames and the PDF export, and the PDF export
        // replaces its message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        // Marks the session as being on this screen; onBackPressed sets it back to false.
        SydetecApp.session.setFromSubCategoryPage(true);

        nameTextView = findViewById(R.id.con_sub_cat_name_textView);
        categoryTextView = findViewById(R.id.con_sub_cat_textView);
        chipGroup = findViewById(R.id.con_sub_cat_chipGroup);
        subTextView = findViewById(R.id.con_sub_cat_sub_textView);
        nameRecyclerView = findViewById(R.id.con_sub_cat_recyclerView);
        noNamesText = findViewById(R.id.lblNoNamesFound);
        // The bottom banner loads only when this flag is true in the session preferences;
        // otherwise the AdView gets no request.
        if (SydetecApp.session.prefs.getBoolean("BNR_Bottom_SubCategory", false)) {
            AdView bnrAdView = findViewById(R.id.bnrAdViewSubCategory);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            bnrAdView.loadAd(adRequest);
        }

        Intent intent = getIntent();
        if (intent != null) {
            fromPage = intent.getStringExtra("FromPage");
            // Search sends no "FromPage"; the category it opens is handled as a CategorySelection.
            if (fromPage == null) {
                fromPage = "CategorySelection";
            }
            // Quick browse stores the parent id in both parent fields, records the first selected
            // filter and uses a fixed title with no source category.
            if (fromPage != null && fromPage.equalsIgnoreCase("QuickBrowse")) {
                categoryId = intent.getIntExtra("CategoryID", 0);
                parentId = parentIdFilter = intent.getStringExtra("ParentID");
                pageTitle = "Quick Browse";
                this.sourceCategory = null;
                SydetecApp.session.setFirstSelectedFilter(parentId + "::" + categoryId);
            } else if (fromPage != null && fromPage.equalsIgnoreCase("TrendingNames")) {
                parentIdFilter = intent.getStringExtra("ParentID");
                this.sourceCategory = null;
                pageTitle = "Trending Names";
            } else if (fromPage != null && fromPage.equalsIgnoreCase("CategorySelection")) {
                categoryId = intent.getIntExtra("CategoryID", 0);
                parentId = intent.getStringExtra("ParentID");
                SydetecApp.session.setFirstSelectedFilter(parentId + "::" + categoryId);
                // A category passed in the "class" extra is used in place of the database row when
                // the filter is added below.
                this.sourceCategory = (Category) getIntent().getSerializableExtra("class");
                pageTitle = intent.getStringExtra("title");
                updateInfoButton();
                setTitle(pageTitle);
            }
        }
        // Filters set by a deep link to the home page are kept. Every other entry starts from an
        // empty filter set.
        if (getIntent() == null || !fromPage.equalsIgnoreCase("HomePageDeepLink")) {
            SydetecApp.session.clearFilters();
        }

        // For categoryId 12 this gives "%C12,%" in filterList and "%P12,%" as parentFilter, which
        // getByParentId receives to find the child categories.
        if (categoryId != 0) {
            filterList.add("%" + "C" + String.valueOf(categoryId) + "," + "%");
            parentFilter = "%" + "P" + String.valueOf(categoryId) + "," + "%";
            // This filter is added in onPostExecute, which runs on the main thread only after
            // onCreate returns, so the refreshCategories call at the end of onCreate still sees
            // the just-cleared filters and takes the first-selected-filter path.
            if (parentId != null) {
                new AsyncTask<Void, Void, Category>() {
                    @Override
                    protected Category doInBackground(Void... voids) {
                        return SydetecApp.database.getCategoryDao().getById(categoryId);
                    }

                    @Override
                    protected void onPostExecute(Category category) {
                        // Keyed by the parent id, the added category is the passed-in source
                        // category when present and otherwise the row loaded for categoryId; the
                        // total filter count is recomputed right after.
                        SydetecApp.session.addFilter(parentId, (sourceCategory == null ? category : sourceCategory));
                        SydetecApp.session.updateTotalFilters();
                    }
                }.execute();

            }
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    subCategories = SydetecApp.database.getCategoryDao().getByParentId(parentFilter);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (subCategories.size() > 0) {
                        categoryTextView.setVisibility(View.VISIBLE);
                        // Chip view ids start at 1 and rise by one per sub-category, in the order
                        // the DAO returned them; each chip's listener is given its own category.
                        int id = 1;
                        for (Category category : subCategories) {
                            LayoutInflater inflater = LayoutInflater.from(SubCategoryActivity.this);
                            View chipView = inflater.inflate(R.layout.chip_item_sub_category, chipGroup, false);
                            final Chip chip = chipView.findViewById(R.id.chipSubCategoryName);
                            chip.setText(category.getName());
                            chip.setId(id);
                            chipGroup.addView(chip);
                            chip.setOnClickListener(new CategoryChipClickListener(SubCategoryActivity.this, category));
                            ++id;
                        }
                    } else {
                        categoryTextView.setVisibility(View.GONE);
                    }
                }
            }.execute();
            new AsyncTask<Void, Void, Category>() {
                @Override
                protected Category doInBackground(Void... voids) {
                    return SydetecApp.database.getCategoryDao().getById(categoryId);
                }

                @Override
                protected void onPostExecute(Category category) {
                    currentCategory = category;
                    if (pageTitle == null) {
                        // Falls back to the category's own name when the intent brought no title,
                        // as with a category selection launch lacking a "title" extra.
                        setTitle(category.getName());
                    } else {
                        setTitle(pageTitle);
                    }
                }
            }.execute();
        } else {
            // Without a category there are no chips, so the section header is hidden and only a
            // preset title such as Trending Names is applied.
            categoryTextView.setVisibility(View.GONE);
            if (pageTitle != null) {
                setTitle(pageTitle);
            }
        }

        // Must be set before loadNames adds spacingDecoration, which reads it for every item.
        itemSpacing = (int) getResources().getDimension(R.dimen.rv_5);
        AppCompatToggleButton buttonBoys = findViewById(R.id.buttonGenderBoys);
        AppCompatToggleButton buttonGirls = findViewById(R.id.buttonGenderGirls);
        // The toggles start from the session's gender flag so the checked button matches the
        // genderType that refreshCategories passes to the query.
        if (SydetecApp.session.isCurrentSelectedGender()) {
            buttonGirls.setChecked(true);
            buttonBoys.setChecked(false);
        } else {
            buttonBoys.setChecked(true);
            buttonGirls.setChecked(false);
        }

        categoryTextView.setOnClickListener(new ToggleSectionVisibilityClickListener(this));
        sortOrder = SydetecApp.session.getSortByFilter();
        // Runs after the views, sortOrder and filters are in place, since it may call loadNames at
        // once.
        refreshCategories();
        buttonBoys.setOnClickListener(new SubCategoryBoysListener(this, buttonGirls, buttonBoys));
        buttonGirls.setOnClickListener(new SubCategoryGirlsListener(this, buttonBoys, buttonGirls));
        // The interstitial gets its ad unit and listener here; onBackPressed shows it only when it
        // reports isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTR_SubCategoryPage));
        interstitialAd.setAdListener(new SubCategoryBackCallback(this));
    }

    /**
     * Rebuilds the filter state from the session, then either restores the first selected filter
     * through FirstFilterTask and SelectedCategoryLoadTask or loads names directly.
     */
    public void refreshCategories() {
        // Only on the first call is map null, so the session filters and info button are read once
        // here before the shared path below.
        if (map == null) {
            map = SydetecApp.session.getAppliedFilters();
            updateInfoButton();
        }
        genderType = SydetecApp.session.isCurrentSelectedGender() ? 2 : 1;
        if (map != null && map.size() > 0) {
            filterList.clear();
        }
        // A selected sub-category with a positive id is stored under categoryId so the map read on
        // the next line already includes it.
        if (selectedCategory != null && selectedCategory.getCategoryID() > 0) {
            SydetecApp.session.addFilter(String.valueOf(categoryId), selectedCategory);
        }
        map = SydetecApp.session.getAppliedFilters();
        updateInfoButton();
        // Category selection and quick browse rely on session filters instead, so the parent id
        // filter is dropped for them and kept for trending names.
        if (fromPage != null && (fromPage.equalsIgnoreCase("CategorySelection") || fromPage.equalsIgnoreCase("QuickBrowse"))) {
            parentIdFilter = null;
        }
        // With no filters, a screen entered from category selection or quick browse reloads its
        // starting category from the stored string, so "3::12" loads category 12; any other entry,
        // or no stored string, goes straight to loadNames with map null.
        if (map == null || map.size() < 1) {
            map = null;
            if (SydetecApp.session.getFirstSelectedFilter() != null && (fromPage.equalsIgnoreCase("CategorySelection") || fromPage.equalsIgnoreCase("QuickBrowse"))) {
                AsyncTask<Void, Void, Category> categoryTask = new FirstFilterTask() {
                    @Override
                    protected Category doInBackground(Void... voids) {
                        Category category;
                        // the first selected filter is stored as "parentId::categoryId"
                        category = SydetecApp.database.getCategoryDao().getById(Integer.parseInt(SydetecApp.session.getFirstSelectedFilter().split("::")[1]));
                        return category;
                    }

                    @Override
                    protected void onPostExecute(Category category) {
                        // "this" is the AsyncTask, not the activity, so SelectedCategoryLoadTask
                        // receives the task instance.
                        new SelectedCategoryLoadTask(this, category).execute();
                    }
                };
                categoryTask.execute();
            } else {
                loadNames();
            }
        } else {
            loadNames();
        }
    }

    /**
     * Removes the favourite; onNameLiked adds one.
     */
    @Override
    public void onNameUnliked(BabyName babyName) {
        // Deletes the favourite row for this name and the logged-in user, then updates the home
        // screen, the like badge and the visible list in turn.
        SydetecApp.database.getFavouritesDao().deleteByNameAndUserId(babyName.getNameId(), SydetecApp.session.getLoggedInUserId());
        if (homePageInstance != null) {
            ((HomePageActivity) homePageInstance).refreshFavourites();
        }
        // The count is read in the background and only the badge update runs on the main thread.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                return SydetecApp.session.getFavouriteCount();
            }

            @Override
            protected void onPostExecute(Integer count) {
                UIUtility.setMenuBadge(SubCategoryActivity.this, optionsMenu, String.valueOf(count), R.id.ic_like_menu_count_group, R.id.ic_like_count);
            }
        }.execute();
        // An adapter exists only after loadNames has found names, so the list is redrawn only when
        // it is actually showing.
        if (nameRecyclerView != null && nameRecyclerView.getAdapter() != null) {
            runOnUiThread(new NotifyAdapterRunnable(this));
        }
        UIUtility.showSnackBar(this, nameRecyclerView, getString(R.string.removed_from_fav));
    }

    /**
     * Resets the filters, first selected filter, screen flag and favourite list type in the
     * session before leaving, so the next screen does not inherit this screen's filters.
     */
    @Override
    public void onBackPressed() {
        SydetecApp.session.clearFilters();
        SydetecApp.session.setFirstSelectedFilter(null);
        SydetecApp.session.setFromSubCategoryPage(false);
        SydetecApp.session.setFavNameListType("Custom");
        // With the "afterpage" setting, a loaded interstitial not yet dismissed is shown instead
        // of going back; in every other case the dispatcher performs the normal back navigation.
        if (SydetecApp.session.getLoadAdPage().equals("afterpage")) {
            if (!interstitialDismissed && interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public int itemSpacing;

    /**
     * Gives the first item spacing below, the last spacing above and every other item both;
     * --itemCount turns the count into the last index, so with 5 items position 0 gets bottom,
     * position 4 gets top and positions 1 to 3 get both, and a single item gets bottom only.
     */
    public final RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            int itemCount = state.getItemCount();
            if (itemPosition == 0) {
                outRect.bottom = itemSpacing;
            } else if (itemPosition == --itemCount) {
                outRect.top = itemSpacing;
            } else {
                outRect.top = itemSpacing;
                outRect.bottom = itemSpacing;
            }
        }
    };

    /**
     * Only the up button returns true directly; every other case breaks and falls through to the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.ic_filter_menu_count_group:
                Intent filterIntent = new Intent(this, FilterActivity.class);
                startActivity(filterIntent);
                break;
            case R.id.ic_like_menu_count_group:
                SharedPreferences pref = SydetecApp.session.prefs;
                SharedPreferences.Editor editor = pref.edit();
                // The flag is saved with apply before HomePageActivity is started as the root of a
                // new task, and the task flags clear the back stack, this screen included.
                editor.putBoolean("display_fav_frag", true);
                editor.apply();
                Intent homeIntent = new Intent(this, HomePageActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                break;
            case R.id.ic_filter_menu_share_list:
                // The share text falls back to a built-in message, and the link that follows it
                // carries the current filter map as URL-encoded JSON.
                String shareText = SydetecApp.session.prefs.getString("share_baby_name_list_text", "Hello, See filtered Baby Name list in Example App.");
                AppliedFilters appliedFilters = new AppliedFilters(map);
                Gson gson = new Gson();
                // The applied filters are serialised to JSON and encoded with Uri.encode before
                // being put in the share link path.
                String appliedFiltersEncoded = gson.toJson(appliedFilters);
                String strURLAppliedFilter = Uri.encode(appliedFiltersEncoded);
                String urlText = "https://share.example/shareFilteredNames/" + strURLAppliedFilter;
                String sharedMsg = shareText + "\n" + urlText;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharedMsg);
                sendIntent.setType("text/plain");
                startActivityForResult(Intent.createChooser(sendIntent, null), 26523);
                break;
            case R.id.ic_share_pdf:
                // The format is remembered so that exportNames knows what to produce once the
                // permission check passes, either at once or after the permission dialog returns.
                exportFormat = ExportFormat.PDF;
                checkStoragePermission();
                break;
            case R.id.ic_share_csv:
                exportFormat = ExportFormat.CSV;
                checkStoragePermission();
                break;
            case R.id.recent_menu:
                Intent recentIntent = new Intent(this, RecentBabyNameActivity.class);
                startActivity(recentIntent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The filter badge shows the HTML-decoded sorting icon followed by the filter count, so three
     * filters give the icon plus "3" and zero filters give the icon alone.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        String sortingIcon;
        // FROM_HTML_MODE_LEGACY is passed only on API 24 and above, where the two-argument
        // fromHtml exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sortingIcon = Html.fromHtml(getResources().getString(R.string.sorting_icon), Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            sortingIcon = Html.fromHtml(getResources().getString(R.string.sorting_icon)).toString();
        }
        UIUtility.setMenuBadge(this, optionsMenu, sortingIcon + (SydetecApp.session.getTotalFilters() != 0 ? String.valueOf(SydetecApp.session.getTotalFilters()) : ""), R.id.ic_filter_menu_count_group, R.id.ic_filter_count);
        // The favourite count is queried off the main thread and the like badge is set when it
        // returns.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                return SydetecApp.session.getFavouriteCount();
            }

            @Override
            protected void onPostExecute(Integer count) {
                UIUtility.setMenuBadge(SubCategoryActivity.this, optionsMenu, String.valueOf(count), R.id.ic_like_menu_count_group, R.id.ic_like_count);
            }
        }.execute();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs when returning to this screen: re-reads the session filters, retitles from the first
     * filter key unless on the quick-browse or trending pages, refreshes both badges and the sort
     * order, then calls refreshCategories to reload the names.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        map = SydetecApp.session.getAppliedFilters();
        if (!getTitle().toString().equals("Quick Browse") && !getTitle().toString().equals("Trending Names")) {
            if (map != null && map.size() > 0) {
                // The title comes from the category of the first key, so key "5" yields the name
                // of category 5, and it is applied only if that key holds a non-null category.
                final String key = map.keySet().iterator().next();
                final Set<Category> keyCategories = map.get(key);
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        String queryPartType = null;
                        int cid = Integer.parseInt(key);
                        Category selectedCategory = SydetecApp.database.getCategoryDao().getById(cid);
                        queryPartType = selectedCategory.getName();
                        return queryPartType;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        pageTitle = result;
                        if (keyCategories != null && keyCategories.size() > 0) {
                            Category category = keyCategories.iterator().next();
                            if (category != null) {
                                setTitle(pageTitle);
                                updateInfoButton();
                            }
                        }
                    }
                }.execute();
            }
        }
        // optionsMenu stays null until onCreateOptionsMenu has run, so the badges are skipped
        // before then.
        if (optionsMenu != null) {
            String sortingIcon;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortingIcon = Html.fromHtml(getResources().getString(R.string.sorting_icon), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                sortingIcon = Html.fromHtml(getResources().getString(R.string.sorting_icon)).toString();
            }
            UIUtility.setMenuBadge(this, optionsMenu, sortingIcon + (SydetecApp.session.getTotalFilters() != 0 ? String.valueOf(SydetecApp.session.getTotalFilters()) : ""), R.id.ic_filter_menu_count_group, R.id.ic_filter_count);
            new AsyncTask<Void, Void, Integer>() {
                @Override
                protected Integer doInBackground(Void... voids) {
                    return SydetecApp.session.getFavouriteCount();
                }

                @Override
                protected void onPostExecute(Integer count) {
                    UIUtility.setMenuBadge(SubCategoryActivity.this, optionsMenu, String.valueOf(count), R.id.ic_like_menu_count_group, R.id.ic_like_count);
                }
            }.execute();
        }
        sortOrder = SydetecApp.session.getSortByFilter();
        refreshCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the favourite list picker is still open after a pause, its list is reloaded on
        // return.
        if (favDialog != null && favDialog.isShowing()) {
            new CategoryListLoadTask(this).execute();
        }
    }

    /**
     * Set by the share menu entries before the permission check; exportNames switches on it.
     */
    public enum ExportFormat {
        PDF,
        CSV,
    }

    public ExportFormat exportFormat = null;

    /**
     * First names of the last load that found results, capped at the session's share list size;
     * both exports read this list.
     */
    public List<BabyName> displayedNames = null;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subcategory_menu, menu);
        optionsMenu = menu;
        return true;
    }

    /**
     * Matched in onRequestPermissionsResult to tell this storage request apart from others.
     */
    public int storageRequestCode = 1001;

    /**
     * Both read and write storage must be held; if either is missing both are requested and export
     * waits for the result callback, while below API 23 they are granted at install and export
     * starts at once.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                //requesting the storage permission
                requestPermissions(permissions, storageRequestCode);
            } else {
                exportNames();
            }
        } else {
            exportNames();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current permission state is checked again instead of reading grantResults, so export
        // runs only when both are now held and otherwise a toast explains the request.
        if (requestCode == storageRequestCode) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                exportNames();
            } else {
                Toast.makeText(this, getResources().getString(R.string.storage_permission_request), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the progress dialog, runs the query with the current map, gender, sort order and
     * parent filter in the background, then fills either the list or the empty message.
     */
    public final void loadNames() {
        updateInfoButton();
        // The isShowing guard stops overlapping loads from showing the dialog a second time.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        AsyncTask<Void, Void, List<BabyName>> nameTask = new AsyncTask<Void, Void, List<BabyName>>() {
            @Override
            protected List<BabyName> doInBackground(Void... voids) {
                return UIUtility.buildNameQuery(map, genderType, sortOrder, parentIdFilter);
            }

            @Override
            protected void onPostExecute(List<BabyName> names) {
                UIUtility.dismissDialogSafely(progressDialog);
                if (names != null && names.size() > 0) {
                    noNamesText.setVisibility(View.GONE);
                    nameRecyclerView.setVisibility(View.VISIBLE);
                    // Removing the decoration first keeps repeated loads from stacking it, which
                    // would add the spacing once more on each load.
                    nameRecyclerView.removeItemDecoration(spacingDecoration);

                    subTextView.setVisibility(View.VISIBLE);
                    // The results text uses the full result size, not the capped export list.
                    String subText = getResources().getString(R.string.total_results_available, names.size());
                    subTextView.setText(subText);
                    nameRecyclerView.setAdapter(new BabyNameAdapter(names, SubCategoryActivity.this, SubCategoryActivity.this));
                    nameRecyclerView.setIndexBarVisibility(true);
                    nameRecyclerView.setIndexBarHighLateTextVisibility(true);
                    nameRecyclerView.addItemDecoration(spacingDecoration);
                    displayedNames = new ArrayList<>();
                    displayedNames.clear();
                    String shareNameListSize = SydetecApp.session.getShareNameListSize();
                    // Caps the export list, so a share size of "50" keeps 50 of 120 results and
                    // all of 30 results; the stored size must parse as an integer.
                    int size = (Integer.parseInt(shareNameListSize) < names.size()) ? Integer.parseInt(shareNameListSize) : names.size();
                    for (int i = 0; i < size; i++) {
                        displayedNames.add(names.get(i));
                    }
                } else {
                    nameRecyclerView.setVisibility(View.GONE);
                    noNamesText.setVisibility(View.VISIBLE);
                    subTextView.setVisibility(View.GONE);
                    // The empty message comes from preferences with a built-in default and is
                    // rendered as HTML so it can carry formatting.
                    String noNameFoundText = SydetecApp.session.prefs.getString("no_name_found_msg", "No Names found!");
                    Spanned noNameFound = HtmlCompat.fromHtml(noNameFoundText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    noNamesText.setText(noNameFound);
                }
            }
        };
        nameTask.execute();
    }

    /**
     * PDF export runs PdfExporter in the background with the name label text and reports success
     * or failure by toast; CSV export calls BabyNameCsvExporter on the calling thread. Both read
     * displayedNames from the last load.
     */
    public final void exportNames() {
        switch (exportFormat) {
            case PDF:
                progressDialog.setMessage("Downloading PDF....");
                progressDialog.show();
                final String name = nameTextView.getText().toString();
                AsyncTask<Void, Void, Boolean> pdfTask = new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        return PdfExporter.createPdf(displayedNames, name);
                    }

                    @Override
                    protected void onPostExecute(Boolean isCreated) {
                        super.onPostExecute(isCreated);
                        if (isCreated) {
                            Toast.makeText(SubCategoryActivity.this, SubCategoryActivity.this.getResources().getString(R.string.pdf_stored), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SubCategoryActivity.this, SubCategoryActivity.this.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                };
                pdfTask.execute();
                // Reset once the PDF task has started, so a later export needs a new menu choice.
                exportFormat = null;
                break;
            case CSV:
                BabyNameCsvExporter.exportCsv(displayedNames);
                break;

        }
    }

    /**
     * Repeats the help text lookup of updateInfoButton but shows the result in a dialog, including
     * the fallback text when no help text exists.
     */
    public void displayCatInfo(View view) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String helpText = null;
                Category category = null;
                Category parentCategory = null;
                CategoryAdditionalInfo categoryAdditionalInfo = null;
                if (map != null && !map.isEmpty()) {
                    Set<String> keys = map.keySet();
                    boolean flag = true;
                    for (String key : keys) {
                        {
                            if (flag) {
                                int cid = Integer.parseInt(key);
                                parentCategory = SydetecApp.database.getCategoryDao().getById(cid);
                                Set<Category> keyCategories = map.get(key);
                                for (Category keyCategory : keyCategories) {
                                    category = keyCategory;
                                    categoryAdditionalInfo = new Gson().fromJson(category.getCategoryAdditionalInfo(), CategoryAdditionalInfo.class);
                                }
                                flag = false;
                            }
                        }
                    }
                }
                if (categoryAdditionalInfo != null && categoryAdditionalInfo.getHelpText() != null) {
                    helpText = categoryAdditionalInfo.getHelpText();
                    String categoryReplace = (category != null ? category.getName() : "");
                    helpText = helpText.replaceAll("(?i)" + Pattern.quote("{category}"), categoryReplace);
                    String parentReplace = (parentCategory != null ? parentCategory.getName() : "");
                    helpText = helpText.replaceAll("(?i)" + Pattern.quote("{parentcategory}"), parentReplace);
                } else {
                    helpText = "No Information available";
                }

                return helpText;
            }

            @Override
            protected void onPostExecute(String helpText) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SubCategoryActivity.this);
                builder.setTitle("Info").setMessage(helpText).setCancelable(false)
                        .setNeutralButton("Ok", DismissDialogListener.INSTANCE)
                        .show();
            }
        }.execute();
    }

    /**
     * Loads the user's custom favourite lists with "All Favourite Names" first, then opens a list
     * picker when there are two or more lists and otherwise adds the name straight away through
     * AddSubCategoryToFavouritesTask.
     */
    @Override
    public void onNameLiked(BabyName babyName) {
        new FavouriteDialogHandler() {
            @Override
            protected Void doInBackground(Void... voids) {
                favCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());
                if (favCategories != null && favCategories.size() > 0) {
                    int index = 0;
                    for (int i = 0; i < favCategories.size(); i++) {
                        UserFavCategory favCategory = favCategories.get(i);
                        if (favCategory.getName().equalsIgnoreCase("All Favourite Names")) {
                            index = i;
                            break;
                        }
                    }
                    // A swap, not a move: [A, B, All Favourite Names] becomes [All Favourite
                    // Names, B, A]; if no list has that name, index stays 0 and the swap changes
                    // nothing.
                    Collections.swap(favCategories, 0, index);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // With one list or none there is nothing to choose, so the picker is only built
                // for two or more.
                if (favCategories != null && favCategories.size() > 1) {
                    View view = LayoutInflater.from(SubCategoryActivity.this).inflate(R.layout.layout_favourite_popup, null);
                    favRecyclerView = view.findViewById(R.id.favCategoryRV);
                    AppCompatTextView addNewList = view.findViewById(R.id.addNewListTV);
                    favAdapter = new FavouriteListAdapter(favCategories);
                    favRecyclerView.setAdapter(favAdapter);
                    addNewList.setOnClickListener(new OpenNewListListener(this));
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SubCategoryActivity.this);
                    builder.setView(view);
                    String confirmText = "Add to Default List";
                    if (favCategories != null && favCategories.size() > 0) {
                        confirmText = "CONFIRM";
                    }
                    // The positive button gets the task and the liked name, and
                    // AddSelectedFavouritesListener adds the name to the chosen lists.
                    builder.setPositiveButton(confirmText, new AddSelectedFavouritesListener(this, babyName))
                            .setNegativeButton("CANCEL", CancelDialogListener.INSTANCE);
                    // Kept in favDialog so onResume can reload its list while it is open.
                    favDialog = builder.create();
                    favDialog.show();
                } else {
                    new AddSubCategoryToFavouritesTask(SubCategoryActivity.this, babyName).execute();
                }
            }
        }.execute();

    }

    /**
     * The task that restores the first selected filter; SelectedCategoryLoadTask reaches the
     * activity through it.
     */
    public abstract class FirstFilterTask extends AsyncTask<Void, Void, Category> {
        /**
         * Bound to the outer activity when the task is created, so holders of the task reach the
         * activity's fields.
         */
        public final SubCategoryActivity activity = SubCategoryActivity.this;
    }

    /**
     * The task of onNameLiked that shows the list picker; the picker's listeners reach the
     * activity through it.
     */
    public abstract class FavouriteDialogHandler extends AsyncTask<Void, Void, Void> {
        /**
         * Bound to the outer activity when the task is created, for the picker's listeners to use.
         */
        public final SubCategoryActivity activity = SubCategoryActivity.this;
    }
}
