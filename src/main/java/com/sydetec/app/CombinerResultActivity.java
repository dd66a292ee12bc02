/*
 * Shows the names produced by combining two names, lets the user like or unlike each result, and
 * exports a capped number of them as PDF or CSV. onCreate reads the combination from the launching
 * intent, fills the two name labels and the list, and builds exportNames once from the first
 * results. The export menu items later read that list. Liking loads the user's custom favourite
 * lists off the main thread, then either saves at once or asks for a list in a dialog that
 * onResume can reload. Exporting passes through a storage-permission check whose callback resumes
 * the export from pendingExportFormat.
 */
package com.sydetec.app;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.CombQue;
import com.sydetec.app.model.CombRes;
import com.sydetec.app.model.CombinerResult;
import com.sydetec.app.model.UserFavCategory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.favourites.CombinerResultAdapter;
import app.favourites.FavouriteListAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.babyname.dao.FavouritesDao;
import app.ui.util.BabyNameCsvExporter;
import app.ui.util.PdfExporter;
import app.ui.util.UIUtility;
import app.ui.CloseDialogClickListener;
import app.ui.CombinerResultAdListener;
import app.ui.FavouriteListLoadTask;
import app.ui.FavouriteSaveClickListener;
import app.ui.FavouriteSaveTask;
import app.ui.NewListClickListener;

public class CombinerResultActivity extends AppCompatActivity implements BabyNameListener {
    /**
     * Static, so it outlives any one instance; when set, unliking casts it to HomePageActivity so
     * that page refreshes its favourites too.
     */
    public static ModelTag homeListener;
    public RecyclerView resultRecyclerView, favouriteCategoryRecycler;
    public List<CombRes> combResults;
    public CombinerResult combinerResult;
    public CombQue combQue;
    public AppCompatTextView combinerBoyText, combinerGirlText, resultCountText;
    public FavouriteListAdapter favouriteCategoryAdapter;
    public List<UserFavCategory> favouriteCategories;
    public AlertDialog favouriteDialog;
    public InterstitialAd interstitialAd = null;
    /**
     * When true, back press skips the interstitial even if the session asks for an after-page ad.
     */
    public boolean cameFromAfterPage = false;

    /*PDF VARIABLE*/
    public SubCategoryActivity.ExportFormat pendingExportFormat = null;
    /**
     * Matched in onRequestPermissionsResult to tell this activity's storage request apart from
     * other permission requests.
     */
    public int storagePermissionRequestCode = 1001;
    public ProgressDialog progressDialog = null;
    /**
     * Filled once in onCreate and shared by the PDF and CSV exports, so liking or unliking later
     * does not change what is exported.
     */
    public List<BabyName> exportNames = new ArrayList<>();
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combiner_result);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        combinerBoyText = findViewById(R.id.combinerBoyTV);
        combinerGirlText = findViewById(R.id.combinerGirlTV);
        resultRecyclerView = findViewById(R.id.combinerResultRV);
        resultCountText = findViewById(R.id.tvCombinerResult);

        // The whole combination arrives as a Serializable under the key "class"; without it
        // combQue and combResults stay null.
        if (getIntent() != null && getIntent().getSerializableExtra("class") != null) {
            combinerResult = (CombinerResult) getIntent().getSerializableExtra("class");
            if (combinerResult != null) {
                combQue = combinerResult.getCombQue();
                combResults = combinerResult.getCombRes();
            }
        }

        if (combQue != null) {
            // Gender number 1 marks the first name as the boy's, so it goes in the boy label; any
            // other value swaps the two names between the labels.
            if (combQue.getName1GenderNumber() == 1) {
                combinerBoyText.setText(combQue.getName1());
                combinerGirlText.setText(combQue.getName2());
            } else {
                combinerBoyText.setText(combQue.getName2());
                combinerGirlText.setText(combQue.getName1());
            }
        }

        String totalResultText = getResources().getString(R.string.total_results_available, combResults.size());
        resultCountText.setText(totalResultText);

        if (resultRecyclerView != null) {
            CombinerResultAdapter combinerResultAdapter = new CombinerResultAdapter(this, combResults, combQue, this);
            resultRecyclerView.setAdapter(combinerResultAdapter);
            // Offsets are in pixels and give a 20 px gap between neighbours (one item's bottom 10
            // plus the next one's top 10) without padding the outer edges. With 5 items, position
            // 0 gets only bottom 10, positions 1 to 3 get top and bottom 10, and position 4 gets
            // only top 10. A single item counts as the first, so it gets bottom 10.
            resultRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                    int parentPosition = parent.getChildAdapterPosition(view); // Get an item position

                    int totalCount = state.getItemCount();

                    if (parentPosition != 0) {

                        if (parentPosition != (totalCount - 1)) {
                            outRect.top = 10;

                            outRect.bottom = 10;
                        } else {
                            outRect.top = 10;

                        }
                    } else {

                        outRect.bottom = 10;

                    }
                }
            });

            List<CombRes> combResList = combResults;
            // The export size comes from a session setting stored as text and is capped at the
            // result count; a setting of "50" with 12 results exports 12 names, while "5" with 12
            // results exports the first 5.
            int maxCount = Integer.parseInt(SydetecApp.session.getShareNameListSize());
            if (maxCount > combResList.size()) {
                maxCount = combResList.size();
            }
            exportNames.clear();
            // Only name, meaning, religion and gender are copied into each BabyName, so the
            // exporters see no other field of CombRes.
            for (int i = 0; i < maxCount; i++) {
                CombRes combRes = combResList.get(i);
                BabyName babyName = new BabyName();
                babyName.setBabyName(combRes.getName());
                babyName.setMeaning(combRes.getMeaning());
                babyName.setReligion(combRes.getReligion());
                babyName.setBabyGender(combRes.getGenderNumber());
                exportNames.add(babyName);
            }
        }

        // The ad is requested up front so onBackPressed can show it without waiting; isLoaded
        // stays false until the asynchronous load completes.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTR_CombinerResultPage));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new CombinerResultAdListener(this));
    }

    @Override
    public void onNameUnliked(BabyName babyName) {
        // The delete matches both the name's id and the logged-in user's id, so other users' likes
        // of the same name remain.
        FavouritesDao favouritesDao = SydetecApp.database.getFavouritesDao();
        int nameId = babyName.getNameId();
        int userId = SydetecApp.session.getLoggedInUserId();
        favouritesDao.deleteByNameAndUserId(nameId, userId);
        if (homeListener != null) {
            ((HomePageActivity) homeListener).refreshFavourites();
        }
        if (resultRecyclerView != null && resultRecyclerView.getAdapter() != null) {
            // CombinerFavouriteToggleTask calls this on its background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A full refresh, because this method does not know which row the name came
                    // from.
                    resultRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
        UIUtility.showSnackBar(this, resultRecyclerView, getString(R.string.removed_from_fav));
    }

    @Override
    public void onNameLiked(BabyName babyName) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                // Runs off the main thread because it queries the Room database; only the
                // logged-in user's lists of type "Custom" are loaded.
                favouriteCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());
                if (favouriteCategories != null && favouriteCategories.size() > 0) {
                    int pos = 0;
                    for (int i = 0; i < favouriteCategories.size(); i++) {
                        // Finds the default list by a case-insensitive name match and swaps it to
                        // the front. For [A, B, All Favourite Names], pos is 2 and the list
                        // becomes [All Favourite Names, B, A]. If no such list exists, pos stays 0
                        // and the swap changes nothing.
                        if (favouriteCategories.get(i).getName().equalsIgnoreCase("All Favourite Names")) {
                            pos = i;
                            break;
                        }
                    }

                    Collections.swap(favouriteCategories, 0, pos);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // With no list or only one, there is nothing to choose from, so the name is saved
                // straight away and no dialog is shown.
                if (favouriteCategories == null || favouriteCategories.size() <= 1) {
                    new FavouriteSaveTask(CombinerResultActivity.this, babyName).execute();
                } else {
                    View dialogView = LayoutInflater.from(CombinerResultActivity.this).inflate(R.layout.layout_favourite_popup, null);
                    favouriteCategoryRecycler = dialogView.findViewById(R.id.favCategoryRV);
                    AppCompatTextView addListTV = dialogView.findViewById(R.id.addNewListTV);

                    // The adapter receives the reordered list, so the default list appears first
                    // in the picker.
                    favouriteCategoryAdapter = new FavouriteListAdapter(favouriteCategories);
                    favouriteCategoryRecycler.setAdapter(favouriteCategoryAdapter);
                    addListTV.setOnClickListener(new NewListClickListener(CombinerResultActivity.this));

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CombinerResultActivity.this);
                    alertDialogBuilder.setView(dialogView);
                    String posBtnText = favouriteCategories == null || favouriteCategories.size() <= 0 ? "Add to Default List" :
                            "CONFIRM";
                    FavouriteSaveClickListener saveClickListener = new FavouriteSaveClickListener(CombinerResultActivity.this, babyName);
                    alertDialogBuilder.setPositiveButton(posBtnText, saveClickListener);
                    alertDialogBuilder.setNegativeButton("CANCEL", CloseDialogClickListener.INSTANCE);
                    // Kept in a field so onResume can tell whether this dialog is still on screen.
                    favouriteDialog = alertDialogBuilder.create();
                    favouriteDialog.show();
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when the session's ad page setting is "afterpage", this
        // page was not reached from the after page, and the ad has finished loading. Showing it
        // returns early, consuming this back press.
        if (SydetecApp.session.getLoadAdPage().equals("afterpage")) {
            if (!cameFromAfterPage) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    return;
                }
            }
        }

        // The dispatcher runs any enabled back callbacks and otherwise falls back to the
        // activity's default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The favourite lists are reloaded only while the picker dialog is still showing when the
        // user returns; otherwise nothing reloads here.
        if (favouriteDialog != null && favouriteDialog.isShowing()) {
            new FavouriteListLoadTask(this).execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        // Reuses the sub-category menu and hides its share-list and both count-group items,
        // leaving the export and recent items that this class handles.
        inflater.inflate(R.menu.subcategory_menu, menu);

        menu.findItem(R.id.ic_filter_menu_share_list).setVisible(false);
        menu.findItem(R.id.ic_filter_menu_count_group).setVisible(false);
        menu.findItem(R.id.ic_like_menu_count_group).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home branch returns true directly; the export and recent branches fall through
        // and return super's result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.ic_share_pdf) {
            // The format is stored before the permission check because the grant may arrive later
            // in onRequestPermissionsResult, which reads it back through exportFavourites.
            pendingExportFormat = SubCategoryActivity.ExportFormat.PDF;
            requestStoragePermissions();

        } else if (item.getItemId() == R.id.ic_share_csv) {
            pendingExportFormat = SubCategoryActivity.ExportFormat.CSV;
            requestStoragePermissions();
        } else if (item.getItemId() == R.id.recent_menu) {
            Intent recentIntent = new Intent(this, RecentBabyNameActivity.class);
            startActivity(recentIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void requestStoragePermissions() {
        // From API 23 both read and write must be granted at run time; if either is missing, both
        // are requested and the export waits for the callback. Older versions grant them at
        // install, so the export starts directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasRead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!hasWrite || !hasRead) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                return;
            }
        }
        exportFavourites();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            // The grant state is checked again instead of reading grantResults, so the export runs
            // only if both permissions are held now.
            boolean granted = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                exportFavourites();
            } else {
                Toast.makeText(this, getResources().getString(R.string.storage_permission_request), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void exportFavourites() {
        // The format chosen from the menu selects the exporter.
        switch (pendingExportFormat) {
            case PDF:
                // A non-cancelable progress dialog blocks the screen until the background PDF task
                // reports back in onPostExecute.
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Downloading PDF....");
                progressDialog.show();
                // The title is taken from the labels when the export starts, e.g. "Combine : Aarav
                // + Diya", with the boy label always first.
                String shareTitle = "Combine : " + combinerBoyText.getText().toString() + " + " + combinerGirlText.getText().toString();
                AsyncTask<Void, Void, Boolean> createPdfTask = new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        return PdfExporter.createPdf(exportNames, shareTitle);
                    }

                    @Override
                    protected void onPostExecute(Boolean isCreated) {
                        super.onPostExecute(isCreated);
                        // PdfExporter reports success as a boolean; either way a toast is shown
                        // and then the dialog is dismissed on the main thread.
                        if (isCreated) {
                            Toast.makeText(CombinerResultActivity.this, getResources().getString(R.string.pdf_stored), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CombinerResultActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }

                };
                createPdfTask.execute();
                // Cleared right after the task starts, not when it finishes; the running task does
                // not read the field.
                pendingExportFormat = null;
                break;
            case CSV:
                // Runs synchronously on the calling thread with no progress dialog, and the stored
                // format is not cleared here.
                BabyNameCsvExporter.exportCsv(exportNames);
                break;
        }
    }
}
