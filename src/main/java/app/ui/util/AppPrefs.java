/*
 * Wraps one private SharedPreferences file, named Preferences, with typed getters and setters for
 * login state, sort and gender choices, on/off flags, sync dates and cached data. Structured
 * values are kept as strings. The per-gender category filters and the pending preference request
 * are stored as Gson JSON, and the offline favourite and deleted-name queues as JSON arrays.
 * Gender, region and religion IDs are stored as comma-terminated lists. Filter edits are
 * read-modify-write: getAppliedFilters decodes the map, the caller changes it, and saveFilters
 * re-encodes it and recomputes the total that getTotalFilters returns. Most writes use apply, so
 * the new value is visible in memory at once and reaches disk later.
 */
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
    /**
     * Every accessor below reads and writes through this one instance; it is public, so other code
     * can also read it directly.
     */
    public final SharedPreferences prefs;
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
        // Android hands back the same SharedPreferences object for a given name within the
        // process, so values written through one AppPrefs are seen by every other.
        prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        this.context = context;
    }

    public int getSortByFilter() {
        // 0 when no sort has been stored.
        return prefs.getInt(SORT_BY_FILTER, 0);
    }

    public void setSortByFilter(int sortByFilter) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SORT_BY_FILTER, sortByFilter);
        editor.apply();
    }

    public int getLoggedInUserId() {
        // Returns 0 until setLoggedInUserId has stored an ID.
        return prefs.getInt(LOGGED_IN_USER_ID, 0);
    }

    public void setLoggedInUserId(int userId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LOGGED_IN_USER_ID, userId);
        editor.apply();
    }

    public int getExpandCategoryId() {
        // -1 when nothing has been stored under this key.
        return prefs.getInt(PREF_EXPAND_CATEGORYID, -1);
    }

    public String getNoMatchMessage() {
        // No setter for this key exists in this class, so the built-in text is returned unless the
        // key is written elsewhere.
        return prefs.getString(NO_MATCH_NAMES_FOUND_MSG, "No Matching names found!");
    }

    public void setExpandCategoryId(int categoryId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_EXPAND_CATEGORYID, categoryId);
        editor.apply();
    }

    public boolean isFirstTimeLoad() {
        // Defaults to true, so a fresh install reports a first load until setFirstTimeLoad(false)
        // is called.
        return prefs.getBoolean(FIRST_TIME_LOAD, true);
    }

    /** true means girls. */
    public boolean isCurrentSelectedGender() {
        return prefs.getBoolean(CURRENT_SELECTED_GENDER, true);
    }

    public boolean isFavListInterstitialEnabled() {
        // false unless the key has been written; this class has no setter for it.
        return prefs.getBoolean(INTR_FAV_LIST_PAGE, false);
    }

    public String getLoadAdPage() {
        return prefs.getString(PREF_LOAD_AD_PAGE, "beforepage");
    }

    public boolean isSubCategoryInterstitialEnabled() {
        return prefs.getBoolean(INTR_SUB_CATEGORY_LIST_PAGE, false);
    }

    public void setFavNameListType(String favNameType) {
        Editor editor = prefs.edit();
        editor.putString(FAV_NAME_LIST_TYPE, favNameType).apply();
    }

    public String getFavNameListType() {
        // "Custom" is returned until setFavNameListType stores another type; getFavouriteCount
        // looks up folders of this same literal type.
        return prefs.getString(FAV_NAME_LIST_TYPE, "Custom");
    }

    /**
     * Wraps the map in AppliedFilters so Gson writes it as one object. It then replaces the stored
     * JSON and recounts the total. The remove and the put are queued in order on separate editors,
     * so the put's value is the one left stored.
     */
    public void saveFilters(Map<String, Set<Category>> filters) {
        AppliedFilters appliedFilters = new AppliedFilters(filters);
        String filtersJson = new Gson().toJson(appliedFilters);
        prefs.edit().remove(APPLIED_FILTERS).apply();
        prefs.edit().putString(APPLIED_FILTERS, filtersJson).apply();
        // Must run after the put: updateTotalFilters rereads the stored JSON, and apply has
        // already made the new value visible in memory, so the count matches this map.
        updateTotalFilters();
    }

    public int getTotalFilters() {
        return prefs.getInt(TOTAL_APPLIED_FILTERS, 0);
    }

    public void updateTotalFilters() {
        // Example: {"g1": {A, B}, "g2": {C}} gives 3. A null map (nothing stored) counts as 0, and
        // so does a null set.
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
        // Both keys go, so afterwards getAppliedFilters returns null and getTotalFilters returns
        // 0.
        prefs.edit().remove(APPLIED_FILTERS).apply();
        prefs.edit().remove(TOTAL_APPLIED_FILTERS).apply();
    }

    /**
     * Compares category IDs rather than objects, so a Category built elsewhere still matches its
     * decoded copy. If several stored entries share the ID, the last one met is removed. A gender
     * whose set becomes empty is dropped from the map, and saveFilters rewrites both the JSON and
     * the total. Nothing happens when no filters, or no set for that gender, are stored.
     */
    public void removeFilter(String gender, Category cat) {
        Map<String, Set<Category>> filters = getAppliedFilters();
        if (filters != null) {
            Set<Category> categories = filters.get(gender);
            if (categories != null && categories.size() > 0) {
                Category category = null;
                for (Category stored : categories) {
                    if (stored.getCategoryID() == cat.getCategoryID())
                        category = stored;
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
     * Creates the map and the gender's set when they are missing, then writes the JSON directly
     * instead of through saveFilters. The TOTAL_APPLIED_FILTERS count therefore stays as it was
     * until updateTotalFilters or saveFilters runs.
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
        // setGenders writes "1,2,", which splits to ["1","2"] because String.split drops trailing
        // empty strings. The unset default "" splits to [""], which the check skips, giving an
        // empty list. A non-numeric entry makes parseInt throw NumberFormatException.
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
        // Same parsing as getGenders, over the region key.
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
        // Same parsing as getGenders, over the religion key.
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
     * Returns null when no filters are stored. It returns an empty map when the stored JSON fails
     * to decode or decodes to null, because the exception is caught and the initial empty map is
     * kept. Callers here check for null before use.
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
        editor.commit();
    }

    public UserPreferenceRequest getPreferenceJson() {
        // Decodes what setPreferenceJson stored back into the same class; null when nothing has
        // been stored.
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

    public void setGenders(List<Integer> genderList) {
        // Each ID is followed by a comma, so [1, 2] is stored as "1,2,", and a null or empty list
        // as "". getGenders reads both forms back.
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

    public void setReligions(List<Integer> religionList) {
        // Same format as setGenders; a null list leaves the builder empty and stores "".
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
        // Same format as setGenders, under the region key.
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
     * Returns the stored ID. On the first call it takes the Firebase instance ID and stores it, so
     * later calls and later launches return the same value. synchronized stops two threads using
     * this instance from both fetching, since the second sees the applied value in memory.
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
        // Kept as a string; "0" when unset, and this class has no setter for it.
        return prefs.getString(SHARE_NAME_LIST_SIZE, "0");
    }

    /**
     * Reads the whole queue, appends the entry and rewrites it as one JSON array; duplicates are
     * kept. saveOfflineFavourites replaces the queue wholesale.
     */
    public void addOfflineFavourite(UserFavourites favourite) {
        List<UserFavourites> favourites = getOfflineFavourites();
        favourites.add(favourite);
        String strFavs = new Gson().toJson(favourites);

        Editor editor = prefs.edit();
        editor.putString(OFFLINE_USER_FAVS, strFavs).apply();
    }

    public List<UserFavourites> getOfflineFavourites() {
        Gson gson = new Gson();
        List<UserFavourites> favourites = new ArrayList<>();
        String offlineFavs = prefs.getString(OFFLINE_USER_FAVS, null);
        // The TypeToken gives Gson the generic element type, so entries decode as UserFavourites
        // instead of maps. A new empty list is returned when nothing is queued.
        Type listType = new TypeToken<List<UserFavourites>>() {
        }.getType();
        if (offlineFavs != null) {
            favourites = gson.fromJson(offlineFavs, listType);
        }
        return favourites;
    }

    public void addOfflineDeletedName(BabyName babyName) {
        // Same append-and-rewrite pattern as addOfflineFavourite, on the delete queue.
        List<BabyName> babyNames = getOfflineDeletedNames();
        babyNames.add(babyName);
        String strDeletedNames = new Gson().toJson(babyNames);
        Editor editor = prefs.edit();
        editor.putString(OFFLINE_USER_FAVS_DELETE, strDeletedNames).apply();
    }

    public List<BabyName> getOfflineDeletedNames() {
        Gson gson = new Gson();
        List<BabyName> babyNames = new ArrayList<>();
        String strDeletedNames = prefs.getString(OFFLINE_USER_FAVS_DELETE, null);
        Type listType = new TypeToken<List<BabyName>>() {
        }.getType();
        if (strDeletedNames != null) {
            babyNames = gson.fromJson(strDeletedNames, listType);
        }
        return babyNames;
    }

    public int getFavouriteCount() {
        // Looks up the logged-in user's "All Favourite Names" folder of type "Custom" in the local
        // database and counts its favourites. Returns 0 when the folder is missing or its ID is 0.
        // Both database calls run on the calling thread.
        UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao().getCategory(SydetecApp.session.getLoggedInUserId(), "All Favourite Names", "Custom");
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

    public boolean isLoggedIn() {
        // false until setLoginVal(true) is called.
        return prefs.getBoolean(PREF_LOGIN_VAL, false);
    }

    public void setFirstTimeLoad(boolean val) {
        prefs.edit().putBoolean(FIRST_TIME_LOAD, val).apply();
    }

    /** The seeded database holds the data of this date; the delta callbacks store later ones. */
    public String getLastCategoryDeltaDate() {
        return prefs.getString("last_category_delta_date", "2025-01-01");
    }

    public String getLastBabyNameDeltaDate() {
        // Uses its own key, separate from the category date, so the two deltas advance
        // independently.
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

    /** 1-based position of the expanded category, 0 for none. */
    public int getExpandedCategoryPosition() {
        // Reads the same key that setExpandCategoryId writes; only the unset default differs, 0
        // here against -1 in getExpandCategoryId.
        return prefs.getInt(PREF_EXPAND_CATEGORYID, 0);
    }
}
