package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.SearchHistory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import app.favourites.CategoryAdapter;
import app.favourites.SearchCategoryAdapter;
import app.ui.CategoriesFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest extends AppTest {

    @Test
    public void typedQueryListsLocalNamesCategoriesThenServerNamesAndIsRecent() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.navSearchTV).performClick();
        Intent opened = nextStarted();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<SearchActivity> searchScreen = Robolectric.buildActivity(SearchActivity.class, opened).setup();
        SearchActivity search = searchScreen.get();
        search.searchView.setSearchableInfo(searchableInfo());
        await(() -> search.recentSearchesRecyclerView.getAdapter() != null);
        EditText box = search.searchView.findViewById(R.id.search_src_text);
        box.setText("ar");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEARCH, sent.getAction());
        assertEquals("ar", sent.getStringExtra(SearchManager.QUERY));

        // Created only, so that the looper runs nothing yet: each name list it shows is seen.
        ActivityController<SearchResultsActivity> resultsScreen = Robolectric.buildActivity(SearchResultsActivity.class, sent).create();
        SearchResultsActivity results = resultsScreen.get();
        List<List<String>> shown = namesShownUntil(results, names -> names.contains("Aarav"));
        resultsScreen.start().resume().visible();
        assertEquals(Arrays.asList("Arjan", "Arjun", "Arya"), shown.get(0));
        assertEquals(Arrays.asList("Arjan", "Arjun", "Arya", "Aarav", "Harpreet", "Karthik", "Sara", "Sarah", "Tara", "Zara"),
                shown.get(shown.size() - 1));
        await(() -> results.categoryResultsList.getAdapter() != null);
        List<String> categories = categoryNames(results);
        assertTrue(categories.toString(), categories.containsAll(Arrays.asList("Arabic", "Mesha (Aries)", "Karka (Cancer)")));
        screenshot(results, "search-results");

        // A matching category opens its name list.
        RecyclerView categoryList = results.categoryResultsList;
        int arabic = categories.indexOf("Arabic");
        categoryList.scrollToPosition(arabic);
        shadowOf(Looper.getMainLooper()).idle();
        categoryList.findViewHolderForAdapterPosition(arabic).itemView.findViewById(R.id.lblRecentSearchName).performClick();
        Intent list = nextStarted();
        assertEquals(SubCategoryActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(52, list.getIntExtra("CategoryID", 0));
        assertEquals("CategorySelection", list.getStringExtra("FromPage"));
        SubCategoryActivity arabicNames = Robolectric.buildActivity(SubCategoryActivity.class, list).setup().get();
        // Its girls' names (and unisex) by default: Aisha, Inaya, Noor, Zara.
        await(() -> arabicNames.nameRecyclerView.getAdapter() != null && arabicNames.nameRecyclerView.getAdapter().getItemCount() == 4);

        // Back on the search screen the query is a recent search, and it can be deleted.
        searchScreen.pause().stop().restart().start().resume();
        RecyclerView recent = search.recentSearchesRecyclerView;
        await(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ar", ((android.widget.TextView) row.findViewById(R.id.lblRecentSearchName)).getText().toString());
        screenshot(search, "search-recent");
        row.findViewById(R.id.ibDeleteRecentSearch).performClick();
        await(() -> recent.getAdapter().getItemCount() == 0);
        assertEquals(0, history().size());
    }

    @Test
    public void popularChipSearchesItsName() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.searchView.setSearchableInfo(searchableInfo());
        await(() -> search.popularSearchChips.getChildCount() > 0);
        screenshot(search, "search-popular");
        // The names of the Popular Searches category (C3), by name.
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < search.popularSearchChips.getChildCount(); i++) {
            chips.add(((android.widget.TextView) search.popularSearchChips.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Aarav", "Ananya", "Arjun", "Ayaan", "Diya", "Noah", "Saanvi", "Sophia", "Vihaan", "Zara"), chips);
        search.popularSearchChips.getChildAt(4).performClick();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEARCH, sent.getAction());
        assertEquals("Diya", sent.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void aResultOpensItsDetailsAndTheMenuExportsAndOpensRecentNames() throws Exception {
        // The list size the app's configuration sets at its start.
        SydetecApp.session.prefs.edit().putString("ShareNameListSize", "50").apply();
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("Sar")).setup().get();
        await(() -> results.nameAdapter != null && results.searchResults != null);
        shadowOf(Looper.getMainLooper()).idle();
        results.nameResultsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = nextStarted();
        assertEquals(NameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Sara", ((BabyName) details.getSerializableExtra("class")).getBabyName());

        shadowOf(results).clickMenuItem(R.id.ic_share_pdf);
        await(() -> results.getString(R.string.pdf_stored).equals(ShadowToast.getTextOfLatestToast()));
        File[] pdfs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Cradle").listFiles();
        assertEquals(1, pdfs.length);
        shadowOf(results).clickMenuItem(R.id.recent_menu);
        assertEquals(RecentBabyNameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noResultShowsTheMessage() throws Exception {
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("Xq")).setup().get();
        View names = results.findViewById(R.id.searchNamesContainer);
        View categories = results.findViewById(R.id.searchCategoriesContainer);
        await(() -> names.getVisibility() == View.GONE && categories.getVisibility() == View.GONE);
        screenshot(results, "search-no-result");
        assertTrue(results.findViewById(R.id.searchNoResultTV).isShown());
    }

    @Test
    public void categoriesFoundAfterASearchWithoutAreShown() throws Exception {
        ActivityController<SearchResultsActivity> screen = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("Xq")).setup();
        SearchResultsActivity results = screen.get();
        View categories = results.findViewById(R.id.searchCategoriesContainer);
        await(() -> categories.getVisibility() == View.GONE);
        screen.newIntent(searchIntent("bi"));
        await(() -> results.categoryResultsList.getAdapter() != null);
        assertEquals(View.VISIBLE, categories.getVisibility());
    }

    @Test
    public void aSearchWithoutNamesExportsNoneOfTheSearchBefore() throws Exception {
        SydetecApp.session.prefs.edit().putString("ShareNameListSize", "50").apply();
        ActivityController<SearchResultsActivity> screen = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("ar")).setup();
        SearchResultsActivity results = screen.get();
        await(() -> results.searchResults != null && results.categoryResultsList.getAdapter() != null);
        screen.newIntent(searchIntent("Xq"));
        // The categories are answered after the names.
        View categories = results.findViewById(R.id.searchCategoriesContainer);
        await(() -> categories.getVisibility() == View.GONE);
        shadowOf(results).clickMenuItem(R.id.ic_share_pdf);
        await(() -> results.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSearchInAReleaseBuildLogsNoRequest() throws Exception {
        // Aarav is found by the server only.
        namesShownUntil(Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("ar")).create().get(), names -> names.contains("Aarav"));
        assertTrue(ShadowLog.getLogsForTag("OkHttp").toString(), ShadowLog.getLogsForTag("OkHttp").isEmpty());
    }

    @Test
    public void searchingTheSameTextAgainKeepsOneHistoryRow() throws Exception {
        ActivityController<SearchResultsActivity> screen = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("Noor")).setup();
        SearchResultsActivity results = screen.get();
        await(() -> results.nameAdapter != null);
        long first = history().get(0).getCreatedOn();
        Thread.sleep(5);
        screen.newIntent(searchIntent("noah"));
        screen.newIntent(searchIntent("Noor"));
        await(() -> history().size() == 2 && history().get(0).getCreatedOn() > first);
        List<SearchHistory> rows = history();
        assertEquals("Noor", rows.get(0).getSearchDetails());
        assertEquals("noah", rows.get(1).getSearchDetails());
    }

    @Test
    public void twoRecentSearchesDeletedInQuickSuccessionAreBothGone() throws Exception {
        ActivityController<SearchResultsActivity> screen = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("Noor")).setup();
        await(() -> screen.get().nameAdapter != null);
        screen.newIntent(searchIntent("noah"));
        await(() -> history().size() == 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView recent = search.recentSearchesRecyclerView;
        await(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibDeleteRecentSearch).performClick();
        recent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ibDeleteRecentSearch).performClick();
        await(() -> recent.getAdapter().getItemCount() == 0);
        assertEquals(0, history().size());
    }

    @Test
    public void categorySearchKeepsOnlyCategoriesOfThePreferences() throws Exception {
        assertEquals(Arrays.asList("Arabic", "Punjabi"), categoriesFound("bi"));
        // Religion Muslim (14): Punjabi is a Sikh (15) category.
        SydetecApp.session.setReligionIds(Arrays.asList(14));
        assertEquals(Arrays.asList("Arabic"), categoriesFound("bi"));
        // Region South India (21): Punjabi is North Indian (20); Arabic has no region.
        SydetecApp.session.setReligionIds(Arrays.asList(14, 15));
        SydetecApp.session.setRegionIds(Arrays.asList(21));
        assertEquals(Arrays.asList("Arabic"), categoriesFound("bi"));
        SydetecApp.session.setRegionIds(Arrays.asList(20, 21));
        assertEquals(Arrays.asList("Arabic", "Punjabi"), categoriesFound("bi"));
    }

    @Test
    public void aParentCategoryOpensTheCategoriesTabWithItExpanded() throws Exception {
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent("Reli")).setup().get();
        await(() -> results.categoryResultsList.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        int religion = categoryNames(results).indexOf("Religion");
        results.categoryResultsList.findViewHolderForAdapterPosition(religion).itemView.findViewById(R.id.lblRecentSearchName).performClick();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, nextStarted()).setup().get();
        // Religion is the tab's first row.
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof CategoriesFragment);
        RecyclerView rows = ((CategoriesFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container)).recyclerView;
        await(() -> rows.findViewHolderForAdapterPosition(0) != null
                && ((CategoryAdapter.CategoryViewHolder) rows.findViewHolderForAdapterPosition(0)).subRecycler.getVisibility() == View.VISIBLE);
        assertEquals("Religion", ((CategoryAdapter.CategoryViewHolder) rows.findViewHolderForAdapterPosition(0)).topText.getText().toString());
        screenshot(home, "search-parent-category");
    }

    private List<String> categoriesFound(String query) {
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, searchIntent(query)).setup().get();
        View container = results.findViewById(R.id.searchCategoriesContainer);
        await(() -> results.categoryResultsList.getAdapter() != null || container.getVisibility() == View.GONE);
        return results.categoryResultsList.getAdapter() == null ? new ArrayList<>() : categoryNames(results);
    }

    private static List<String> categoryNames(SearchResultsActivity results) {
        List<String> names = new ArrayList<>();
        for (Category category : ((SearchCategoryAdapter) results.categoryResultsList.getAdapter()).categories) {
            names.add(category.getName());
        }
        return names;
    }

    /** Runs the main looper one task at a time and notes each name list the screen shows. */
    private static List<List<String>> namesShownUntil(SearchResultsActivity results, java.util.function.Predicate<List<String>> last) throws Exception {
        List<List<String>> shown = new ArrayList<>();
        Object adapter = null;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && (shown.isEmpty() || !last.test(shown.get(shown.size() - 1)))) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            if (results.nameAdapter != null && results.nameAdapter != adapter) {
                adapter = results.nameAdapter;
                List<String> names = new ArrayList<>();
                for (BabyName name : results.nameAdapter.names) {
                    names.add(name.getBabyName());
                }
                shown.add(names);
            }
        }
        assertTrue("names shown: " + shown, !shown.isEmpty() && last.test(shown.get(shown.size() - 1)));
        return shown;
    }

    private static Intent searchIntent(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setClass(RuntimeEnvironment.getApplication(), SearchResultsActivity.class);
        intent.putExtra(SearchManager.QUERY, query);
        return intent;
    }

    /** The search history, newest first, read off the main thread as Room requires. */
    private static List<SearchHistory> history() {
        Callable<List<SearchHistory>> read = () -> SydetecApp.database.getSearchHistoryDao().getAll();
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What SearchManager.getSearchableInfo gives a device for SearchActivity, read the same way
     * from the manifest (its default_searchable, and that activity's searchable XML); Robolectric's
     * SearchManager gives none, so the SearchView would start no search.
     */
    private static SearchableInfo searchableInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        String target = packages.getActivityInfo(new ComponentName(context, SearchActivity.class), PackageManager.GET_META_DATA)
                .metaData.getString("android.app.default_searchable");
        ComponentName searchable = new ComponentName(context.getPackageName(), target.startsWith(".") ? context.getPackageName() + target : target);
        ActivityInfo info = packages.getActivityInfo(searchable, PackageManager.GET_META_DATA);
        XmlPullParser xml = context.getResources().getXml(info.metaData.getInt("android.app.searchable"));
        Method parse = SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class, XmlPullParser.class, ComponentName.class);
        parse.setAccessible(true);
        return (SearchableInfo) parse.invoke(null, context, xml, searchable);
    }
}
