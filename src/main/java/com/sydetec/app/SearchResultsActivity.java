/*
 * Shows the results for a query delivered by a search intent, both on launch and on each later
 * intent. performSearch records the query in the search history and runs a name prefix search and
 * a category substring search on background tasks, filling two lists and hiding each section when
 * it is empty. It also sends the query to a remote API, whose callback receives this activity. The
 * name hits, capped by a session setting, are kept in searchResults for export. The share items
 * set pendingExportFormat, and then either the export runs at once or it waits for the storage
 * permission result.
 */
package com.sydetec.app;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.SearchHistory;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ui.SearchAuthInterceptor;
import app.ui.SearchResultCallback;
import app.babyname.dao.BabyNameDao;
import app.babyname.dao.CategoryDao;
import app.babyname.dao.SearchHistoryDaoImpl;
import app.favourites.SearchCategoryAdapter;
import app.favourites.SearchNameAdapter;
import app.filter.BabyNameApi;
import app.ui.util.BabyNameCsvExporter;
import app.ui.util.PdfExporter;
import app.ui.util.UIUtility;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.sqlite.db.SimpleSQLiteQuery;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class SearchResultsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public SearchNameAdapter nameAdapter;
    public Toolbar toolbar   ;
    public RecyclerView nameResultsList  ;
    public RecyclerView categoryResultsList  ;
    /**
     * Set by the share menu items just before the permission check, and read by
     * exportSearchResults. The PDF branch resets it to null once its task is started, while the
     * CSV branch leaves it set.
     */
    public SubCategoryActivity.ExportFormat pendingExportFormat = null;
    /**
     * Passed with the storage permission request so that onRequestPermissionsResult can tell this
     * request apart from others.
     */
    public int storagePermissionRequestCode = 1001;
    /**
     * Holds at most the configured name-list limit of the search hits, and is filled only when the
     * search returns at least one name; otherwise it is null and an export receives null.
     */
    public List<BabyName> searchResults = null;
    /**
     * Created only when the session enables the subcategory interstitial and left null otherwise;
     * searchCategories checks for null before using it.
     */
    public InterstitialAd interstitialAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameResultsList = findViewById(R.id.rvNameSearchResult);
        categoryResultsList = findViewById(R.id.rvCategorySearches);


        // Loading starts here so that the ad may already be loaded when a category is tapped; it
        // is loaded again each time it is closed.
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(this) ;
            interstitialAd.setAdUnitId(getString(R.string.INTR_SubCategoryPage));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // The bottom banner loads only when this preference is set, and it defaults to off.
        if (SydetecApp.session.prefs.getBoolean("BNR_Bottom_SearchResultPage", false)) {
            AdView adView = findViewById(R.id.bnrAdViewSearchResultPage);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // Runs the search for the launch intent; onNewIntent repeats it for each later search
        // intent.
        performSearch(getIntent());
        LinearLayout searchView = toolbar.findViewById(R.id.searchViewInResultPage);
        // Tapping the search field in the toolbar acts like Back and returns to the previous
        // screen.
        searchView.setOnClickListener(this::goBackToSearchPage);
    }

    public final void performSearch(Intent intent) {
        // Only ACTION_SEARCH intents start a search, and any other action leaves both lists empty.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            final String query = intent.getStringExtra(SearchManager.QUERY);

            new AsyncTask<Void, Void, List<BabyName>>() {

                @Override
                protected List<BabyName> doInBackground(Void... voids) {

                    SearchHistory item = new SearchHistory();
                    item.setSearchDetails(query);
                    item.setCreatedOn(new Date().getTime());

                    // Stores the search in the history inside a transaction
                    SearchHistoryDaoImpl dao = (SearchHistoryDaoImpl) SydetecApp.database.getSearchHistoryDao();
                    // Room throws if this runs on the main thread; it passes here because it runs
                    // inside doInBackground. Ending the transaction in finally means a failed
                    // insert is rolled back and is never committed.
                    dao.database.assertNotMainThread();
                    dao.database.beginTransaction();
                    try {
                        dao.__insertionAdapterOfSearchHistory.insert(item);
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }

                    BabyNameDao babyNameDao = SydetecApp.database.getBabyNameDao();
                    // The trailing % turns LIKE into a prefix match: the query "Ar" becomes "Ar%",
                    // which matches names beginning with those letters.
                    return babyNameDao.searchByName(
                        query + "%"
                    );

                }

                @Override
                protected void onPostExecute(List<BabyName> list) {

                    TextView searchText = findViewById(R.id.searchView);
                    searchText.setText(query);

                     // With at least one hit the section is shown and the adapter gets the full
                     // list, while searchResults, which is what gets exported, keeps only the
                     // capped part.
                     if (list.size()>0) {
                         findViewById(R.id.searchNamesContainer).setVisibility(View.VISIBLE);
                         nameAdapter = new SearchNameAdapter(list, SearchResultsActivity.this);
                         nameAdapter.notifyDataSetChanged();
                         nameResultsList.setAdapter(nameAdapter);
                         searchResults = new ArrayList<BabyName>();
                         searchResults.clear();
                         // The cap is stored as a string and parsed here, and loopLength is the
                         // smaller of the cap and the hit count. For a cap of "20", 35 hits keep
                         // 20 and 8 hits keep 8. A non-numeric value makes Integer.parseInt throw.
                         String limit = SydetecApp.session.getShareNameListSize();
                         int loopLength = Integer.parseInt( limit ) < list.size() ?
                                 Integer.parseInt( limit ) :list.size();
                         for (int counter = 0; counter < loopLength; counter++){
                             searchResults.add(list.get(counter));
                         }
                     } else {
                         findViewById(R.id.searchNamesContainer).setVisibility(View.GONE);
                         searchResults = null;
                     }
                }
            }.execute();

            // A second, independent task finds categories whose Name contains the query anywhere,
            // with no regard to case because of COLLATE NOCASE. The two tasks may finish in either
            // order.
            new AsyncTask<Void, Void, List<Category>>() {

                @Override
                protected List<Category> doInBackground(Void... voids) {

                    // Doubling single quotes keeps a quote in the query from ending the SQL string
                    // literal, so "O'Neil" becomes "O''Neil".
                    String escapedQuery = query.replaceAll("'", "''");
                    StringBuilder queryPart = new StringBuilder(
                            "SELECT * FROM Category WHERE Name LIKE '%" + escapedQuery + "%' COLLATE NOCASE "
                    );

                    // Restricts the categories to the religions, regions and genders chosen in the settings
                    List<Integer> religionIds = SydetecApp.session.getReligions();
                    // Each non-empty id list adds one ANDed group of OR terms, and rows with a
                    // NULL or empty column pass every group. Religion ids [3, 7] give "AND
                    // (Religion LIKE '%P3,%' OR Religion LIKE '%P7,%' OR Religion is NULL OR
                    // Religion = '') ". An empty list adds no clause at all.
                    if (religionIds.size() > 0) {
                        queryPart.append("AND (");
                        for (Integer id : religionIds) {
                            queryPart.append("Religion LIKE '%P");
                            queryPart.append(id);
                            queryPart.append(",%' OR ");
                        }
                        queryPart.append("Religion is NULL OR Religion = '') ");
                    }
                    List<Integer> regionIds = SydetecApp.session.getRegions();
                    if (regionIds.size() > 0) {
                        queryPart.append("AND (");
                        for (Integer id : regionIds) {
                            queryPart.append("Region LIKE '%P");
                            queryPart.append(id);
                            queryPart.append(",%' OR ");
                        }
                        queryPart.append("Region is NULL OR Region = '') ");
                    }
                    List<Integer> genderIds = SydetecApp.session.getGenders();
                    if (genderIds.size() > 0) {
                        queryPart.append("AND (");
                        for (Integer id : genderIds) {
                            queryPart.append("Gender LIKE '%P");
                            queryPart.append(id);
                            queryPart.append(",%' OR ");
                        }
                        queryPart.append("Gender is NULL OR Gender = '') ");
                    }
                    // Keeps only active rows. Rows with a Sequence come first, sorted by the
                    // length of the text and then by its value, so "9", "10" and "2" come out as
                    // "2", "9", "10"; rows with a NULL Sequence come last.
                    queryPart.append("and IsActive = 1 ORDER BY CASE WHEN Sequence IS NULL THEN 1 ELSE 0 END, length(Sequence), Sequence ASC");

                    CategoryDao categoryDao = SydetecApp.database.getCategoryDao();
                    return categoryDao
                            .getAll( new SimpleSQLiteQuery(queryPart.toString()) );
                }

                @Override
                protected void onPostExecute(List<Category> list) {
                    if (list.size()>0) {
                        findViewById(R.id.searchCategoriesContainer).setVisibility(View.VISIBLE);
                        SearchCategoryAdapter categoryAdapter = new SearchCategoryAdapter(
                                SearchResultsActivity.this,
                                list);
                        categoryResultsList.setAdapter(categoryAdapter);
                    } else {
                        findViewById(R.id.searchCategoriesContainer).setVisibility(View.GONE);
                    }
                }
            }.execute();

            // A third request sends the same query to the server, independently of the two local
            // searches.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // In a debuggable build, BODY logging writes every request and response body, including
            // the query, to the log.
            interceptor.setLevel(SydetecApp.logLevel);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // OkHttp runs application interceptors in the order they are added, so the logger sees
            // each request as it is after the auth interceptor has handled it.
            client.addInterceptor(SearchAuthInterceptor.INSTANCE);
            client.addInterceptor(interceptor);
            OkHttpClient httpClient = client.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(UIUtility.serverUrl("https://api.namesearch.example/"));

            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(httpClient);

            // enqueue returns at once. On Android, Retrofit delivers the callback on the main
            // thread.
            builder.build().create(BabyNameApi.class).searchBabyNames(query)
                .enqueue(new SearchResultCallback(this));
        }
    }

    /**
     * The tapped view's tag holds the category id: it is parsed to an int for CategoryID and
     * passed as a string for ParentID. A non-numeric tag makes the parse throw.
     */
    public void searchCategories(View v){

        final Intent intent = new Intent(SearchResultsActivity.this, SubCategoryActivity.class);
        intent.putExtra("CategoryID", Integer.parseInt(v.getTag().toString()));
        intent.putExtra("ParentID", v.getTag().toString());
        intent.putExtra("FromPage", "CategorySelection");

        // The ad is shown only when the ad-page setting equals "beforepage" and an ad has finished
        // loading. In that case the subcategory screen opens only after the ad is closed, and the
        // next ad load starts at the same moment; in every other case the screen opens at once.
        if (SydetecApp.session.getLoadAdPage().equals("beforepage") &&
            interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    startActivity(intent);

                }
            });

        } else {
            startActivity(intent);
        }
    }

    public void goBackToSearchPage(View v){
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subcategory_menu, menu);
        // These items from the shared subcategory menu do not apply to search results, so they are
        // hidden.
        menu.findItem(R.id.ic_filter_menu_share_list).setVisible(false);
        menu.findItem(R.id.ic_filter_menu_count_group).setVisible(false);
        menu.findItem(R.id.ic_like_menu_count_group).setVisible(false);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means a later getIntent() returns the newest query, which
        // the PDF title depends on.
        setIntent(intent);
        performSearch(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only home returns true at once. The export and recent branches fall through to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else if (item.getItemId() == R.id.ic_share_pdf) {
            this.pendingExportFormat = SubCategoryActivity.ExportFormat.PDF;
            this.checkStoragePermissionAndExport();

        } else if (item.getItemId() == R.id.ic_share_csv) {
            this.pendingExportFormat = SubCategoryActivity.ExportFormat.CSV;
            this.checkStoragePermissionAndExport();

         } else if (item.getItemId() == R.id.recent_menu) {
            startActivity(new Intent(SearchResultsActivity.this, RecentBabyNameActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    public final void checkStoragePermissionAndExport() {
        // Runtime permission checks apply only from API 23. Below that level the export runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        this.storagePermissionRequestCode);
                // exportSearchResults() is called from onRequestPermissionsResult
                return;
            }
        }

        this.exportSearchResults()  ;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The method checks both permissions again instead of reading grantResults. The export
        // runs only when both are granted; otherwise a toast is shown and pendingExportFormat
        // stays set.
        if (requestCode == storagePermissionRequestCode) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                this.exportSearchResults();
            } else {
                Toast.makeText(this, getResources().getString(R.string.storage_permission_request), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void exportSearchResults() {
        switch (pendingExportFormat) {
            case PDF: {
                // The dialog cannot be cancelled, so it stays on screen until onPostExecute
                // dismisses it after the PDF attempt ends.
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                dialog.setMessage("Downloading PDF....");
                dialog.show();

                // The title comes from the activity's current intent, which onNewIntent sets to
                // the query last searched.
                final String title = new StringBuilder("Search : ")
                    .append( getIntent().getStringExtra(SearchManager.QUERY) )
                    .toString();

                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        // searchResults is null here when the last search found no names, and
                        // PdfExporter receives it as it is.
                        return PdfExporter.createPdf(searchResults, title);
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        Toast.makeText(SearchResultsActivity.this,
                            result ?
                                SearchResultsActivity.this.getResources().getString(R.string.pdf_stored) :
                                SearchResultsActivity.this.getResources().getString(R.string.something_wrong),
                            Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }.execute();

                pendingExportFormat = null;
                break;
            }
            // The CSV export runs synchronously on the main thread, with no progress dialog and no
            // result toast.
            case CSV: BabyNameCsvExporter.exportCsv(searchResults); break;
        }
    }

}
