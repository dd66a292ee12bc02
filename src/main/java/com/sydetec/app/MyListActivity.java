/*
 * Shows the names in one favourite list, received as a serialized UserFavCategory under the intent
 * extra "class", and lets the user like, unlike and export them. Loading takes one of two paths,
 * chosen by the session's list type: "Match" lists check for a connection and then call the API
 * through MatchFavouritesCallback, and all other lists go to MyListNamesLoadTask. Liking or
 * unliking changes the local favourites database and then follows one fixed sequence: refresh the
 * home screen if homeCallback is set, reload the names, then show a snackbar. An export choice is
 * stored in exportFormat, passes the storage-permission check, and then reaches exportList.
 */
package com.sydetec.app;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.FolderFavDesc;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.CancelFavouritesDialogClickListener;
import app.ui.MatchFavouritesCallback;
import app.ui.MyListExitHandler;
import app.ui.MyListNamesLoadTask;
import app.ui.MyListCategoriesLoadTask;
import app.ui.OpenNewListClickListener;
import app.favourites.FavouriteListAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.ui.util.BabyNameCsvExporter;
import app.ui.util.PdfExporter;
import app.ui.util.UIUtility;
import app.util.Utils;
import com.google.gson.Gson;

/**
 * This class implements Favourites activity
 */
public class MyListActivity extends AppCompatActivity implements BabyNameListener {

    /**
     * Holds the loaded names and also serves as the anchor view for every snackbar in this class.
     */
    public RecyclerView recyclerView;

    /**
     * Filled on a background thread in onNameLiked with the user's "Custom" lists, with "All
     * Favourite Names" moved to index 0. Position i here matches popupAdapter.selected[i], because
     * the adapter is built from this same list.
     */
    public List<UserFavCategory> favCategories;
    public FavouriteListAdapter popupAdapter;
    public RecyclerView favCategoryRV;
    public UserFavCategory currentCategory;
    public AppCompatTextView noMatchText;

    public Toolbar toolbar;

    /**
     * The rv_5 dimension converted to pixels, with any fraction cut off by the int cast.
     */
    public int rvSpacing;

    /**
     * The list-picker dialog from onNameLiked. While it is showing, onResume reloads its
     * categories.
     */
    public AlertDialog dialog;

    /**
     * Static, so it is shared by every instance of this activity. When it is non-null it is cast
     * to HomePageActivity, so it must hold that type.
     */
    public static ModelTag homeCallback;

    public InterstitialAd interstitialAd = null;
    /**
     * onBackPressed shows the interstitial only while this is false.
     */
    public boolean backAdShown = false;

    /**
     * Set from the menu before checkStoragePermission and read by exportList. The value survives
     * the permission dialog, so the export can resume in onRequestPermissionsResult.
     */
    public SubCategoryActivity.ExportFormat exportFormat = null;
    /**
     * The list passed to both the PDF and the CSV exporter.
     */
    public List<BabyName> names = null;
    /**
     * Lets onRequestPermissionsResult pick out the storage request made in checkStoragePermission.
     */
    public int permissionRequestCode = 1001;
    public ProgressDialog progressDialog;

    /**
     * Creates a new task on each call, because an AsyncTask instance can be executed only once.
     */
    public static void reloadList(MyListActivity listActivity) {
        new MyListNamesLoadTask(listActivity).execute();
    }

    @Override
    public void onBackPressed() {
        // Resets the list type before leaving, so a "Match" or "Shared" mode does not carry over
        // to the next screen.
        SydetecApp.session.setFavNameListType("Custom");
        // The ad is shown only under the "afterpage" setting and only while backAdShown is false.
        // The early return skips super, so the activity stays open, and what follows is left to
        // the MyListExitHandler listener set in onCreate.
        if (SydetecApp.session.getLoadAdPage().equals("afterpage") && !backAdShown) {
            // If the ad has not finished loading, this falls through to the normal back behaviour.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvSpacing = (int) getResources().getDimension(R.dimen.rv_5);

        recyclerView = findViewById(R.id.my_list_recyclerView);
        noMatchText = findViewById(R.id.lblNoMatchNamesFound);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        // Without this extra, currentCategory stays null and no names load. The Shared-mode paths
        // in onNameUnliked and saveFavourite read currentCategory.
        if (getIntent() != null && getIntent().getSerializableExtra("class") != null) {
            currentCategory = (UserFavCategory) getIntent().getSerializableExtra("class");
            setTitle(currentCategory.getName());
            loadNames();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTR_FavListPage));
        // The ad starts loading as soon as the activity is created, so it may be ready by the time
        // the user presses back.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MyListExitHandler(this));
    }

    public final void loadNames() {
        // Match lists come from the server when a connection is available. Every other list type
        // is read locally by MyListNamesLoadTask.
        if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Match")) {
            // loadNames also runs from onRestart and after every like or unlike, so this guard
            // avoids calling show on a dialog that is already visible.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            new AsyncTask<Void, Integer, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    // The connectivity check runs in doInBackground, off the main thread. Its
                    // result arrives on the main thread in onPostExecute.
                    return UIUtility.isInternetAvailable();
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    if (result) {
                        // The request is enqueued and runs asynchronously. This branch does not
                        // dismiss the progress dialog itself.
                        SydetecApp.apiService.getUserFavourites(SydetecApp.session.getLoggedInUserId())
                                .enqueue(new MatchFavouritesCallback(MyListActivity.this));
                    } else {
                        // With no connection, the list is loaded locally instead and the dialog is
                        // closed here.
                        reloadList(MyListActivity.this);
                        UIUtility.dismissDialogSafely(progressDialog);
                    }
                }
            }.execute();
        } else {
            new MyListNamesLoadTask(this).execute();
        }
    }

    @Override
    public void onNameUnliked(final BabyName babyName) {
        // Shared lists are never deleted from. The entry in currentCategory is only used to find
        // who created it.
        if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Shared")) {
            // The lookup must return a row whose additionalInfo holds FolderFavDesc JSON, because
            // fav and folderFavDesc are used without a null check.
            UserFavourites fav = SydetecApp.database.getFavouritesDao().getFavourite(currentCategory.getFavCategoryID(), SydetecApp.session.getLoggedInUserId(), babyName.getNameId());
            FolderFavDesc folderFavDesc = new Gson().fromJson(
                    fav.getAdditionalInfo(), FolderFavDesc.class);
            int createdBy = folderFavDesc.getCreatedByUserId();

            // The cast requires the DAO to return an ArrayList, not just any List.
            ArrayList<UserFavourites> favList = (ArrayList<UserFavourites>) SydetecApp.database.getFavouritesDao().
                    getFavouritesByUserAndName(SydetecApp.session.getLoggedInUserId(), babyName.getNameId());
            // Every favourite of this user for this name that has the same creator has its
            // shared-with id cleared to 0. For example, if a name sits in two lists shared by user
            // 7, both rows are updated.
            for (UserFavourites item : favList) {
                if (new Gson().fromJson(item.getAdditionalInfo(), FolderFavDesc.class).getCreatedByUserId() ==
                        createdBy) {
                    FolderFavDesc desc = new Gson().fromJson(item.getAdditionalInfo(), FolderFavDesc.class);
                    desc.setSharedWithUserId(0);
                    item.setAdditionalInfo(new Gson().toJson(desc, FolderFavDesc.class));
                    SydetecApp.database.getFavouritesDao().update(item);
                }
            }
        } else {
            // For a non-shared list, the name is removed from all of this user's lists, not only
            // from currentCategory.
            SydetecApp.database.getFavouritesDao().deleteByNameAndUserId(babyName.getNameId(), SydetecApp.session.getLoggedInUserId());
        }
        // Keeps the home screen's favourites in step with the change that was just saved.
        if (homeCallback != null) {
            ((HomePageActivity) homeCallback).refreshFavourites();
        }
        loadNames();
        UIUtility.showSnackBar(this, recyclerView, getString(R.string.removed_from_fav));
    }

    @Override
    public void onNameLiked(final BabyName babyName) {
        if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Shared")) {
            // On a shared list, no list picker is shown; saveFavourite stamps the shared entries
            // instead.
            saveFavourite(babyName);
        } else {
            new AsyncTask<Void, Integer, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // The database query runs in the background. Its result goes into the field so
                    // that onPostExecute and the confirm click read the same list.
                    favCategories = SydetecApp.database.getUserFavCategoryDao()
                            .getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());
                    if (favCategories != null && favCategories.size() > 0) {
                        int index = 0;
                        // Finds "All Favourite Names", ignoring case, and swaps it to the top. For
                        // [A, All Favourite Names, B], index becomes 1 and the list becomes [All
                        // Favourite Names, A, B]. If no list has that name, index stays 0 and the
                        // swap changes nothing.
                        for (int i = 0; i < favCategories.size(); i++) {
                            if (favCategories.get(i).getName().equalsIgnoreCase("All Favourite Names")) {
                                index = i;
                                break;
                            }
                        }
                        Collections.swap(favCategories, 0, index);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // The picker appears only when there are at least two custom lists. With one
                    // list or none, the name goes straight to saveFavourite.
                    if (favCategories != null && favCategories.size() > 1) {
                        LayoutInflater layoutInflater = LayoutInflater.from(MyListActivity.this);
                        View popupView = layoutInflater.inflate(R.layout.layout_favourite_popup, null);
                        AppCompatTextView addNewListTV = popupView.findViewById(R.id.addNewListTV);
                        popupAdapter = new FavouriteListAdapter(favCategories);
                        favCategoryRV = popupView.findViewById(R.id.favCategoryRV);
                        favCategoryRV.setAdapter(popupAdapter);
                        // A list created from here shows up in the picker, because onResume
                        // reloads its categories while the dialog is showing.
                        addNewListTV.setOnClickListener(new OpenNewListClickListener(MyListActivity.this));
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyListActivity.this);
                        builder.setView(popupView);
                        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // One favourite for each checked list; saveFavourite then adds the
                                // name to the default list as well, as with a single list.
                                final List<UserFavourites> favourites = new ArrayList<>();
                                for (int i = 0; i < popupAdapter.selected.length; i++) {
                                    if (popupAdapter.selected[i]) {
                                        UserFavourites favourite = new UserFavourites();
                                        favourite.setNameID(babyName.getNameId());
                                        Utils.assignFavCategory(favCategories.get(i), favourite);
                                        favourite.setUserId(SydetecApp.session.getLoggedInUserId());
                                        favourites.add(favourite);
                                    }
                                }
                                new AsyncTask<Void, Integer, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        for (UserFavourites favourite : favourites) {
                                            // Duplicates are skipped: a row is inserted only when
                                            // none exists with a positive id for the same
                                            // category, user and name. Each new row is also posted
                                            // with postUserFavourite.
                                            UserFavourites existing = SydetecApp.database.getFavouritesDao().getFavourite(
                                                    favourite.getFavCategoryID(), favourite.getUserId(), favourite.getNameID());
                                            if (existing == null || existing.getFavouriteID() <= 0) {
                                                SydetecApp.database.getFavouritesDao().insert(favourite);
                                                UIUtility.postUserFavourite(favourite);
                                            }
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        // Runs only after every insert above has finished, so the
                                        // reload in saveFavourite sees the new rows.
                                        saveFavourite(babyName);
                                    }
                                }.execute();
                            }
                        });
                        builder.setNegativeButton("CANCEL", CancelFavouritesDialogClickListener.INSTANCE);
                        dialog = builder.create();
                        dialog.show();
                        // Returns so that saveFavourite does not run yet; the confirm button calls
                        // it later. Cancelling the dialog saves nothing.
                        return;
                    }
                    saveFavourite(babyName);
                }
            }.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the open picker's lists when the user comes back, for example after creating a
        // new list.
        if (dialog != null && dialog.isShowing()) {
            new MyListCategoriesLoadTask(this).execute();
        }
    }

    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, both read and write storage must be granted. If either is
            // missing, both are requested, and the result arrives in onRequestPermissionsResult.
            // Below API 23, the export starts at once.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                exportList();
            }
        } else {
            exportList();
        }
    }

    public final void exportList() {
        switch (exportFormat) {
            case PDF:
                // Replaces the progressDialog field, so later loadNames calls show this same
                // dialog instance.
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Downloading PDF....");
                progressDialog.show();
                // The title is read on the main thread, before the background task starts, because
                // views must be touched from the UI thread.
                final String title = toolbar.getTitle().toString();
                new AsyncTask<Void, Integer, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        // createPdf returns true on success, and that value picks the toast text
                        // in onPostExecute.
                        return PdfExporter.createPdf(names, title);
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        Toast.makeText(
                                MyListActivity.this, result ?
                                        getResources().getString(R.string.pdf_stored) :
                                        getResources().getString(R.string.something_wrong),
                                Toast.LENGTH_SHORT)
                                .show();
                        progressDialog.dismiss();
                    }
                }.execute();
                // Runs straight after execute, not when the PDF finishes. The task has already
                // captured names and title.
                exportFormat = null;
                break;
            case CSV:
                // The CSV export runs on the main thread and shows no progress dialog.
                BabyNameCsvExporter.exportCsv(names);
                break;
        }
    }

    public void saveFavourite(final BabyName babyName) {
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (!SydetecApp.session.getFavNameListType().equalsIgnoreCase("Shared")) {
                    // For lists that are not shared, addToFavourites does the whole insert on this
                    // background thread.
                    UIUtility.addToFavourites(babyName);
                } else {
                    // The same creator lookup as in onNameUnliked, so the same non-null row and
                    // JSON are required here.
                    UserFavourites fav = SydetecApp.database.getFavouritesDao().getFavourite(currentCategory.getFavCategoryID(),
                            SydetecApp.session.getLoggedInUserId(), babyName.getNameId());
                    FolderFavDesc folderFavDesc = new Gson().fromJson(
                            fav.getAdditionalInfo(), FolderFavDesc.class);
                    int createdBy = folderFavDesc.getCreatedByUserId();

                    ArrayList<UserFavourites> favList = (ArrayList<UserFavourites>) SydetecApp.database.getFavouritesDao().
                            getFavouritesByUserAndName(SydetecApp.session.getLoggedInUserId(), babyName.getNameId());
                    for (UserFavourites item : favList) {
                        if (new Gson().fromJson(item.getAdditionalInfo(), FolderFavDesc.class).getCreatedByUserId() ==
                                createdBy) {
                            FolderFavDesc desc = new Gson().fromJson(item.getAdditionalInfo(), FolderFavDesc.class);
                            // Stamps the current user as the one who chose the name. This is the
                            // reverse of the cleared value set in onNameUnliked.
                            desc.setSharedWithUserId(SydetecApp.session.getLoggedInUserId());
                            item.setAdditionalInfo(new Gson().toJson(desc, FolderFavDesc.class));
                            SydetecApp.database.getFavouritesDao().update(item);
                            // Each updated row is also sent to the server, while onNameUnliked
                            // only updates the local rows.
                            UIUtility.postUserFavourite(item);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The same sequence that follows an unlike: refresh the home screen, reload the
                // list, then show the message.
                if (homeCallback != null) {
                    ((HomePageActivity) homeCallback).refreshFavourites();
                }
                loadNames();
                String text = getString(R.string.add_to_fav);

                if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Shared")) {
                    // Reads the thank-you template from the preferences, or uses this default when
                    // it is absent.
                    String format = SydetecApp.session.prefs.getString("shared_liked_name_msg",
                            "Thank you for helping {username} by choosing this name");
                    // {username} is replaced with the category description up to its last
                    // apostrophe. For example, "Sam's list" gives "Sam".
                    text = format.replace("{username}", currentCategory.getDescription().
                            substring(0, currentCategory.getDescription().lastIndexOf("'")));
                }
                UIUtility.showSnackBar(MyListActivity.this, recyclerView, text);
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subcategory_menu, menu);
        // The menu resource is shared, and these three items are hidden on this screen.
        menu.findItem(R.id.ic_filter_menu_share_list).setVisible(false);
        menu.findItem(R.id.ic_filter_menu_count_group).setVisible(false);
        menu.findItem(R.id.ic_like_menu_count_group).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish does not go through onBackPressed, so the up arrow skips both the list-type
            // reset and the interstitial ad.
            finish();
            return true;
        } else if (item.getItemId() == R.id.ic_share_pdf) {
            // The format must be set before the permission check, because exportList may run only
            // later, after the permission dialog.
            exportFormat = SubCategoryActivity.ExportFormat.PDF;
            checkStoragePermission();
        } else if (item.getItemId() == R.id.ic_share_csv) {
            exportFormat = SubCategoryActivity.ExportFormat.CSV;
            checkStoragePermission();
        } else if (item.getItemId() == R.id.recent_menu) {
            startActivity(new Intent(MyListActivity.this, RecentBabyNameActivity.class));
        }
        // The export and recent-names items also end here and return whatever super returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Checks the permissions actually held now instead of reading grantResults. Both must
            // be granted.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                // exportFormat still holds the choice made in the menu before the permission
                // dialog.
                exportList();
            } else {
                Toast.makeText(MyListActivity.this,
                        getResources().getString(R.string.storage_permission_request),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user returns from another activity, such as the recent-names screen, so
        // changes made there appear in the list.
        loadNames();
    }
}
