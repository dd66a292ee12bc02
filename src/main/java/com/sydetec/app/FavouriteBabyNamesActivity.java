/*
 * Shows the favourite names saved under one category for the logged-in user and lets the user like
 * or unlike names in that list. onCreate reads the category id from the "val" intent extra, loads
 * the favourite rows and their BabyName records in a background AsyncTask, and binds them to
 * itsMatchRV on the main thread. Liking a name loads the user's "Custom" categories off the main
 * thread, then either shows a popup for choosing lists or saves straight away through
 * AddFavouriteNameTask. Unliking deletes the row, then refreshes the home screen through the
 * static homeListener and redraws the visible list.
 */
package com.sydetec.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.favourites.BabyNameAdapter;
import app.favourites.FavouriteListAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.ui.util.UIUtility;
import app.ui.AddFavouriteNameTask;
import app.ui.CancelFavouritesDialogClickListener;
import app.ui.FavouriteSaveListener;
import app.ui.LoadFavouriteCategoriesTask;
import app.ui.OpenNewListClickListener;
import app.ui.ListSpacingDecoration;

public class FavouriteBabyNamesActivity extends AppCompatActivity implements BabyNameListener {

    /**
     * Filled on a background thread by onNameLiked and then read on the main thread when the
     * category popup is built.
     */
    public List<UserFavCategory> favCategories;
    public RecyclerView favCategoryRV;
    public FavouriteListAdapter categoryAdapter;
    /**
     * Static, so it outlives this activity. onNameUnliked casts it to HomePageActivity, so any
     * value stored here must be a HomePageActivity or that cast throws.
     */
    public static ModelTag homeListener;
    /**
     * Kept after show() so onResume can tell whether the category popup is still open.
     */
    public AlertDialog favouritePopupDialog;
    public RecyclerView itsMatchRV;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed(), so the session's list type is reset to "Custom" as
        // this screen closes.
        SydetecApp.session.setFavNameListType("Custom");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the categories only when the popup is showing as the activity comes back to the
        // foreground; otherwise nothing is fetched.
        if (favouritePopupDialog != null && favouritePopupDialog.isShowing()) {
            new LoadFavouriteCategoriesTask(this).execute();
        }
    }

    @Override
    public void onNameUnliked(final BabyName babyName) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread. Only the name id and the user id are passed; no
                // category id is given.
                SydetecApp.database.getFavouritesDao().deleteByNameAndUserId(babyName.getNameId(), SydetecApp.session.getLoggedInUserId());
                return null;
            }

            @Override
            protected void onPostExecute(final Void aVoid) {
                if (homeListener != null) {
                    ((HomePageActivity) homeListener).refreshFavourites();
                }
                // Only redraws the current adapter. The list behind it is not reloaded here.
                if (itsMatchRV != null && itsMatchRV.getAdapter() != null) {
                    itsMatchRV.getAdapter().notifyDataSetChanged();
                }
                UIUtility.showSnackBar(FavouriteBabyNamesActivity.this, itsMatchRV, getString(R.string.removed_from_fav));
            }
        }.execute();
    }

    @Override
    public void onNameLiked(final BabyName babyName) {
        new AsyncTask<Void, Void, Void>() {
            public static final int DEFAULT_INDEX = 0;

            @Override
            protected Void doInBackground(Void... params) {
                // The result goes into the shared field so that onPostExecute, on the main thread,
                // can build the popup from it.
                favCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom"
                        , SydetecApp.session.getLoggedInUserId());
                if (favCategories != null && favCategories.size() > 0) {
                    int i;
                    // Finds the index of "All Favourite Names", ignoring case. For [A, All
                    // Favourite Names, B], i becomes 1 and the swap gives [All Favourite Names, A,
                    // B].
                    for (i = 0; i < favCategories.size(); i++) {
                        if (favCategories.get(i).getName().equalsIgnoreCase(
                                "All Favourite Names")) {
                            break;
                        }
                    }
                    // not found: leave the order unchanged
                    if (i >= favCategories.size()) {
                        i = DEFAULT_INDEX;
                    }

                    //swap all category to index 0
                    Collections.swap(favCategories, DEFAULT_INDEX, i);
                }
                return null;
            }

            @Override
            protected void onPostExecute(final Void aVoid) {
                // The popup appears only with two or more categories. With null, zero or one
                // category, the name is saved directly by AddFavouriteNameTask.
                if (favCategories != null && favCategories.size() > 1) {
                    View view = LayoutInflater.from(FavouriteBabyNamesActivity.this).inflate(R.layout
                            .layout_favourite_popup, null);
                    favCategoryRV = view.findViewById(R.id.favCategoryRV);
                    TextView addNewListTextView = view.findViewById(R.id.addNewListTV);
                    // The adapter gets the reordered list, so the "All Favourite Names" category,
                    // when present, is shown first.
                    categoryAdapter = new FavouriteListAdapter(favCategories);
                    favCategoryRV.setAdapter(categoryAdapter);
                    addNewListTextView.setOnClickListener(new OpenNewListClickListener(FavouriteBabyNamesActivity.this));
                    AlertDialog.Builder builder = new AlertDialog.Builder(FavouriteBabyNamesActivity.this);
                    builder.setView(view);
                    String confirmText = favCategories != null && favCategories.size() > 0
                            ? "CONFIRM" : "Add to Default List";
                    // The save listener receives this activity and the liked name, and it runs
                    // when the positive button is pressed.
                    builder.setPositiveButton(confirmText, new FavouriteSaveListener(FavouriteBabyNamesActivity.this, babyName));
                    builder.setNegativeButton("CANCEL", CancelFavouritesDialogClickListener.INSTANCE);
                    favouritePopupDialog = builder.create();
                    favouritePopupDialog.show();
                } else {
                    new AddFavouriteNameTask(FavouriteBabyNamesActivity.this, babyName).execute();
                }
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_baby_names);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar title comes from the "text" extra of the launching intent.
        String name = getIntent().getStringExtra("text");
        setTitle(name);
        itsMatchRV = findViewById(R.id.its_match_recyclerView);
        // Read on the main thread before the task starts and captured as final for onPostExecute.
        final int padding = (int) getResources().getDimension(R.dimen.rv_5);
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                ArrayList<BabyName> favouriteNames = new ArrayList<>();
                // The category id comes from the "val" extra and defaults to 0 when the extra is
                // absent.
                List<UserFavourites> favourites = SydetecApp.database.getFavouritesDao()
                        .getFavouritesByCategory(getIntent().getIntExtra("val", 0)
                                , SydetecApp.session.getLoggedInUserId());
                // Makes one findById lookup per favourite row, so the names keep the order of the
                // rows.
                for (UserFavourites favourite : favourites) {
                    favouriteNames.add(SydetecApp.database.getBabyNameDao().findById(favourite.getNameID()));
                }
                return favouriteNames;
            }

            @Override
            protected void onPostExecute(Object favouriteNames) {
                // The unchecked cast holds because doInBackground always returns an
                // ArrayList<BabyName>.
                itsMatchRV.setAdapter(new BabyNameAdapter((List<BabyName>) favouriteNames
                        , FavouriteBabyNamesActivity.this, FavouriteBabyNamesActivity.this));
                itsMatchRV.addItemDecoration(new ListSpacingDecoration(this, padding));
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.its_match_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes the activity. The method returns true for every item, so no item reaches the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

}
