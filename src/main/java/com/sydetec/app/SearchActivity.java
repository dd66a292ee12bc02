/*
 * Search screen: a SearchView tied to the system searchable configuration, a chip group of popular
 * names and a list of recent searches. onCreate configures the view and starts two background
 * loads, LoadPopularSearchesTask and LoadSearchHistoryTask; onRestart reruns only the history
 * load. The popular task takes the first category matching a PopularSearches pattern, selects
 * every name tagged with it, and turns each name into a colored chip whose tap runs a search
 * through popularSearch. The suggestion and query listeners return false, so the SearchView keeps
 * its default handling of both.
 */
package com.sydetec.app;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.babyname.dao.BabyNameDaoImpl;
import app.babyname.dao.CategoryDaoImpl;
import app.ui.LoadSearchHistoryTask;
import app.ui.PopularSearchClickListener;

public class SearchActivity extends AppCompatActivity {


    public SearchView searchView;

    public RecyclerView  recentSearchesRecyclerView;

    public ChipGroup popularSearchChips;

    public SimpleCursorAdapter suggestionsAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = findViewById(R.id.searchViewWidget);
        searchView.requestFocus();
        // Ties the view to this activity's searchable configuration, so submitting a query goes
        // through the platform search flow.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Maps the cursor's name column to text1 in each suggestion row. The adapter starts with a
        // null cursor, so no suggestions appear until it is given one.
        String[] columnNames = {"name"};

        int[] viewIds = {android.R.id.text1};
        // The adapter registers a content observer on the cursor it is given.
        suggestionsAdapter = new SimpleCursorAdapter(this, R.layout.list_item_search_suggestion, null, columnNames, viewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        searchView.setSuggestionsAdapter(suggestionsAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Returning false from both callbacks lets the SearchView apply its default action
                // for the chosen suggestion.
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                return false;
            }
        });

        // search_src_text is the SearchView's inner text field; styling it directly sets the hint
        // and text colors the widget does not expose.
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHint("Search");
        editText.setHintTextColor(getResources().getColor(android.R.color.darker_gray));
        editText.setTextColor(getResources().getColor(android.R.color.black));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView, which hands the query to
                // the searchable activity.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        popularSearchChips = findViewById(R.id.chipGroupPopularSearches);
        recentSearchesRecyclerView = findViewById(R.id.rvRecentSearches);
        LoadPopularSearchesTask loadPopularSearchesTask = new LoadPopularSearchesTask();
        loadPopularSearchesTask.execute();
        LoadSearchHistoryTask loadSearchHistoryTask = new LoadSearchHistoryTask(this);
        // Runs alongside the popular-searches load; the two tasks do not depend on each other.
        loadSearchHistoryTask.execute();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only recent searches are reloaded on return; popular chips are added once, so repeating
        // that load would add duplicate chips.
        LoadSearchHistoryTask loadSearchHistoryTask = new LoadSearchHistoryTask(this);
        loadSearchHistoryTask.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called with a tapped chip, which must be an AppCompatTextView or the cast throws. Passing
     * true to setQuery submits the chip's text at once, as if the user had typed it and pressed
     * search.
     */
    public void popularSearch(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) view;
        String query = appCompatTextView.getText().toString();
        searchView.setQuery(query, true);
    }

    public class LoadPopularSearchesTask extends AsyncTask<Void, Void, List<BabyName>> {
        /**
         * Outer activity, exposed to objects given this task instead of the activity, such as the
         * chip click listener.
         */
        public final SearchActivity activity = SearchActivity.this;

        @Override
        protected List<BabyName> doInBackground(Void... params) {
            List<BabyName> allNames = new ArrayList<>();
            CategoryDaoImpl categoryDao = (CategoryDaoImpl) SydetecApp.database.getCategoryDao();
            // Looks up categories with a LIKE pattern; only the first match is used below.
            List<Category> categories = categoryDao.getByParentId("%PopularSearches,%");
            if (categories.size() > 0) {
                List<String> popularSearches = new ArrayList<>();
                // Builds one LIKE pattern from that category's id. For id 12 it is "%C12,%", which
                // matches any NameCategoryIDs text containing C12 followed by a comma, such as
                // "C3,C12,".
                popularSearches.add("%C" + categories.get(0).getCategoryID() + ",%");
                BabyNameDaoImpl babyNameDao = (BabyNameDaoImpl) SydetecApp.database.getBabyNameDao();
                // One LIKE placeholder per category pattern
                StringBuilder builder = new StringBuilder();
                builder.append("SELECT ");
                builder.append("*");
                builder.append(" FROM BabyName WHERE NameCategoryIDs LIKE (");
                // With the single pattern this yields "LIKE (?)"; the slot count passed to acquire
                // must match the number of placeholders.
                int patternCount = popularSearches.size();
                StringUtil.appendPlaceholders(builder, patternCount);
                builder.append(") ORDER BY Name COLLATE NOCASE ASC ");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), patternCount);
                // Room bind indexes start at 1, not 0.
                int argIndex = 1;
                for (String pattern : popularSearches) {
                    if (pattern == null) {
                        query.bindNull(argIndex);
                    } else {
                        query.bindString(argIndex, pattern);
                    }
                    argIndex++;
                }
                // Throws on the main thread; doInBackground runs on a worker, so this holds.
                babyNameDao.__db.assertNotMainThread();
                Cursor cursor = DBUtil.query(babyNameDao.__db, query, false, null);
                List<BabyName> popularSearchNames;
                try {
                    // Each lookup throws if the column is missing, and the finally block still
                    // closes the cursor and returns the query to Room's pool.
                    int nameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "NameID");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int meaningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Meaning");
                    int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Gender");
                    int lengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Length");
                    int godNameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "GodNameId");
                    int createdByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedBy");
                    int createdOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
                    int modifiedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedOn");
                    int noOfViewsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "NoOfViews");
                    int noOfFavouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "NoOfFavourite");
                    int variantNameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "VariantNameId");
                    int religionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Religion");
                    int popularityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Popularity");
                    int downColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Down");
                    int varientOfColumn = CursorUtil.getColumnIndexOrThrow(cursor, "VarientOf");
                    int nameCategoryIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "NameCategoryIDs");
                    int rashiIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "RashiId");
                    int numerologyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Numerology");
                    int nakshatraIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "NakshatraId");
                    int metaphone1Column = CursorUtil.getColumnIndexOrThrow(cursor, "Metaphone1");
                    int metaphone2Column = CursorUtil.getColumnIndexOrThrow(cursor, "metaphone2");
                    int isFavouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "IsFavourite");
                    int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                    int modifiedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedBy");
                    popularSearchNames = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BabyName name = new BabyName();
                        name.setNameId(cursor.getInt(nameIdColumn));
                        name.setBabyName(cursor.getString(nameColumn));
                        name.setMeaning(cursor.getString(meaningColumn));
                        name.setBabyGender(cursor.getInt(genderColumn));
                        name.setLength(cursor.getInt(lengthColumn));
                        name.setGodNameId(cursor.getString(godNameIdColumn));
                        name.setCreatedBy(cursor.getString(createdByColumn));
                        // The isNull check keeps a missing timestamp as null rather than 0.
                        name.setCreatedOn(cursor.isNull(createdOnColumn) ? null : Long.valueOf(cursor.getLong(createdOnColumn)));
                        name.setModifiedOn(cursor.isNull(modifiedOnColumn) ? null : Long.valueOf(cursor.getLong(modifiedOnColumn)));
                        name.setNoOfViews(cursor.getInt(noOfViewsColumn));
                        name.setNoOfFavourite(cursor.getInt(noOfFavouriteColumn));
                        name.setVariantNameId(cursor.getInt(variantNameIdColumn));
                        name.setReligion(cursor.getString(religionColumn));
                        name.setPopularity(cursor.getInt(popularityColumn));
                        name.setDown(cursor.getInt(downColumn));
                        name.setVarientOf(cursor.getString(varientOfColumn));
                        String categoryIds = cursor.getString(nameCategoryIdsColumn);
                        // The column stores category ids as one string, which the DAO's converter
                        // turns into the model's list form.
                        name.setNameCategoryIDs(babyNameDao.__listConverter.fromCsv(categoryIds));
                        name.setRashiId(cursor.getInt(rashiIdColumn));
                        name.setNumerology(cursor.getInt(numerologyColumn));
                        name.setNakshatraId(cursor.getInt(nakshatraIdColumn));
                        name.setMetaphone1(cursor.getString(metaphone1Column));
                        name.setMetaphone2(cursor.getString(metaphone2Column));
                        // Nonzero integers count as true, since SQLite has no boolean type.
                        name.setFavourite(cursor.getInt(isFavouriteColumn) != 0);
                        name.setActive(cursor.getInt(isActiveColumn) != 0);
                        name.setModifiedBy(cursor.getString(modifiedByColumn));
                        popularSearchNames.add(name);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                allNames.addAll(popularSearchNames);
            }
            // Empty when no category matched, which makes onPostExecute hide the whole section.
            return allNames;
        }

        @Override
        protected void onPostExecute(List<BabyName> allNames) {
            int listCount = allNames.size();
            if (listCount > 0) {
                int colorIndex = 0;
                for (int nameIndex = 0; nameIndex < listCount; nameIndex++) {
                    // Wraps the color index at the array's length, so colors repeat in order; with
                    // 3 colors and 5 names the chips use colors 0, 1, 2, 0, 1.
                    if (colorIndex == getResources().getIntArray(R.array.custom_color_array).length) {
                        colorIndex = 0;
                    }
                    LayoutInflater layoutInflater = LayoutInflater.from(SearchActivity.this);
                    // Inflated against the chip group so layout parameters resolve, but not
                    // attached; the chip is added explicitly below.
                    View popularSearchView = layoutInflater.inflate(R.layout.chip_item_popular_search, popularSearchChips, false);
                    AppCompatTextView chip = popularSearchView.findViewById(R.id.chipPopularSearchName);
                    chip.setText(allNames.get(nameIndex).getBabyName());
                    GradientDrawable backdrop = new GradientDrawable();
                    backdrop.setShape(GradientDrawable.RECTANGLE);
                    backdrop.setColor(getResources().getIntArray(R.array.custom_color_array)[colorIndex]);
                    // A 50-pixel corner radius on a rectangle makes short chips look pill-shaped.
                    backdrop.setCornerRadius(50);
                    chip.setBackground(backdrop);
                    popularSearchChips.addView(chip);
                    // The listener is given this task, whose activity field leads back to
                    // popularSearch.
                    chip.setOnClickListener(new PopularSearchClickListener(this));
                    colorIndex++;

                }
            } else {
                // With no popular names, the whole container is hidden instead of showing an empty
                // chip group.
                findViewById(R.id.popularSearchContainer).setVisibility(View.GONE);
            }
        }
    }





}
