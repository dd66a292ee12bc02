package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;
import com.sydetec.app.model.UserPreferenceRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppPrefs {
    private static final String PREF_EXPAND_CATEGORYID = "expand_category_id";
    public static final String LOGGED_IN_USER_ID = "logged_in_user_id";
    public static final String FROM_SUB_CATEGORY_PAGE = "from_sub_category_page";
    public final SharedPreferences prefs;
    public final SharedPreferences preferences, sharedPreferences;
    private static final String PREF_LOGIN_VAL = "loginVal";
    private static final String SORT_BY_FILTER = "sort_by_filter";
    private static final String PREFERENCE_JSON_TO_UPLOAD = "preference_json_to_upload";
    private static final String APPLIED_FILTERS = "applied_filters";
    private static final String TOTAL_APPLIED_FILTERS = "total_filters";
    private static final String FIRST_TIME_LOAD = "first_time_load";
    public static final String NO_MATCH_NAMES_FOUND_MSG = "no_match_names_found_msg";
    public static final String CURRENT_SELECTED_GENDER = "current_selected_gender";
    private static final String POPUP_ENTRIES_VALUES = "popup_entries_values";
    private static final String FAV_NAME_LIST_TYPE = "fav_name_list_type";
    public final Context context;
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    public static final String OFFLINE_USER_FAVS = "offline_user_favs_create";
    public static final String OFFLINE_USER_FAVS_DELETE = "offline_user_favs_delete";
    private static final String SHARE_NAME_LIST_SIZE = "ShareNameListSize";
    private static final String INTR_FAV_LIST_PAGE = "INTR_FavListPage";
    private static final String INTR_SUB_CATEGORY_LIST_PAGE = "INTR_SubCategoryPage";
    private static final String PREF_LOAD_AD_PAGE = "LoadAd";
    public static final String IS_SOCIAL_LOGIN = "is_social_login";

    /**
     * @param context the application context to use when getting an underlying {@link
     *                SharedPreferences}
     */
    public AppPrefs(Context context) {
        // All settings live in one private file named "Preferences", shared by every instance of
        // this class.
        prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        preferences = sharedPreferences = prefs;
        this.context = context;
    }

    public int getSortByFilter() {
        return prefs.getInt(SORT_BY_FILTER, 0);
    }

    public void setSortByFilter(int sortByFilter) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SORT_BY_FILTER, sortByFilter);
        editor.apply();
    }

    public int getLoggedInUserId() {
        return prefs.getInt(LOGGED_IN_USER_ID, 0);
    }

    public void setLoggedInUserId(int userId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LOGGED_IN_USER_ID, userId);
        editor.apply();
    }

    public int getExpandCategoryId() {
        // -1 means no category is expanded.
        return prefs.getInt(PREF_EXPAND_CATEGORYID, -1);
    }

    public String getNoMatchMessage() {
        return prefs.getString(NO_MATCH_NAMES_FOUND_MSG, "No Matching names found!");
    }

    public void setExpandCategoryId(int categoryId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_EXPAND_CATEGORYID, categoryId);
        editor.apply();
    }

    public boolean isFirstTimeLoad() {
        return prefs.getBoolean(FIRST_TIME_LOAD, true);
    }

    public boolean isCurrentSelectedGender() {
        return prefs.getBoolean(CURRENT_SELECTED_GENDER, true);
    }

    public boolean isFavListIntroShown() {
        return prefs.getBoolean(INTR_FAV_LIST_PAGE, false);
    }

    public String getLoadAdPage() {
        return prefs.getString(PREF_LOAD_AD_PAGE, "beforepage");
    }

    public boolean isSubCategoryIntroShown() {
        return prefs.getBoolean(INTR_SUB_CATEGORY_LIST_PAGE, false);
    }

    public void setFavNameListType(String favNameType) {
        Editor editor = prefs.edit();
        editor.putString(FAV_NAME_LIST_TYPE, favNameType).apply();
    }

    public String getFavNameListType() {
        return prefs.getString(FAV_NAME_LIST_TYPE, "Custom");
    }

    /**
     * Rewrites the stored JSON and then recounts the total. The recount reads back through
     * getAppliedFilters, so it relies on this write being visible first.
     */
    public void saveFilters(Map<String, Set<Category>> filters) {
        AppliedFilters appliedFilters = new AppliedFilters(filters);
        String filtersJson = new Gson().toJson(appliedFilters);
        prefs.edit().remove(APPLIED_FILTERS).apply();
        prefs.edit().putString(APPLIED_FILTERS, filtersJson).apply();
        updateTotalFilters();
    }

    public int getTotalFilters() {
        return prefs.getInt(TOTAL_APPLIED_FILTERS, 0);
    }

    /**
     * Counts categories across all genders. For example, {boy: 2 categories, girl: 1} stores 3.
     */
    public void updateTotalFilters() {
        Map<String, Set<Category>> filters = getAppliedFilters();
        int totalFilters = 0;
        if (filters != null) {
            for (String key : filters.keySet()) {
                Set<Category> categories = filters.get(key);
                if (categories != null) totalFilters += categories.size();
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(TOTAL_APPLIED_FILTERS, totalFilters);
        editor.apply();
    }

    public void clearFilters() {
        prefs.edit().remove(APPLIED_FILTERS).apply();
        prefs.edit().remove(TOTAL_APPLIED_FILTERS).apply();
    }

    /**
     * Categories are matched by ID rather than by object identity. A gender whose set becomes
     * empty is dropped from the map before saving.
     */
    public void removeFilter(String gender, Category cat) {
        Map<String, Set<Category>> filters = getAppliedFilters();
        if (filters != null) {
            Set<Category> categories = filters.get(gender);
            if (categories != null && categories.size() > 0) {
                Category category = null;
                for (Category category1 : categories) {
                    if (category1.getCategoryID() == cat.getCategoryID())
                        category = category1;
                }
                if (category != null)
                    categories.remove(category);
                if (categories.size() > 0) {
                    filters.put(gender, categories);
                } else {
                    filters.remove(gender);
                }
                saveFilters(filters);
            }
        }
    }

    /**
     * Unlike saveFilters, this does not recompute the total count, so getTotalFilters keeps its
     * previous value until updateTotalFilters runs.
     */
    public void addFilter(String gender, Category cat) {
        Map<String, Set<Category>> filters = getAppliedFilters();

        Set<Category> categories = filters != null && filters.containsKey(gender) ? filters.get(gender) : null;
        if (categories == null) categories = new HashSet<>();
        categories.add(cat);
        if (filters == null) filters = new HashMap<>();
        filters.put(gender, categories);

        AppliedFilters appliedFilters = new AppliedFilters(filters);
        String filtersJson = new Gson().toJson(appliedFilters);
        prefs.edit().remove(APPLIED_FILTERS).apply();
        prefs.edit().putString(APPLIED_FILTERS, filtersJson).apply();
    }

    public List<Integer> getGenders() {
        // The value is stored as a list with a trailing comma, such as "1,2,". split drops the
        // trailing empty piece, and the empty check covers a stored "". Non-numeric pieces make
        // parseInt throw.
        String[] genders = prefs.getString("usr_prefs_gender", "").split(",");
        List<Integer> genderList = new ArrayList<>();
        for (String gen : genders) {
            if (!gen.equals("")) {
                genderList.add(Integer.parseInt(gen));
            }
        }
        return genderList;
    }

    public List<Integer> getRegions() {
        String[] regions = prefs.getString("usr_prefs_region", "").split(",");
        List<Integer> regionList = new ArrayList<>();
        for (String region : regions) {
            if (!region.equals("")) {
                regionList.add(Integer.parseInt(region));
            }
        }
        return regionList;
    }

    public List<Integer> getReligions() {
        String[] religions = prefs.getString("usr_prefs_religion", "").split(",");
        List<Integer> religionList = new ArrayList<>();
        for (String relig : religions) {
            if (!relig.equals("")) {
                religionList.add(Integer.parseInt(relig));
            }
        }
        return religionList;
    }

    /**
     * Returns null when nothing has been saved, and an empty map when the stored JSON fails to
     * parse. Callers must handle both cases.
     */
    public Map<String, Set<Category>> getAppliedFilters() {
        Map<String, Set<Category>> categories = new HashMap<>();
        try {
            String filtersJson = prefs.getString(APPLIED_FILTERS, null);
            if (filtersJson != null) {
                AppliedFilters appliedFilters = new Gson().fromJson(filtersJson, AppliedFilters.class);
                categories = appliedFilters.filters;
            } else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return categories;
    }

    public void setPreferenceJson(UserPreferenceRequest userPreferenceRequest) {
        Editor editor = prefs.edit();
        editor.putString(PREFERENCE_JSON_TO_UPLOAD, new Gson().toJson(userPreferenceRequest));
        editor.apply();
        // commit writes synchronously, so the value is on disk when this method returns.
        editor.commit();
    }

    public UserPreferenceRequest getPreferenceJson() {
        String strJson = prefs.getString(PREFERENCE_JSON_TO_UPLOAD, null);
        UserPreferenceRequest userPreferenceRequest = null;
        if (strJson != null) {
            userPreferenceRequest = new Gson().fromJson(strJson, UserPreferenceRequest.class);

        }
        return userPreferenceRequest;
    }

    public void setLoginVal(boolean val) {
        Editor editor = prefs.edit();
        editor.putBoolean(PREF_LOGIN_VAL, val).apply();
    }

    public void setFromSubCategoryPage(boolean val) {
        Editor editor = prefs.edit();
        editor.putBoolean(FROM_SUB_CATEGORY_PAGE, val).apply();
        editor.commit();
    }

    public void setSocialLogin(boolean val) {
        Editor editor = prefs.edit();
        editor.putBoolean(IS_SOCIAL_LOGIN, val).apply();
        editor.commit();
    }

    /**
     * A null list stores "", which getGenders reads back as an empty list.
     */
    public void setGenders(List<Integer> genderList) {
        String str = "";
        if (genderList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer gender : genderList) {
                stringBuilder.append(gender);
                stringBuilder.append(",");
            }
            str = stringBuilder.toString();
        }
        Editor editor = prefs.edit();
        editor.putString("usr_prefs_gender", str);
        editor.apply();
    }

    /**
     * Uses the same trailing-comma format that getReligions parses.
     */
    public void setReligions(List<Integer> religionList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (religionList != null) {
            for (Integer religion : religionList) {
                stringBuilder.append(religion);
                stringBuilder.append(",");
            }
        }
        String str = stringBuilder.toString();
        Editor editor = prefs.edit();
        editor.putString("usr_prefs_religion", str);
        editor.apply();
    }

    public void setRegions(List<Integer> regionList) {
        String str = "";
        if (regionList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer region : regionList) {
                stringBuilder.append(region);
                stringBuilder.append(",");
            }
            str = stringBuilder.toString();
        }
        Editor editor = prefs.edit();
        editor.putString("usr_prefs_region", str);
        editor.apply();
    }

    public void setCurrentSelectedGender(boolean state) {
        Editor editor = prefs.edit();
        editor.putBoolean(CURRENT_SELECTED_GENDER, state).apply();
    }

    public String getFirstSelectedFilter() {
        return prefs.getString("first_selected_filter", null);
    }

    public void setFirstSelectedFilter(String selectedFilter) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("first_selected_filter", selectedFilter);
        editor.apply();
        editor.commit();
    }

    public void setPopupEntriesValues(String selectedFilter) {
        Editor editor = prefs.edit();
        editor.putString(POPUP_ENTRIES_VALUES, selectedFilter).apply();
    }

    /**
     * Synchronized so concurrent first calls do not each fetch and store a different ID. apply
     * updates the in-memory preferences immediately, so the next caller sees the stored value.
     */
    public synchronized String getUniqueID() {
        String id = prefs.getString(PREF_UNIQUE_ID, null);

        if (id == null) {
            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
            id = instanceID.getId();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_UNIQUE_ID, id);
            editor.apply();
        }
        return id;
    }

    public String getShareNameListSize() {
        return prefs.getString(SHARE_NAME_LIST_SIZE, "0");
    }

    /**
     * This is a read-modify-write of the whole JSON list. Calls running at the same time can
     * overwrite each other's additions.
     */
    public void addOfflineFavourite(UserFavourites favourite) {
        List<UserFavourites> favourites = getOfflineFavourites();
        favourites.add(favourite);
        String strFavs = new Gson().toJson(favourites);

        Editor editor = prefs.edit();
        editor.putString(OFFLINE_USER_FAVS, strFavs).apply();
    }

    /**
     * Returns an empty list when nothing is stored, so callers can append to the result directly.
     */
    public List<UserFavourites> getOfflineFavourites() {
        Gson governance = new Gson();
        List<UserFavourites> favourites = new ArrayList<>();
        String offlineFavs = prefs.getString(OFFLINE_USER_FAVS, null);
        Type getPeersToken = new TypeToken<List<UserFavourites>>() {
        }.getType();
        if (offlineFavs != null) {
            favourites = governance.fromJson(offlineFavs, getPeersToken);
        }
        return favourites;
    }

    /**
     * Uses the same whole-list rewrite as addOfflineFavourite, under its own key.
     */
    public void addOfflineDeletedName(BabyName babyName) {
        List<BabyName> babyNames = getOfflineDeletedNames();
        babyNames.add(babyName);
        String strDeletedNames = new Gson().toJson(babyNames);
        Editor editor = prefs.edit();
        editor.putString(OFFLINE_USER_FAVS_DELETE, strDeletedNames).apply();
    }

    public List<BabyName> getOfflineDeletedNames() {
        Gson governance = new Gson();
        List<BabyName> babyNames = new ArrayList<>();
        String strDeletedNames = prefs.getString(OFFLINE_USER_FAVS_DELETE, null);
        Type getPeersToken = new TypeToken<List<BabyName>>() {
        }.getType();
        if (strDeletedNames != null) {
            babyNames = governance.fromJson(strDeletedNames, getPeersToken);
        }
        return babyNames;
    }

    /**
     * Counts only the "All Favourite Names" folder of type "Custom" for the logged-in user.
     * Returns 0 when that folder is missing or has ID 0.
     */
    public int getFavouriteCount() {
        UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao().findFavCategory(SydetecApp.session.getLoggedInUserId(), "All Favourite Names", "Custom");
        if (favCategory != null && favCategory.getFavCategoryID() != 0) {
            ArrayList<UserFavourites> favList = (ArrayList) SydetecApp.database.getFavouritesDao().
                    getFavouritesByCategory(favCategory.getFavCategoryID(),
                            SydetecApp.session.getLoggedInUserId());
            if (favList.size() > 0) {
                return favList.size();
            }
        }
        return 0;
    }

    // The names the callers use for the values above: each reads and writes the same key.
    public int getUserId() {
        return getLoggedInUserId();
    }

    public void setUserId(int userId) {
        setLoggedInUserId(userId);
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(PREF_LOGIN_VAL, false);
    }

    public void setLoggedIn(boolean val) {
        setLoginVal(val);
    }

    public void setAppCustomLogin(boolean val) {
        setSocialLogin(!val);
    }

    public String getUniqueId() {
        return getUniqueID();
    }

    public String getDeviceId() {
        return getUniqueID();
    }

    public String getUsername() {
        return getUniqueID();
    }

    public void setFirstTimeLoad(boolean val) {
        prefs.edit().putBoolean(FIRST_TIME_LOAD, val).apply();
    }

    public boolean isInitialSetup() {
        return isFirstTimeLoad();
    }

    /** The seeded database holds the data of this date; the delta callbacks store later ones. */
    public String getLastCategoryDeltaDate() {
        return prefs.getString("last_category_delta_date", "2025-01-01");
    }

    public String getLastBabyNameDeltaDate() {
        return prefs.getString("last_baby_name_delta_date", "2025-01-01");
    }

    public String getAppTaglineName() {
        return prefs.getString("app_tag_line", "");
    }

    public void saveOfflineFavourites(List<UserFavourites> favourites) {
        prefs.edit().putString(OFFLINE_USER_FAVS, new Gson().toJson(favourites)).apply();
    }

    public void saveOfflineDeletedNames(List<BabyName> babyNames) {
        prefs.edit().putString(OFFLINE_USER_FAVS_DELETE, new Gson().toJson(babyNames)).apply();
    }

    public void addFavouriteName(BabyName babyName) {
        addOfflineDeletedName(babyName);
    }

    /** true means girls, as SubCategoryActivity reads it. */
    public boolean isGenderGirl() {
        return isCurrentSelectedGender();
    }

    public void setOption(boolean girl) {
        setCurrentSelectedGender(girl);
    }

    public void setGenderFilter(boolean girl) {
        setCurrentSelectedGender(girl);
    }

    public List<Integer> getGenderIds() {
        return getGenders();
    }

    public List<Integer> getRegionIds() {
        return getRegions();
    }

    public List<Integer> getReligionIds() {
        return getReligions();
    }

    public void setGenderIds(List<Integer> ids) {
        setGenders(ids);
    }

    public void setRegionIds(List<Integer> ids) {
        setRegions(ids);
    }

    public void setReligionIds(List<Integer> ids) {
        setReligions(ids);
    }

    public void setGenderCategoryIds(ArrayList<Integer> ids) {
        setGenders(ids);
    }

    public void setRegionCategoryIds(ArrayList<Integer> ids) {
        setRegions(ids);
    }

    public void setReligionCategoryIds(ArrayList<Integer> ids) {
        setReligions(ids);
    }

    /** Selection modes 0, 1 and 2 are region, religion and gender, as the settings dialogs use them. */
    public List<Integer> getFirstCategorySelection() {
        return getRegions();
    }

    public List<Integer> getSecondCategorySelection() {
        return getReligions();
    }

    public List<Integer> getThirdCategorySelection() {
        return getGenders();
    }

    public UserPreferenceRequest getUserPreferenceRequest() {
        return getPreferenceJson();
    }

    public UserPreferenceRequest getPendingUserPreferenceRequest() {
        return getPreferenceJson();
    }

    public void saveUserPreference(UserPreferenceRequest userPreferenceRequest) {
        setPreferenceJson(userPreferenceRequest);
    }

    public void addSelectedFilter(String gender, Category category) {
        addFilter(gender, category);
    }

    public void removeSelectedFilter(String gender, Category category) {
        removeFilter(gender, category);
    }

    public void saveSelectedFilters() {
        updateTotalFilters();
    }

    public Map<String, Set<Category>> getSelectedFilters() {
        return getAppliedFilters();
    }

    public Map<String, Set<Category>> getFilterSelections() {
        return getAppliedFilters();
    }

    public void saveFilter(String gender, Category category) {
        addFilter(gender, category);
    }

    public int getSortOrder() {
        return getSortByFilter();
    }

    public void setFilterMode(int sortByFilter) {
        setSortByFilter(sortByFilter);
    }

    /** 1-based position of the expanded category, 0 for none. */
    public int getExpandedCategoryPosition() {
        return prefs.getInt(PREF_EXPAND_CATEGORYID, 0);
    }

    public void setExpandedPosition(int position) {
        setExpandCategoryId(position);
    }

    public void setHomeTabPosition(int position) {
        setExpandCategoryId(position);
    }

    public boolean isAdsEnabled() {
        return isSubCategoryIntroShown();
    }

    public boolean isSubCategoryAdEnabled() {
        return isSubCategoryIntroShown();
    }

    public boolean isInterstitialEnabled() {
        return isSubCategoryIntroShown();
    }

    public boolean isFavListAdEnabled() {
        return isFavListIntroShown();
    }

    public String getAdPlacement() {
        return getLoadAdPage();
    }

    public String getAdPosition() {
        return getLoadAdPage();
    }

    public String getInterstitialPosition() {
        return getLoadAdPage();
    }

    public String getPreviousPage() {
        return getLoadAdPage();
    }

    public String getListLimit() {
        return getShareNameListSize();
    }

    public String getNameListLimit() {
        return getShareNameListSize();
    }

    public String getNoMatchText() {
        return getNoMatchMessage();
    }

    public String getNoRecordsMessage() {
        return getNoMatchMessage();
    }

    public int getLikeCount() {
        return getFavouriteCount();
    }

    public void setCategoryName(String names) {
        setPopupEntriesValues(names);
    }

    public void setSelectedCategory(String names) {
        setPopupEntriesValues(names);
    }

    public void setSelectedCategoryNames(String names) {
        setPopupEntriesValues(names);
    }

    // The kind of list being shown (Custom, Match or Shared) goes by several names.
    public void setListType(String type) {
        setFavNameListType(type);
    }

    public void setListSource(String type) {
        setFavNameListType(type);
    }

    public void setType(String type) {
        setFavNameListType(type);
    }

    public void setFavouriteCategoryType(String type) {
        setFavNameListType(type);
    }

    public void setCurrentListType(String type) {
        setFavNameListType(type);
    }

    public String getListType() {
        return getFavNameListType();
    }

    public String getCurrentListType() {
        return getFavNameListType();
    }

    public String getType() {
        return getFavNameListType();
    }

    public String getSearchType() {
        return getFavNameListType();
    }

    public String getFolderType() {
        return getFavNameListType();
    }
}
