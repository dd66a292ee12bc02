/*
 * Handles the reply to an app configuration request. A successful reply whose body and data are
 * both present has a fixed set of config keys read and copied into the session's
 * SharedPreferences, either as plain strings or as YES/NO switches turned into booleans. The
 * response sits in UIUtility.appConfig only while these lookups run and is cleared at the end.
 * Unsuccessful or empty replies leave every stored preference as it was, and transport failures
 * are only logged.
 */
package app.ui.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.response.AppConfigResponseTable;

import app.util.Utils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppConfigCallback implements Callback<AppConfigResponseTable> {

    @Override
    public void onResponse(Call<AppConfigResponseTable> call, Response<AppConfigResponseTable> response) {
        // Runs for every reply, successful or not, before any check is made.
        Log.e("onResponse", "onResponse: " + response.toString());
        if (response.isSuccessful()) {
            AppConfigResponseTable appConfigResponse = response.body();
            // A body without data is treated like no body: nothing is stored and the earlier
            // preference values stay.
            if (appConfigResponse != null && appConfigResponse.data != null) {
                // The lookups below run while the static field holds this response; it is set back
                // to null at the end of this block.
                UIUtility.appConfig = appConfigResponse;
                String tagLine = UIUtility.getConfigValue("AppTagLine");
                // Each string value goes through a fresh editor from prefs.edit(), under a
                // preference key that differs from the config key, e.g. AppTagLine is stored as
                // app_tag_line.
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "app_tag_line", tagLine);
                String shareText = UIUtility.getConfigValue("AppShareText");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "app_share_text", shareText);
                String shareUserFavText = UIUtility.getConfigValue("AppShareUserFavText");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "share_user_fav_text", shareUserFavText);
                String sharedLikedNameMsg = UIUtility.getConfigValue("AppSharedLikedNameMSG");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "shared_liked_name_msg", sharedLikedNameMsg);
                String shareBabyNameText = UIUtility.getConfigValue("AppShareBabyNameText");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "share_baby_name_text", shareBabyNameText);
                String shareNameListText = UIUtility.getConfigValue("AppShareNameListText");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "share_baby_name_list_text", shareNameListText);
                String noNameFoundMsg = UIUtility.getConfigValue("NoNamesFoundMSG");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "no_name_found_msg", noNameFoundMsg);
                String noMatchNamesFoundMsg = UIUtility.getConfigValue("NoMatchNamesFoundMSG");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "no_match_names_found_msg", noMatchNamesFoundMsg);

                // Banner and interstitial switches are stored as booleans: the value is trimmed
                // and compared to YES ignoring case, so " yes " gives true, while "NO", any other
                // text or an absent value (null) gives false.
                String bnrBottomNameDetails = UIUtility.getConfigValue("BNR_Bottom_NameDetails");
                SharedPreferences.Editor nameDetailsEditor = SydetecApp.session.prefs.edit();
                nameDetailsEditor.putBoolean("BNR_Bottom_NameDetails", bnrBottomNameDetails != null && bnrBottomNameDetails.trim().equalsIgnoreCase("YES")).apply();
                nameDetailsEditor.commit();

                String bnrBottomSearchResult = UIUtility.getConfigValue("BNR_Bottom_SearchResultPage");
                SharedPreferences.Editor searchResultEditor = SydetecApp.session.prefs.edit();
                searchResultEditor.putBoolean("BNR_Bottom_SearchResultPage", bnrBottomSearchResult != null && bnrBottomSearchResult.trim().equalsIgnoreCase("YES")).apply();
                searchResultEditor.commit();

                String bnrBottomSubCategory = UIUtility.getConfigValue("BNR_Bottom_SubCategory");
                SharedPreferences.Editor subCategoryEditor = SydetecApp.session.prefs.edit();
                subCategoryEditor.putBoolean("BNR_Bottom_SubCategory", bnrBottomSubCategory != null && bnrBottomSubCategory.trim().equalsIgnoreCase("YES")).apply();
                subCategoryEditor.commit();

                String intrCombinerResultPage = UIUtility.getConfigValue("INTR_CombinerResultPage");
                SharedPreferences.Editor combinerResultEditor = SydetecApp.session.prefs.edit();
                combinerResultEditor.putBoolean("INTR_CombinerResultPage", intrCombinerResultPage != null && intrCombinerResultPage.trim().equalsIgnoreCase("YES")).apply();
                combinerResultEditor.commit();

                String intrFavListPage = UIUtility.getConfigValue("INTR_FavListPage");
                SharedPreferences.Editor favListEditor = SydetecApp.session.prefs.edit();
                favListEditor.putBoolean("INTR_FavListPage", intrFavListPage != null && intrFavListPage.trim().equalsIgnoreCase("YES")).apply();
                favListEditor.commit();

                String intrSubCategoryPage = UIUtility.getConfigValue("INTR_SubCategoryPage");
                SharedPreferences.Editor subCategoryPageEditor = SydetecApp.session.prefs.edit();
                subCategoryPageEditor.putBoolean("INTR_SubCategoryPage",
                        intrSubCategoryPage != null && intrSubCategoryPage.trim().equalsIgnoreCase("YES")).apply();
                subCategoryPageEditor.commit();

                // The two list sizes and LoadAd are stored as raw strings under their own config
                // key names, with no number parsing here, so whoever reads these preferences must
                // convert them.
                String recentNameListSize = UIUtility.getConfigValue("RecentNameListSize");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "RecentNameListSize", recentNameListSize);
                String shareNameListSize = UIUtility.getConfigValue("ShareNameListSize");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "ShareNameListSize", shareNameListSize);
                String loadAd = UIUtility.getConfigValue("LoadAd");
                Utils.putStringPref(SydetecApp.session.prefs.edit(), "LoadAd", loadAd);
                // Drops the response once all of its values have been copied into preferences.
                UIUtility.appConfig = null;
            }
        }
    }

    @Override
    public void onFailure(Call<AppConfigResponseTable> call, Throwable t) {
        // A transport error only logs; no preference is touched and no retry is made here.
        Log.d("getAppConfigTable", "Failed:" + t.toString());
    }
}
