/*
 * Shows the user's favourite lists in three parts: the match list with its name count, the shared
 * lists and the user's own lists. Each part is filled by its own AsyncTask: the database is read
 * in doInBackground, and the views are set in onPostExecute. onCreateView builds the views and
 * starts all three loads, and onResume starts them again. It also handles an incoming shared-list
 * link once and loads an interstitial ad for signed-in users. Static fields expose the fragment
 * and its activity to adapters and other screens.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.favourites.FavCategoryAdapter;
import app.favourites.FavoriteFolderAdapter;
import app.filter.ModelTag;
import app.babyname.dao.UserFavCategoryDaoImpl;
import app.ui.util.Marker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.UserFavCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouriteFragment extends Fragment implements Marker {
    /**
     * This is set in onCreateView and passed to FavCategoryAdapter as its context.
     */
    public static FragmentActivity fragmentActivity;
    public RecyclerView myListRecyclerView;
    public RecyclerView sharedRecyclerView;
    public LinearLayout matchLayout;
    /**
     * This is only read here, and cast to HomePageActivity to refresh favourites after the custom
     * lists load.
     */
    public static ModelTag homeActivity;

    public InterstitialAd interstitialAd = null;
    public AppCompatTextView matchTextView;
    public AppCompatTextView totalNamesTextView;
    /**
     * instance is set at the end of onCreateView. The custom-list task reads it in onPostExecute,
     * which runs on the UI thread only after onCreateView has returned, so it is already set
     * there.
     */
    public static FavouriteFragment instance;
    /**
     * Written on the background thread by the match loader and read in its onPostExecute. It is
     * null when the user has no match list.
     */
    public UserFavCategory matchCategory;
    public AppCompatImageView refreshButton;
    public ProgressDialog progressDialog;
    /**
     * Pixel sizes, truncated from getDimension's float by the int cast, so 13.5 becomes 13. The
     * spacing decorations receive the fragment itself.
     */
    public int itemSpacing;
    public int spacing10;
    public View rootView;

    /**
     * The fragment registers itself with HomePageActivity as soon as it is constructed, before any
     * view exists.
     */
    public FavouriteFragment() {
        HomePageActivity.favouriteScreen = this;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        this.progressDialog = new ProgressDialog(this.getContext());
        FavouriteFragment.fragmentActivity = this.getActivity();
        // Not cancelable, so once shown it stays until code dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Please Wait...");

        rootView = layoutInflater.inflate(R.layout.fragment_favourite, viewGroup, false);
        matchLayout = rootView.findViewById(R.id.its_match_layout);
        matchTextView = rootView.findViewById(R.id.its_match_textView);
        totalNamesTextView = rootView.findViewById(R.id.total_names_textView);
        myListRecyclerView = rootView.findViewById(R.id.mylist_recyclerView);
        sharedRecyclerView = rootView.findViewById(R.id.shared_recyclerView);
        itemSpacing = (int) this.getResources().getDimension(R.dimen.rv_5);
        spacing10 = (int) this.getResources().getDimension(R.dimen.rv_10);

        refreshButton = rootView.findViewById(R.id.refresh_data);
        // The listener holds this fragment, so a refresh can reach its loaders.
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // The ad is only requested for signed-in sessions; otherwise interstitialAd stays null.
        if (SydetecApp.session.isLoggedIn()) {
            // Load the favourites-page ad
            interstitialAd = new InterstitialAd(rootView.getContext());
            // The ad unit id is read from resources, and the ad is only loaded here; showing it
            // happens elsewhere.
            interstitialAd.setAdUnitId(rootView.getContext().getString(R.string.INTR_FavListPage));
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = adBuilder.build();
            interstitialAd.loadAd(adRequest);
        }

        // onResume follows onCreateView, so on first display each loader runs twice. Both runs
        // write the same views.
        loadMatchCategories();

        matchLayout.setOnClickListener(new MyListClickListener(this));
        loadSharedCategories();
        loadCustomCategories();

        instance = this;

        // A shared list's link "<creator's user id>/<folder id>" (ShareFavoriteClickListener) maps
        // the folder to this user on the server and brings its names in, once.
        android.net.Uri sharedLink = getActivity().getIntent().getData();
        if (sharedLink != null) {
            // The data is cleared before it is processed, so later recreations of the fragment
            // with the same intent do not map the folder again.
            getActivity().getIntent().setData(null);
            String[] ids = sharedLink.getLastPathSegment().split("/");
            // ids[0] is the creator's user id and ids[1] is the folder id. parseInt throws
            // NumberFormatException if either part is not a number, and a missing second part
            // throws ArrayIndexOutOfBoundsException.
            new SharedFolderMappingTask(this, Integer.parseInt(ids[0]), Integer.parseInt(ids[1])).execute();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception from selecting the tab is logged at debug level and swallowed, so the
        // reloads below still run.
        try {
            HomePageActivity.bottomNavigation.setSelectedItemId(R.id.navigation_favourites);
        } catch (Exception e) {
            Log.d("FavFrag:", "onResume:" + e.getLocalizedMessage());
        }

        loadMatchCategories();
        loadSharedCategories();
        loadCustomCategories();
    }

    /**
     * Loads the user's "Custom" lists and shows them in a grid, with the list named "All Favourite
     * Names" moved to the front.
     */
    public final void loadCustomCategories() {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, String, List<UserFavCategory>> loadCustomCategories = new AsyncTask<Void, String, List<UserFavCategory>>() {
            @Override
            public List<UserFavCategory> doInBackground(Void... voids) {
                // Create List of Custom fav category

                final int userId = SydetecApp.session.getLoggedInUserId();
                List<UserFavCategory> categories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", userId);

                if (categories.size() > 0) {
                    int defaultIndex = 0;
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).getName().equalsIgnoreCase("All Favourite Names")) {
                            defaultIndex = i;
                            break;
                        }
                    }
                    // Swap, not move. [A, B, All] becomes [All, B, A], so the list that was first
                    // takes the old slot of the default list. With no match, defaultIndex stays 0
                    // and swap(0, 0) changes nothing.
                    Collections.swap(categories, 0, defaultIndex);
                    return categories;
                }
                return categories;
            }

            @Override
            public void onPostExecute(List<UserFavCategory> categories) {
                if (categories != null && categories.size() > 0) {
                    myListRecyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is created on every load, so the grid always reflects the
                    // latest query.
                    myListRecyclerView.setAdapter(new FavCategoryAdapter(categories, fragmentActivity, instance));
                    // The count check keeps repeated loads from stacking decorations, which would
                    // add the spacing again each time.
                    if (myListRecyclerView.getItemDecorationCount() == 0) {
                        myListRecyclerView.addItemDecoration(new GridSpacingDecoration(FavouriteFragment.this));
                    }
                    // This runs only after a non-empty load, so the home page is not refreshed
                    // when the user has no custom lists.
                    if (homeActivity != null) {
                        ((HomePageActivity) homeActivity).refreshFavourites();
                    }
                } else {
                    // When the list is empty it is hidden; a later non-empty load shows it again.
                    myListRecyclerView.setVisibility(View.GONE);
                }
            }
        };

        loadCustomCategories.execute();
    }


    /**
     * Counts the names in the user's first "Match" list and shows that count with the list's name.
     */
    public final void loadMatchCategories() {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, String, Integer> loadMatchCategories = new AsyncTask<Void, String, Integer>() {
            @Override
            public Integer doInBackground(Void... voids) {
                // Create List of Match fav category
                final int userId = SydetecApp.session.getLoggedInUserId();
                List<UserFavCategory> categories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Match", userId);
                if (categories.size() > 0) {
                    matchCategory = categories.get(0);
                    // The count is the size of the full favourites list for that category. For
                    // example, 3 rows give the label "3 names".
                    return SydetecApp.database.getFavouritesDao().getFavouritesByCategory(matchCategory.getFavCategoryID(), userId).size();
                } else {
                    // With no match list the label shows "0 names", and matchCategory is
                    // cleared.
                    matchCategory = null;
                    return 0;
                }
            }

            @Override
            public void onPostExecute(Integer totalNames) {
                String text = totalNames + " names";
                totalNamesTextView.setText(text);
                // The match name is only written when a match list exists. Otherwise the title
                // keeps its previous text, and only the count changes to 0.
                if (matchCategory != null && matchTextView != null) {
                    matchTextView.setText(matchCategory.getName());
                }
            }
        };

        loadMatchCategories.execute();
    }

    /**
     * Reads the user's "Shared" lists with a hand-built Room query, newest CreatedOn first, and
     * shows them with a section title.
     */
    public final void loadSharedCategories() {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, String, List<UserFavCategory>> loadSharedCategories = new AsyncTask<Void, String, List<UserFavCategory>>() {
            @Override
            public List<UserFavCategory> doInBackground(Void... voids) {
                // create list of Shared Categories
                final int userId = SydetecApp.session.getLoggedInUserId();
                UserFavCategoryDaoImpl dao = (UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao();
                // The 2 given to acquire is the number of bound arguments, matching the two ?
                // placeholders.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserFavCategory WHERE Type LIKE ? AND UserId = ? ORDER BY CreatedOn DESC",
                        2);
                // LIKE without wildcards matches "Shared" as a whole, ignoring ASCII case in
                // SQLite.
                query.bindString(1, "Shared");
                query.bindLong(2, userId);
                // This throws if it is called on the main thread. doInBackground runs on a worker
                // thread, so the check passes.
                dao.database.assertNotMainThread();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                List<UserFavCategory> categories;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing. The finally block still closes the cursor and releases the query.
                    int favCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FavCategoryID");
                    int favFolderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FavFolderId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Type");
                    int colorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ColorID");
                    int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
                    int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedOn");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserId");
                    // The list is sized to the row count so that adding rows does not make it
                    // grow.
                    categories = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        UserFavCategory category = new UserFavCategory();
                        category.setFavCategoryID(cursor.getInt(favCategoryIdIndex));
                        category.setFavFolderId(cursor.getInt(favFolderIdIndex));
                        category.setName(cursor.getString(nameIndex));
                        category.setDescription(cursor.getString(descriptionIndex));
                        category.setType(cursor.getString(typeIndex));
                        category.setColor(cursor.getInt(colorIdIndex));
                        // CreatedOn and ModifiedOn may be NULL, so they map to null Longs instead
                        // of 0.
                        category.setCreatedOn(cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex)));
                        category.setModifiedOn(cursor.isNull(modifiedOnIndex) ? null : Long.valueOf(cursor.getLong(modifiedOnIndex)));
                        category.setUserId(cursor.getInt(userIdIndex));
                        categories.add(category);
                    }
                } finally {
                    cursor.close();
                    // release returns the query object to Room's shared pool, so it must not be
                    // used after this.
                    query.release();
                }
                return categories;
            }

            @Override
            public void onPostExecute(List<UserFavCategory> categories) {
                if (categories != null && categories.size() > 0) {
                    rootView.findViewById(R.id.lblfavSharedListTitle).setVisibility(View.VISIBLE);
                    sharedRecyclerView.setAdapter(new FavoriteFolderAdapter(categories, rootView.getContext()));
                    // The decoration is added once, so repeated loads keep the same spacing.
                    if (sharedRecyclerView.getItemDecorationCount() == 0) {
                        sharedRecyclerView.addItemDecoration(new SharedListSpacingDecoration(FavouriteFragment.this));
                    }
                } else {
                    // When there are no shared lists, only the section title is hidden.
                    rootView.findViewById(R.id.lblfavSharedListTitle).setVisibility(View.GONE);
                }
            }
        };

        loadSharedCategories.execute();
    }
}
