/*
 * Shows the user's recent names, highest id first, and lets them like or unlike each one.
 * loadRecentNames reads the RecentBabyName table on a background thread, copies each row into a
 * BabyName and gives the list to BabyNameAdapter with this activity as the BabyNameListener; it
 * runs on create, on restart and after each unlike. Liking loads the user's custom favourite lists
 * and either opens a list-picker dialog or adds the name at once. Unliking deletes the favourite
 * row, syncs the change and refreshes the home screen. The two nested task classes expose this
 * activity to the listeners and decoration built around them.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.RecentBabyName;
import com.sydetec.app.model.UserFavCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.favourites.BabyNameAdapter;
import app.favourites.FavouriteListAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.babyname.dao.RecentBabyNameDaoImpl;
import app.ui.util.UIUtility;
import app.ui.RecentNameItemDecoration;
import app.ui.UnlikeSyncCallback;
import app.ui.AddRecentToFavouritesTask;
import app.ui.OpenNewListFromRecentClickListener;
import app.ui.CancelRecentDialogClickListener;
import app.ui.AddRecentToFavouritesDialogListener;

public class RecentBabyNameActivity extends AppCompatActivity implements BabyNameListener {


    /**
     * Built in onCreate as a wait dialog the user cannot cancel, and left public for code that
     * holds this activity.
     */
    public ProgressDialog progressDialog;

    /**
     * Static, so it outlives any one instance; onNameUnliked casts it to HomePageActivity, so it
     * must hold one before an unlike finishes or the cast throws.
     */
    public static ModelTag homeActivity;

    public RecyclerView myListRecyclerView;
    public FavouriteListAdapter favCategoryAdapter;

    public RecyclerView favCategoryRecyclerView;
    /**
     * Filled on a worker thread by the like task and read back in its onPostExecute; the picker
     * adapter shows this same list object.
     */
    public List<UserFavCategory> favCategories;

    /**
     * Picker dialog from the latest like; it is replaced each time a like finds two or more lists.
     */
    public AlertDialog favCategoryPopup;

    public AppCompatTextView noMatchLabel;


    /**
     * Pixel size of the rv_5 dimension, truncated to an int by the cast.
     */
    public int itemSpacing;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_baby_name);
        // Row spacing, read by RecentNameItemDecoration through the load task.
        itemSpacing = (int) getResources().getDimension(R.dimen.rv_5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        myListRecyclerView = findViewById(R.id.my_list_recyclerView);
        noMatchLabel = findViewById(R.id.lblNoMatchNamesFound);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.recent));
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        loadRecentNames();
    }

    /**
     * Each call starts a fresh task, so a reload always reflects the table as it is now; the
     * decoration check below keeps repeated reloads from stacking spacing.
     */
    public final void loadRecentNames() {
        AsyncTask<Void, Void, List<RecentBabyName>> loadTask = new RecentNamesLoadTask() {
            @Override
            protected List<RecentBabyName> doInBackground(Void... params) {
                // Runs the recent names query directly on the DAO's database
                RecentBabyNameDaoImpl recentDao = (RecentBabyNameDaoImpl) SydetecApp.database.getRecentBabyNameDao();
                // The query takes no arguments, so zero bind slots are acquired; ordering by id
                // descending puts the highest id at the top.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecentBabyName ORDER BY id DESC", 0);
                // Throws if run on the main thread; doInBackground runs on a worker, so this holds
                // here.
                recentDao.database.assertNotMainThread();
                Cursor cursor = DBUtil.query(recentDao.database, query, false, null);
                List<RecentBabyName> recentNames;
                try {
                    // Each lookup throws if the column is missing, and the finally block still
                    // closes the cursor and returns the query to Room's pool.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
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
                    // Sized from the row count, so an empty table gives an empty list rather than
                    // null.
                    recentNames = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        RecentBabyName recentName = new RecentBabyName();
                        recentName.setId(cursor.getInt(idColumn));
                        recentName.setNameId(cursor.getInt(nameIdColumn));
                        recentName.setBabyName(cursor.getString(nameColumn));
                        recentName.setMeaning(cursor.getString(meaningColumn));
                        recentName.setBabyGender(cursor.getInt(genderColumn));
                        recentName.setLength(cursor.getInt(lengthColumn));
                        recentName.setGodNameId(cursor.getString(godNameIdColumn));
                        recentName.setCreatedBy(cursor.getString(createdByColumn));
                        // The isNull check keeps a missing timestamp as null instead of the 0 that
                        // getLong would return.
                        recentName.setCreatedOn(cursor.isNull(createdOnColumn) ? null : Long.valueOf(cursor.getLong(createdOnColumn)));
                        recentName.setModifiedOn(cursor.isNull(modifiedOnColumn) ? null : Long.valueOf(cursor.getLong(modifiedOnColumn)));
                        recentName.setNoOfViews(cursor.getInt(noOfViewsColumn));
                        recentName.setNoOfFavourite(cursor.getInt(noOfFavouriteColumn));
                        recentName.setVariantNameId(cursor.getInt(variantNameIdColumn));
                        recentName.setReligion(cursor.getString(religionColumn));
                        recentName.setPopularity(cursor.getInt(popularityColumn));
                        recentName.setDown(cursor.getInt(downColumn));
                        recentName.setVarientOf(cursor.getString(varientOfColumn));
                        String categoryIds = cursor.getString(nameCategoryIdsColumn);
                        // The column stores category ids as one string, which the DAO's converter
                        // turns into the model's list form.
                        recentName.setNameCategoryIDs(recentDao.categoryConverter.fromCsv(categoryIds));
                        recentName.setRashiId(cursor.getInt(rashiIdColumn));
                        recentName.setNumerology(cursor.getInt(numerologyColumn));
                        recentName.setNakshatraId(cursor.getInt(nakshatraIdColumn));
                        recentName.setMetaphone1(cursor.getString(metaphone1Column));
                        recentName.setMetaphone2(cursor.getString(metaphone2Column));
                        // SQLite has no boolean type, so any nonzero integer counts as true.
                        recentName.setFavourite(cursor.getInt(isFavouriteColumn) != 0);
                        recentName.setActive(cursor.getInt(isActiveColumn) != 0);
                        recentName.setModifiedBy(cursor.getString(modifiedByColumn));
                        recentNames.add(recentName);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return recentNames;
            }

            @Override
            protected void onPostExecute(List<RecentBabyName> recentNames) {
                List<BabyName> names = new ArrayList<BabyName>();
                names.clear();
                for (RecentBabyName babyName : recentNames) {
                    BabyName name = new BabyName();
                    // The RecentBabyName row id is not copied; the adapter works with the name's
                    // own NameID.
                    name.setNameId(babyName.getNameId());
                    name.setBabyName(babyName.getBabyName());
                    name.setMeaning(babyName.getMeaning());
                    name.setBabyGender(babyName.getBabyGender());
                    name.setLength(babyName.getLength());
                    name.setGodNameId(babyName.getGodNameId());
                    name.setCreatedBy(babyName.getCreatedBy());
                    name.setCreatedOn(babyName.getCreatedOn());
                    name.setModifiedOn(babyName.getModifiedOn());
                    name.setNoOfViews(babyName.getNoOfViews());
                    name.setNoOfFavourite(babyName.getNoOfFavourite());
                    name.setVariantNameId(babyName.getVariantNameId());
                    name.setReligion(babyName.getReligion());
                    name.setPopularity(babyName.getPopularity());
                    name.setDown(babyName.getDown());
                    name.setVarientOf(babyName.getVarientOf());
                    name.setNameCategoryIDs(babyName.getNameCategoryIDs());
                    name.setJsonCID(babyName.getJsonCID());
                    name.setRashiId(babyName.getRashiId());
                    name.setNumerology(babyName.getNumerology());
                    name.setNakshatraId(babyName.getNakshatraId());
                    name.setMetaphone1(babyName.getMetaphone1());
                    name.setMetaphone2(babyName.getMetaphone2());
                    name.setFavourite(babyName.isFavourite());
                    name.setActive(babyName.isActive());
                    name.setModifiedBy(babyName.getModifiedBy());
                    names.add(name);
                }
                // With no rows, the list is hidden and the label shows the session's message,
                // parsed as HTML so its markup renders.
                if (recentNames.size() <= 0) {
                    if (myListRecyclerView != null && myListRecyclerView.getVisibility() == View.VISIBLE) {
                        myListRecyclerView.setVisibility(View.GONE);
                    }
                    if (noMatchLabel != null && noMatchLabel.getVisibility() == View.GONE) {
                        noMatchLabel.setVisibility(View.VISIBLE);
                    }
                    Spanned noRecords = HtmlCompat.fromHtml(SydetecApp.session.getNoMatchMessage(), 0);
                    noMatchLabel.setText(noRecords);
                } else {
                    // Both visibilities are set every time, so a list that was empty on an earlier
                    // load shows again once names exist.
                    noMatchLabel.setVisibility(View.GONE);
                    myListRecyclerView.setVisibility(View.VISIBLE);
                    // This activity is passed twice: as the context and as the BabyNameListener
                    // that receives like and unlike events.
                    myListRecyclerView.setAdapter(new BabyNameAdapter(names, RecentBabyNameActivity.this, RecentBabyNameActivity.this));
                    // Only the first load adds the decoration; without this check every restart or
                    // unlike would add another and widen the gaps.
                    if (myListRecyclerView.getItemDecorationCount() == 0) {
                        // Here this is the load task, whose activity field gives the decoration
                        // access to itemSpacing.
                        myListRecyclerView.addItemDecoration(new RecentNameItemDecoration(this));
                    }
                }
            }
        };
        loadTask.execute();
    }

    @Override
    public void onNameUnliked(final BabyName babyName) {
        AsyncTask<Void, Void, Void> removeTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The delete runs on the worker thread and removes the row for this name and the
                // signed-in user only.
                SydetecApp.database.getFavouritesDao().deleteByNameAndUserId(babyName.getNameId(), SydetecApp.session.getLoggedInUserId());
                List<BabyName> babyNames = new ArrayList();
                babyNames.add(babyName);
                UnlikeSyncCallback callback = new UnlikeSyncCallback(this);
                // The sync gets a one-item list; the callback is built with this task.
                UIUtility.saveFavouriteNames(babyNames, callback);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                ((HomePageActivity) homeActivity).refreshFavourites();
                loadRecentNames();
                UIUtility.showSnackBar(RecentBabyNameActivity.this, myListRecyclerView, RecentBabyNameActivity.this.getString(R.string.removed_from_fav));
            }
        };
        removeTask.execute();
    }

    @Override
    public void onNameLiked(final BabyName babyName) {
        // The loaded lists go into the activity field favCategories, so the picker dialog and its
        // listeners see the same list.
        AsyncTask<Void, Void, Void> loadFavCategoryAsync = new FavouriteCategoriesTask() {
            public static final int FIRST_INDEX = 0;

            @Override
            protected Void doInBackground(Void... params) {
                // Only lists of type Custom for the signed-in user are loaded.
                favCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());
                if (favCategories != null && favCategories.size() > 0) {
                    int index;
                    // Finds the list named All Favourite Names, ignoring case; if none matches,
                    // index ends equal to the size.
                    for (index = 0; index < favCategories.size(); index++) {
                        if (favCategories.get(index).getName().equalsIgnoreCase("All Favourite Names")) {
                            break;
                        }
                    }
                    // Without a match the first entry stays in place
                    if (index >= favCategories.size()) {
                        index = 0;
                    }
                    // Moves the default list to the top; for example [A, B, All Favourite Names]
                    // becomes [All Favourite Names, B, A]. With no match, index 0 is swapped with
                    // itself and the order stays the same.
                    Collections.swap(favCategories,FIRST_INDEX,index);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                // The picker only opens when the user has at least two lists; with one or none,
                // the name is added straight away below.
                if (favCategories != null && favCategories.size() > 1) {
                    LayoutInflater layoutInflater = LayoutInflater.from(RecentBabyNameActivity.this);
                    View view = layoutInflater.inflate(R.layout.layout_favourite_popup, null);

                    favCategoryRecyclerView = view.findViewById(R.id.favCategoryRV);
                    final TextView addNewListTV = view.findViewById(R.id.addNewListTV);
                    favCategoryAdapter = new FavouriteListAdapter(favCategories);
                    favCategoryRecyclerView.setAdapter(favCategoryAdapter);
                    // The new-list link and the positive button both get this task, so they can
                    // reach the activity and its picker.
                    addNewListTV.setOnClickListener(new OpenNewListFromRecentClickListener(this));
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecentBabyNameActivity.this);
                    alertDialogBuilder.setView(view);
                    String positiveBtnText = "Add to Default List";
                    // This branch is only reached with two or more lists, so the label set here is
                    // CONFIRM.
                    if (favCategories != null && favCategories.size() > 0) {
                        positiveBtnText = "CONFIRM";
                    }
                    AddRecentToFavouritesDialogListener positiveListener = new AddRecentToFavouritesDialogListener(this, babyName);
                    alertDialogBuilder.setPositiveButton(positiveBtnText, positiveListener);
                    alertDialogBuilder.setNegativeButton("CANCEL", CancelRecentDialogClickListener.INSTANCE);
                    favCategoryPopup = alertDialogBuilder.create();
                    favCategoryPopup.show();
                } else {
                    // Runs the add task without asking the user which list to use.
                    new AddRecentToFavouritesTask(RecentBabyNameActivity.this,babyName).execute();
                }
            }
        };
        loadFavCategoryAsync.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After handling up, the item still goes to the superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user returns, so names viewed or changed on other screens show up.
        loadRecentNames();
    }

    /**
     * The task of loadRecentNames; the list's item decoration reads the spacing through it.
     */
    public abstract class RecentNamesLoadTask extends AsyncTask<Void, Void, List<RecentBabyName>> {
        public final RecentBabyNameActivity activity = RecentBabyNameActivity.this;
    }

    /**
     * The list-picker task of onNameLiked; the picker's listeners reach this screen through it.
     */
    public abstract class FavouriteCategoriesTask extends AsyncTask<Void, Void, Void> {
        public final RecentBabyNameActivity activity = RecentBabyNameActivity.this;
    }
}
