package app.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.FolderFavDesc;
import com.sydetec.app.model.LoginUser;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserFavourites;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.model.UserPreferenceRequest;
import com.sydetec.app.response.AppConfigResponseTable;
import com.sydetec.app.response.UserDTLResponse;
import com.sydetec.app.response.UserFavouriteListResponse;
import com.sydetec.app.response.UserFavouriteResponse;
import com.sydetec.app.response.UserPreferenceResponse;
import com.sydetec.app.response.UserSharedFolderMappingResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.babyname.dao.BabyNameDaoMarker;
import app.babyname.dao.CategoryDaoImpl;
import app.filter.ModelTag;
import app.filter.SyncCallback;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.google.gson.Gson;
import com.squareup.picasso.Target;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class UIUtility {

    public static ModelTag homeView;

    public static final List<Target> pendingImageTasks = new ArrayList<>();

    public static AppConfigResponseTable appConfig = null;

    public static void setMenuBadge(Context context, Menu menu, String title, int iconGroupId, int menuGroupId) {
        final MenuItem item = menu.findItem(iconGroupId);
        LayerDrawable icon = (LayerDrawable) item.getIcon();

        //UPDATE BADGE COUNT
        final Drawable reuse = icon.findDrawableByLayerId(menuGroupId);
        BadgeCountDrawable badge;
        if (reuse instanceof BadgeCountDrawable) {
            badge = (BadgeCountDrawable) reuse;
        } else {
            badge = new BadgeCountDrawable(context);
        }
        badge.badgeText = title;
        badge.visible = !title.equalsIgnoreCase("0");
        badge.invalidateSelf();
        icon.mutate();
        icon.setDrawableByLayerId(menuGroupId, badge);

    }

    public static void postUserPreference(final UserPreferenceRequest userPreferenceRequest) {

        //SEND USER PREFERENCE TO SERVER...
        SydetecApp.apiService.savePreference(userPreferenceRequest)
                .enqueue(new Callback<UserPreferenceResponse>() {
                    @Override
                    public void onResponse(Call<UserPreferenceResponse> call, Response<UserPreferenceResponse> response) {
                        if(response.isSuccessful() && response.body() != null) {
                            Log.d("Success", "userPreferenceResponseCall");
                        }
                    }

                    @Override
                    public void onFailure(Call<UserPreferenceResponse> call, Throwable t) {
                        Log.d("Failed", "userPreferenceResponseCall");
                    }
                });
    }

    public static String getConfigValue(String configKey) {
        String configValue="";
        for(AppConfigResponseTable.Data config : appConfig.getData()) {
            if(config.getConfigKey().equalsIgnoreCase(configKey)) {
                configValue = config.getConfigValue();
                break;
            }
        }
        return configValue;
    }

    public static void addToFavourites(BabyName babyName) {

        //GET FAV CATEGORY
        UserFavCategory userFavCategory = SydetecApp.database
                .getUserFavCategoryDao()
                .findFavCategory(SydetecApp.session.getUserId(),"All Favourite Names", "Custom");

        if( userFavCategory == null) {
            createDefaultCategories();
            userFavCategory = SydetecApp.database
                    .getUserFavCategoryDao()
                    .findFavCategory(SydetecApp.session.getUserId(),"All Favourite Names", "Custom");
        }

        UserFavourites userFavourite = new UserFavourites();
        userFavourite.setNameID(babyName.getNameId());
        userFavourite.setFavCategoryID(userFavCategory.getFavCategoryID());
        userFavourite.setCreatedOn(new Date().getTime());
        userFavourite.setUserId(SydetecApp.session.getUserId());

        UserFavourites userFavouriteExisting =
                SydetecApp.database.getFavouritesDao().getFavourite(
                        userFavourite.getFavCategoryID(),
                        userFavourite.getUserId(),
                        userFavourite.getNameID());

        if((userFavouriteExisting == null || userFavouriteExisting.getFavouriteID() <= 0)) {
            SydetecApp.database.getFavouritesDao().insert(userFavourite);

            //TURN FOR SYNC LOGIC WITH SERVICES...
            postUserFavourite(userFavourite);
        }
    }

    /** Resets the session filter flags and signs in again with the stored username. */
    public static void clearUserSession(){

        SydetecApp.session.setReligionIds(null);
        SydetecApp.session.setRegionIds(null);
        SydetecApp.session.setGenderIds(null);
        signIn(SydetecApp.session.getUsername());

    }

    public static void saveFavouriteNames(final List<BabyName> favouriteList, final SyncCallback callback) {
        saveFavouriteNames(favouriteList, null, callback);
    }

    // With a list, the names are removed from that list alone; without, from all of the user's lists.
    public static void saveFavouriteNames(final List<BabyName> favouriteList, final UserFavCategory list, final SyncCallback callback) {
        callback.onStart();

        List<UserFavouriteRequest> userFavouriteRequests = new ArrayList<>();
        for (BabyName favouriteName : favouriteList) {
            UserFavouriteRequest userFavouriteRequest = new UserFavouriteRequest();
            userFavouriteRequest.setUserId(SydetecApp.session.getUserId());
            userFavouriteRequest.setNameId(favouriteName.getNameId());
            userFavouriteRequest.setFolderType(SydetecApp.session.getFolderType());
            if (list != null) {
                userFavouriteRequest.setFolderName(list.getName());
                userFavouriteRequest.setFolderType(list.getType());
            }
            userFavouriteRequests.add(userFavouriteRequest);
        }


        //CALL FOR ADD FAVOURITES.
        SydetecApp.apiService.saveFavourites(userFavouriteRequests)
                .enqueue(new Callback<UserFavouriteResponse>() {
                    @Override
                    public void onResponse(Call<UserFavouriteResponse> call, Response<UserFavouriteResponse> response) {
                        if(!response.isSuccessful()) {
                            //REITERATE ON FAILED NAMES...
                            for(BabyName favouriteName : favouriteList){
                                SydetecApp.session.addFavouriteName(favouriteName);
                            }
                        }
                        callback.onComplete();
                    }
                    @Override
                    public void onFailure(Call<UserFavouriteResponse> call, Throwable t) {
                        Log.d("postUserFavourite:","Failed:" + t.toString());
                        for(BabyName favouriteName : favouriteList){
                            SydetecApp.session.addFavouriteName(favouriteName);
                        }
                        callback.onComplete();
                    }
                });
    }

    //SHOW SNACKBAR
    @SuppressWarnings("deprecation")
    public static void showSnackBar(final Context context, final View view, final String message) {
        try {
            if (context != null && !((Activity) context).isFinishing() && view != null) {
                final Snackbar snackBar = Snackbar.make(view, message,
                        Snackbar.LENGTH_LONG);
                ColorStateList backgroundtintlist = ColorStateList.valueOf(context.getResources()
                        .getColor(R.color.snackbar_bg_color));
                snackBar.getView().setBackgroundTintList(backgroundtintlist);
                int textColor = context.getResources().getColor(
                        R.color.snackbar_text_color);
                ((SnackbarContentLayout) ((ViewGroup) snackBar.getView())
                        .getChildAt(0)).getMessageView().setTextColor(textColor);

                TextView textView = (TextView) snackBar.getView()
                        .findViewById(R.id.snackbar_text);
                textView.setMinLines(0);
                textView.setMaxLines(5);
                snackBar.show();
            }
        } catch (Exception e) {
            Log.d("displaySnackBar", "Unable to display SnackBar with message!");
        }
    }


    //ADD IMAGE TARGET TO LIST OF ALL IMAGES AND CALL LOAD IMAGE ON MAIN THREAD...
    public static void loadCategoryImage(Context context, Category category) {

      if(category.getSubcategoryImagePath() != null && !category.getSubcategoryImagePath().trim().isEmpty()) {

          final String imageURL = category.getSubcategoryImagePath();
          Target loadTask = new CategoryShareImageTarget(context, category);

          pendingImageTasks.add(loadTask);

          final KeyedValueTask task = new KeyedValueTask(imageURL, loadTask);
          new Handler(Looper.getMainLooper()).post(task);

      }
    }

    //Load User Favourites from server...
    public static void downloadUserFavourites() {
        //CALL FOR GET FAVOURITES.
        SydetecApp.apiService.getUserFavourites(SydetecApp.session.getUserId())
                .enqueue(new Callback<UserFavouriteListResponse>() {
                    @Override
                    public void onResponse(Call<UserFavouriteListResponse> call,
                                           Response<UserFavouriteListResponse> response) {

                        if (response.isSuccessful()) {

                            final UserFavouriteListResponse userFavouriteListResponse =
                                    response.body();
                            if (userFavouriteListResponse != null) {

                                new AsyncTask<Boolean, Void, Boolean>() {

                                    List<UserFavCategory> favCategory;

                                    @Override
                                    protected Boolean doInBackground(Boolean... v) {

                                        // GET ALL FAV CATEGORIES
                                        favCategory =
                                                SydetecApp.database.getUserFavCategoryDao()
                                                        .getRootCategoriesExcluding(SydetecApp.session.getUserId(),"All Favourite Names", "It's a Match!");

                                        // GET & DELETE ALL EXISTING FAVOURITES
                                        SydetecApp.database.getFavouritesDao().deleteByUserId(SydetecApp.session.getUserId());
                                        SydetecApp.database.getUserFavCategoryDao().deleteByUserId(SydetecApp.session.getUserId());

                                        //RE-CREATE DEFAULT CATEGORIES AND RESTORE THE OTHERS...
                                        boolean default_exists = hasDefaultFavCategory();
                                        if (!default_exists) createDefaultCategories();

                                        if (favCategory.size() > 0) {
                                            for(UserFavCategory category: favCategory) {
                                                SydetecApp.database.getUserFavCategoryDao().
                                                        insertFavCategory(category);
                                            }
                                        }

                                        return default_exists;
                                    }

                                    @Override
                                    protected void onPostExecute(final Boolean default_exists) {
                                        List<UserFavouriteRequest> userFavourites =
                                                userFavouriteListResponse.getUserFavourites();
                                        // SAVE DOWNLOADED FAVOURITES
                                        if (userFavourites != null && !userFavourites.isEmpty()) {
                                            final SaveFavouritesTask saveFavsTask = new SaveFavouritesTask(this, userFavourites);
                                            saveFavsTask.execute();
                                        }
                                    }

                                }.execute();
                            }

                        } else {

                            ResponseBody errorBody = response.errorBody();
                            try {
                                String errorResponse = errorBody.string();
                                Gson jsonParser = new Gson();
                                UserSharedFolderMappingResponse errRes = jsonParser.fromJson(errorResponse, UserSharedFolderMappingResponse.class);
                                final String userMessage = errRes.getMessage();
                                if(userMessage != null && !userMessage.trim().isEmpty() && userMessage.contains("No Record")){

                                    new AsyncTask<Boolean, Void, Boolean>() {

                                        List<UserFavCategory> favCategory;
                                            @Override
                                            protected Boolean doInBackground(Boolean... v) {

                                                // GET ALL FAV CATEGORIES
                                                favCategory =
                                                        SydetecApp.database.getUserFavCategoryDao()
                                                                .getRootCategoriesExcluding(SydetecApp.session.getUserId(),"All Favourite Names", "It's a Match!");

                                                // GET & DELETE ALL EXISTING FAVOURITES
                                                SydetecApp.database.getFavouritesDao().deleteByUserId(SydetecApp.session.getUserId());
                                                SydetecApp.database.getUserFavCategoryDao().deleteByUserId(SydetecApp.session.getUserId());

                                                //RE-CREATE DEFAULT CATEGORIES AND RESTORE THE OTHERS...
                                                boolean default_exists = hasDefaultFavCategory();
                                                if (!default_exists) createDefaultCategories();

                                                if (favCategory.size() > 0) {
                                                    for(UserFavCategory category: favCategory) {
                                                        SydetecApp.database.getUserFavCategoryDao().
                                                                insertFavCategory(category);
                                                    }
                                                }

                                                return default_exists;
                                            }

                                            @Override
                                            protected void onPostExecute(final Boolean default_exists) {
                                                // NOTIFY HOME PAGE...
                                                if(homeView != null) {
                                                    ((HomePageActivity) homeView).onFavouritesCleared();
                                                }
                                            }

                                        }.execute();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserFavouriteListResponse> call, Throwable t) {
                        Log.d("FAILED:", "downloadUserFavouritesList:");
                    }
                });
    }

    public static void createDefaultCategories() {
        //CREATE DEFUALT CATEGORIES...
        String[] default_cats = new String[]{"It's a Match!","All Favourite Names"};
        String[] default_cats_desc = new String[]{"All Matching Names","All Favourite Names"};
        String[] default_cats_type = new String[]{"Match","Custom"};
        for(int i=0; i < default_cats.length; i++) {
            UserFavCategory cat = new UserFavCategory();
            cat.setName(default_cats[i]);
            cat.setDescription(default_cats_desc[i]);
            cat.setType(default_cats_type[i]);
            cat.setCreatedOn(new Date().getTime());
            cat.setModifiedOn(new Date().getTime());
            cat.setUserId(SydetecApp.session.getUserId());
            SydetecApp.database.getUserFavCategoryDao().
                    insertFavCategory(cat);
        }
    }

    //USE THIS METHOD TO QUICKLY COMPOSE QUERY WITH ALL FILTERS
    public static List<BabyName> buildNameQuery(Map<String, Set<Category>> selectedFilter,
                                                int gender, int sortBy, String categoryID) {
        // The folding below changes the map and its sets: it works on a copy, so the caller's
        // filters (the list's help text, title and share link read them) stay as they were.
        if (selectedFilter != null) {
            Map<String, Set<Category>> copy = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, Set<Category>> entry : selectedFilter.entrySet()) {
                copy.put(entry.getKey(), entry.getValue() == null ? null : new HashSet<>(entry.getValue()));
            }
            selectedFilter = copy;
        }

        int totalFilters = selectedFilter==null?0: selectedFilter.size();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM BabyName");

        //IF ROOT CATEGORY IS SELECTED IN ANY FILTER FOLD ALL CHILDRENS MAPPED...
        Category category;
        Set<Category> rootCategories = new HashSet<>();

        if (selectedFilter != null && selectedFilter.size()>0) {
            for (String filterKey : selectedFilter.keySet()) {
                Set<Category> selectedCategories = selectedFilter.get(filterKey);
                category = new Category();
                category.setCategoryID(Integer.parseInt(filterKey));
                if (selectedCategories != null && selectedCategories.size()>0) {
                    if (selectedCategories.remove(category)) {
                        rootCategories.add(category);
                    }
                }
            }
        }

        if (selectedFilter != null && !rootCategories.isEmpty()) {
            selectedFilter.put("0", rootCategories);
        }

        //MAKE APPROPRIATE QUERY FOR NAMES ACC TO FILTERS ASSIGNED...
        if (selectedFilter != null && selectedFilter.size()>0) {
            for(String filterKey : selectedFilter.keySet()) {
                //GET SELECTED LIST FROM THAT FILTER
                Set<Category> selectedList = selectedFilter.get(filterKey);

                if(selectedList != null && selectedList.size()>0){
                    if(sb.toString().contains("WHERE")) {
                        sb.append(" AND (");
                    } else {
                        sb.append(" WHERE (");
                    }

                    for(Category category1 : selectedList) {
                        sb.append(" NameCategoryIDs LIKE '%C");
                        sb.append(category1.getCategoryID());
                        sb.append(",%' OR");
                    }

                    //REMOVE TRAILING OR.
                    if(sb.toString().endsWith("OR")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                    }
                    sb.append(")");
                }

                //APPLY RELIGION, REGION AND GENDER TAGGED WITH THE FILTER'S CATEGORY
                BabyNameDaoMarker daoMarker = SydetecApp.database.getCategoryDao();
                category = ((CategoryDaoImpl)daoMarker).getById(Integer.parseInt(filterKey));
                //RELIGION TAGGED WITH SELECTED CATEGORY
                if(category != null) {
                    if (category.getReligionIDs() != null
                            && !category.getReligionIDs().values.isEmpty()) {
                        if(sb.toString().contains("WHERE")) {
                            sb.append(" AND (");
                        } else {
                            sb.append(" WHERE (");
                        }

                        //ADD SELECTED RELIGIONS
                        for(String r : category.getReligionIDs().values) {
                            if(r.length()>2) {
                                sb.append(" NameCategoryIDs LIKE '%C");
                                sb.append(r.substring(1));
                                sb.append(",%' OR");
                            }
                        }

                        //REMOVE TRAILING OR.
                        if(sb.toString().endsWith("OR")) {
                            sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                        }
                        sb.append(")");
                    }

                    //REMOVE EMPTY PART IF RELIGION IS EMPTY
                    if(sb.toString().endsWith("()")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                    }
                    //REMOVE DANGLING AND / WHERE
                    if(sb.toString().endsWith("AND")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 4));
                    }
                    if(sb.toString().endsWith("WHERE")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 6));
                    }

                    //REGION TAGGED WITH SELECTED CATEGORY REGIONS...
                    if (category.getRegionIDs() != null
                            && !category.getRegionIDs().values.isEmpty()) {
                        if(sb.toString().contains("WHERE")) {
                            sb.append(" AND (");
                        } else {
                            sb.append(" WHERE (");
                        }
                        //ADD SELECTED REGIONS
                        for(String region : category.getRegionIDs().values) {
                            if(region.length()>2) {
                                sb.append(" NameCategoryIDs LIKE '%C");
                                sb.append(region.substring(1));
                                sb.append(",%' OR");
                            }
                        }
                        //REMOVE TRAILING OR.
                        if(sb.toString().endsWith("OR")) {
                            sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                        }
                        sb.append(")");
                    }

                    //REMOVE EMPTY PART IF REGION IS EMPTY
                    if(sb.toString().endsWith("()")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                    }
                    //REMOVE DANGLING AND / WHERE
                    if(sb.toString().endsWith("AND")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 4));
                    }
                    if(sb.toString().endsWith("WHERE")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 6));
                    }

                    //GENDER TAGGED WITH SELECTED CATEGORY
                    if (category.getGenderIDs() != null
                            && !category.getGenderIDs().values.isEmpty()) {
                        if(sb.toString().contains("WHERE")) {
                            sb.append(" AND (");
                        } else {
                            sb.append(" WHERE (");
                        }

                        for(String gender_code : category.getGenderIDs().values) {
                            if(gender_code.length()>2) {
                                sb.append(" NameCategoryIDs LIKE '%C");
                                sb.append(gender_code.substring(1));
                                sb.append(",%' OR");
                            }
                        }
                        //REMOVE TRAILING OR.
                        if(sb.toString().endsWith("OR")) {
                            sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                        }
                        sb.append(")");
                    }

                    //REMOVE EMPTY PART IF GENDER IS EMPTY
                    if(sb.toString().endsWith("()")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                    }
                    //REMOVE DANGLING AND / WHERE
                    if(sb.toString().endsWith("AND")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 4));
                    }
                    if(sb.toString().endsWith("WHERE")) {
                        sb = new StringBuilder(sb.substring(0, sb.length() - 6));
                    }

                }
            }
        }

        //ADD ADDITIONAL FILTER OF CATEGORY IF PRESENT...
        if(categoryID != null && !categoryID.trim().isEmpty()) {
            if(sb.toString().contains("WHERE")) {
                sb.append(" AND");
            } else {
                sb.append(" WHERE");
            }
                        sb.append(" NameCategoryIDs LIKE '%C");
            sb.append(categoryID);
            sb.append(",%'");
        }

        //IF NO SELECTED CATEGORY IS A SUB-RELIGION, ADD DEFAULT RELIGION-FILTER...
        ArrayList<Integer> default_religions = (ArrayList<Integer>) SydetecApp.session.getReligionIds();
        if(default_religions.size()>0) {
            boolean applyDefaultReligion = true;

            if(selectedFilter != null) {
                outerLoop:
                for(String filterKey : selectedFilter.keySet()) {
                    Set<Category> selectedList = selectedFilter.get(filterKey);
                    if(selectedList != null && selectedList.size()>0) {
                        for (Category category1 : selectedList) {
                            if (category1.isSubReligion()) {
                                applyDefaultReligion = false;
                                break outerLoop;
                            }
                        }
                    }
                }
            }

            if(applyDefaultReligion) {
                if(sb.toString().contains("WHERE")) {
                    sb.append(" AND (");
                } else {
                    sb.append(" WHERE (");
                }
                for(int i_default_religion : default_religions) {
                    sb.append(" NameCategoryIDs LIKE '%C");
                    sb.append(i_default_religion);
                    sb.append(",%' OR");
                }

                //REMOVE TRAILING OR.
                if(sb.toString().endsWith("OR")) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                }
                sb.append(")");
            }
        }

        //ADD DEFAULT REGION-FILTER...
        ArrayList<Integer> default_regions = (ArrayList<Integer>) SydetecApp.session.getRegionIds();
        if(default_regions.size()>0) {
            if(sb.toString().contains("WHERE")) {
                sb.append(" AND (");
            } else {
                sb.append(" WHERE (");
            }
            for(int i_default_region : default_regions) {
                sb.append(" NameCategoryIDs LIKE '%C");
                sb.append(i_default_region);
                sb.append(",%' OR");
            }

            //REMOVE TRAILING OR.
            if(sb.toString().endsWith("OR")) {
                sb = new StringBuilder(sb.substring(0, sb.length() - 3));
            }
            sb.append(")");
        }

        // FILTER BASED ON GENDER
        if(gender == 0) {

            ArrayList<Integer> default_genders = (ArrayList<Integer>) SydetecApp.session.getGenderIds();
            if(default_genders.size()>0) {
                if(sb.toString().contains("WHERE")) {
                    sb.append(" AND (");
                } else {
                    sb.append(" WHERE (");
                }
                for(int i_default_gender : default_genders) {
                    sb.append(" NameCategoryIDs LIKE '%C");
                    sb.append(i_default_gender);
                    sb.append(",%' OR");
                }

                //REMOVE TRAILING OR.
                if(sb.toString().endsWith("OR")) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 3));
                }
                sb.append(")");
            }
        } else {
            if(sb.toString().contains("WHERE")) {
                sb.append(" AND");
            } else {
                sb.append(" WHERE");
            }

            sb.append(" (Gender LIKE ");
            sb.append(gender);
            sb.append(" OR Gender LIKE 3)");
        }

        if(sortBy == 1) {
            sb.append(" ORDER BY Popularity DESC");
        } else if(sortBy == 2) {
            sb.append(" ORDER BY Length ASC");
        } else {
            sb.append(" ORDER BY Name COLLATE NOCASE ASC");
        }
        final SimpleSQLiteQuery sqlQuery = new SimpleSQLiteQuery(sb.toString());
        return SydetecApp.database.getBabyNameDao().findByQuery(sqlQuery);
    }

    //GET FILTER LISTS ACCORDING TO PARENT CATEGORY.
    public static List<Category> getCategories(boolean fetch_subcategories, String cat_id) {

        List<Category> filters;
        StringBuilder qry = new StringBuilder("SELECT * FROM Category WHERE ParentID LIKE '%" + cat_id + ",%' ");

        //IF NOT CHILD INCLUDE SUB-FILTER CONSTRAINT...
        if(!fetch_subcategories) {

            ArrayList<Integer> default_religions = (ArrayList<Integer>) SydetecApp.session.getReligionIds();
            if(default_religions.size()>0) {
                qry.append("AND (");
                for (int i_rel : default_religions) {
                    qry.append("Religion LIKE '%P").append(i_rel).append(",%' OR ");
                }
                qry.append("Religion is NULL OR Religion = '') ");
            }

            ArrayList<Integer> default_regions = (ArrayList<Integer>) SydetecApp.session.getRegionIds();
            if(default_regions.size()>0) {
                qry.append("AND (");
                for (int i_reg : default_regions) {
                    qry.append("Region LIKE '%P").append(i_reg).append(",%' OR ");
                }
                qry.append("Region is NULL OR Region = '') ");
            }

            ArrayList<Integer> default_genders = (ArrayList<Integer>) SydetecApp.session.getGenderIds();
            if(default_genders.size()>0) {
                qry.append("AND (");
                for (int i : default_genders) {
                    qry.append("Gender LIKE '%P").append(i).append(",%' OR ");
                }
                qry.append("Gender is NULL OR Gender = '') ");
            }
        }

        //GET FILTERS WITH RESPECT TO  SEQUENCE AND LESS LENGTH
        qry.append("and IsActive = 1 ORDER BY" +
                " CASE WHEN Sequence IS NULL THEN 1 ELSE 0 END," +
                " length(Sequence), Sequence ASC");

        BabyNameDaoMarker daoMarker = SydetecApp.database.getCategoryDao();
        filters = ((CategoryDaoImpl)daoMarker).getAll(new SimpleSQLiteQuery(qry.toString()));
        if(fetch_subcategories) {
            for(Category cat : filters) {
                cat.setSubReligion(true);
            }
        }
        return filters;
    }

    public static List<BabyName> getNamesByIds(List<Integer> names_id_list) {
        final String qry = "SELECT * FROM BabyName WHERE"
                + " NameID IN ("
                + TextUtils.join(",", names_id_list)
                + ") ORDER BY Name COLLATE NOCASE ASC";
        return SydetecApp.database.getBabyNameDao()
                .findByQuery(new SimpleSQLiteQuery(qry));
    }

    public static boolean hasDefaultFavCategory() {
        //GET DEFAULT FAV-CATEGORY CREATED BY APP...
        UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao()
                .findFavCategory(SydetecApp.session.getUserId(),"All Favourite Names", "Custom");
        return favCategory != null && favCategory.getFavCategoryID() != 0;
    }

    public static boolean hasFavCategory(String folderType, int userId) {
        //GET CUSTOM FAV-CATEGORY WITH THE GIVEN NAME...
        UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao()
                .findFavCategory(userId,folderType.trim(), "Custom");
        return favCategory != null && favCategory.getFavCategoryID() != 0;
    }

    //CHECK IF USER HAS ADDED TO FAVOURITES...
    public static boolean isNameFavourited(BabyName babyName) {
        int userId = SydetecApp.session.getUserId();
        for(UserFavCategory favCat : SydetecApp.database.getUserFavCategoryDao().
                getFavCategoriesByType(SydetecApp.session.getFolderType(), userId)) {
            UserFavourites favourites =
                    SydetecApp.database.getFavouritesDao().
                            getFavourite(favCat.getFavCategoryID(),userId, babyName.getNameId());
            if(favourites != null && favourites.getFavouriteID() != 0) {
                //IN SHARED FOLDERS ONLY FAVOURITES SHARED WITH THE CURRENT USER COUNT
                if(SydetecApp.session.getFolderType().equalsIgnoreCase("Shared")) {
                    FolderFavDesc favShareMap = (FolderFavDesc) new Gson().fromJson(favourites.getAdditionalInfo(), FolderFavDesc.class);
                    return favShareMap!=null && favShareMap.getSharedWithUserId() == userId;
                } else return true;
            }
        }
        return false;
    }

    //SIGN-IN THE USER AND DOWNLOAD FROM SERVER...
    public static void signIn(final String value) {

        //LOGIN WITH THE USERNAME AND ITS MD5 HASH AS PASSWORD...
        final LoginUser loginUser = new LoginUser();
        loginUser.setUsername(value);
        loginUser.setPassword(md5(value));

        Call<UserDTLResponse> userCall = SydetecApp
                .apiService.loginUser(loginUser);
        userCall.enqueue(new Callback<UserDTLResponse>() {
            @Override
            public void onResponse(final Call<UserDTLResponse> call, Response<UserDTLResponse> response) {

                if (response.isSuccessful()) {

                    UserDTLResponse userRes = response.body();
                    if (userRes != null) {
                        //saving user profile to database.
                        final User user = userRes.getUser();

                        new AsyncTask<Boolean, Void, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Boolean... v) {
                                SydetecApp.database.getUserDao().insertUser(user);
                                SydetecApp.session.setUserId(user.getUserId());
                                //CALL FOR GET FAVOURITES AND FIRST DUMP FAVCATEGORIES FOR USER...
                                downloadUserFavourites();
                                boolean default_exists = hasDefaultFavCategory();
                                if (!default_exists) {
                                    createDefaultCategories();
                                }
                                return default_exists;
                            }

                            @Override
                            protected void onPostExecute(final Boolean success) {
                                UserPreferenceRequest userPreference = SydetecApp.session.getUserPreferenceRequest();
                                UserPreference userPreferenceBody   = (userPreference == null)? null :
                                        userPreference.getUserPreference();

                                if (userPreference != null && userPreferenceBody != null && (
                                        (userPreferenceBody.getReligionId() != null && !userPreferenceBody.getReligionId().trim().isEmpty())
                                                || (userPreferenceBody.getRegionId() != null && !userPreferenceBody.getRegionId().trim().isEmpty())
                                                || (userPreferenceBody.getGenderId() != null && !userPreferenceBody.getGenderId().trim().isEmpty())
                                )
                                ) {
                                    userPreference.setUserId(user.getUserId());
                                    postUserPreference(userPreference);
                                } else {
                                    //NO PENDING PREFERENCES TO UPDATE, GET IT FROM SERVER
                                    final int userId = user.getUserId();
                                    SydetecApp.apiService.getUserPreference(userId)
                                            .enqueue(new UserPreferenceCallback());
                                }
                            }
                        }.execute();
                    }

                } else {
                    Log.d("UIUtility", "Response.Not Succeed");
                }
            }

            @Override
            public void onFailure(Call<UserDTLResponse> call, Throwable t) {
                Log.d("UIUtility", "SignInFailed");
            }
        });
    }

    public static void dismissDialogSafely(ProgressDialog mDialog) {
        if (mDialog != null && mDialog.isShowing()) {
            Context context = ((ContextWrapper) mDialog.getContext())
                    .getBaseContext();
            if (context instanceof Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if ((((Activity) context).isFinishing())
                            || (((Activity) context).isDestroyed()))
                        return;
                } else {
                    if ((((Activity) context).isFinishing()))
                        return;
                }
            }
            dismissDialog(mDialog);
        }
    }

    public static void dismissDialog(ProgressDialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // Do nothing.
        }
    }

    // DISPLAY ERROR DIALOG
    public static void showErrorDialog(Context context) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    context);

            alertDialogBuilder.setTitle("Problem");

            // set dialog message
            alertDialogBuilder
                    .setMessage("Something is not right!")
                    .setCancelable(false)
                    .setNeutralButton("Ok",
                            DismissAlertListener.INSTANCE);

            // create alert dialog and show it
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            Log.d("dispErrorDialog", "Unable to display error dialog!");
        }
    }

    public static void showKeyboard(Activity activity, View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Show Network Error Dialog.
     *
     */
    public static void showNetworkDialog(Context context) {
        try {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    context);

            alertDialogBuilder.setTitle("Not Connected!");
            alertDialogBuilder
                    .setCancelable(false)
                    .setMessage("Internet Connection is required!")
                    .setCancelable(false)
                    .setNeutralButton("Ok",
                            DismissDialogListener.INSTANCE);

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } catch (Exception e) {
            Log.d("dispNetworkDialog", "Unable to display network dialog!");
        }
    }

    //RELOAD CATEGORY IMAGE ...
    public static void loadCategoryImages(Context context, List<Category> category_list) {
        //SET FILTER HEADERS
        for(Category cat : category_list) {
            UIUtility.loadCategoryImage(context, cat);
        }
    }

    //FUNCTION FOR MD5 TO GENERATE PASSWORD...
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                StringBuilder h = new StringBuilder(
                        Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static boolean assetExists(AssetManager mgr, String path, String filename) {
        try {
            String[] list = mgr.list(path);
            for (String file : list)
                if (file.equals(filename)) {
                    return true;
                }
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * Check If Internet connection is available
     */
    /**
     * The system property "sydetec.server" (scheme://host:port) points every host the app talks to,
     * and the internet check, at that server instead of the one the URL names.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("sydetec.server");
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }

    public static boolean isInternetAvailable() {
        Socket socket = new Socket();
        try {
            URI server = URI.create(serverUrl("http://8.8.8.8:53/"));
            socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), 1500);
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                Log.d("UIUtility", "Socket.close()");
            }
        }
    }


    public Drawable loadDrawableFromAsset(String assetName, Context context) {
        InputStream bitmap = null;
        try {
            AssetManager assetManager = context.getAssets();
            // get a InputStream to read a asset
            bitmap = assetManager.open(assetName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Drawable.createFromStream(bitmap,null);
    }

    //POST FAVOURITE TO SERVER...
    public static void postUserFavourite(final UserFavourites userFavourite){

        new FavouriteCallback(userFavourite) {
            @Override
            protected UserFavCategory doInBackground(Void... v) {
                return SydetecApp.database.getUserFavCategoryDao()
                        .getFavCategory(userFavourite.getFavCategoryID());
            }

            @Override
            protected void onPostExecute(final UserFavCategory userFavCategory) {

                UserFavouriteRequest fav = new UserFavouriteRequest();
                try {
                    fav.setUserId(SydetecApp.session.getUserId());
                    fav.setNameId(userFavourite.getNameID());
                    fav.setFolderColor(String.valueOf(userFavCategory.getColor()));
                    fav.setFolderName(userFavCategory.getName());
                    fav.setFolderType(userFavCategory.getType());
                    fav.setFavFolderDesc((FolderFavDesc) new Gson()
                            .fromJson(userFavourite.getAdditionalInfo(), FolderFavDesc.class));
                    fav.setAdditionalInfo(userFavourite.getAdditionalInfo());

                    SydetecApp.apiService.addFavourite(fav)
                            .enqueue(new FavouriteUploadCallback(this, fav));
                } catch (Exception ex) {
                    Log.d("Exception", "postUserFavourite::" + ex.getLocalizedMessage());
                }
            }
        }.execute();
    }
}
