/*
 * Applies the user preferences returned by the server to the session. Comma-separated gender,
 * religion and region id strings become integer lists, and two on/off settings are written to
 * SharedPreferences. Unsuccessful replies, empty bodies and replies with no preference change
 * nothing.
 */
package app.ui.util;

import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.response.UserPreferenceResponse;

import java.util.ArrayList;

import app.util.Utils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPreferenceCallback implements Callback<UserPreferenceResponse> {


    @Override
    public void onResponse(Call<UserPreferenceResponse> call, Response<UserPreferenceResponse> response) {
        if (response.isSuccessful()) {
            UserPreferenceResponse preferenceResponse = response.body();
            if (preferenceResponse != null) {
                UserPreference userPreference = preferenceResponse.getUserPreferenceRequest().getUserPreference();
                if (userPreference != null) {
                    // The regex also takes away spaces around commas, so "1, 2 ,3" gives [1, 2,
                    // 3]. Empty pieces are skipped, so an empty string gives an empty list.
                    String[] genderValues = userPreference.getGenderId().split("\\s*,\\s*");
                    ArrayList<Integer> genders = new ArrayList<>();
                    for (String value : genderValues) {
                        if (value != null && !value.trim().isEmpty())
                            genders.add(Integer.valueOf(value));
                    }
                    // Each list is passed to the session even when it is empty.
                    SydetecApp.session.setGenders(genders);

                    String[] religionValues = userPreference.getReligionId().split("\\s*,\\s*");
                    ArrayList<Integer> religions = new ArrayList<>();
                    for (String value : religionValues) {
                        if (value != null && !value.trim().isEmpty())
                            religions.add(Integer.valueOf(value));
                    }
                    SydetecApp.session.setReligions(religions);
                    String[] regionValues = userPreference.getRegionId().split("\\s*,\\s*");
                    ArrayList<Integer> regions = new ArrayList<>();
                    for (String value : regionValues) {
                        if (value != null && !value.trim().isEmpty())
                            regions.add(Integer.valueOf(value));
                    }
                    SydetecApp.session.setRegions(regions);

                    // A null or 0 value leaves the stored setting as it is; 1 stores true, and any
                    // other non-zero value, e.g. 2, stores false.
                    if (userPreference.getIsSharedList() != null && userPreference.getIsSharedList() != 0) {
                        Utils.putBooleanPref(SydetecApp.session.prefs, "setting_shared_list", userPreference.getIsSharedList() == 1);
                    }
                    // The suggested-name setting follows the same null/0/1 rule.
                    if (userPreference.getIsSuggestedName() != null && userPreference.getIsSuggestedName() != 0) {
                        Utils.putBooleanPref(SydetecApp.session.prefs, "setting_suggested_name", userPreference.getIsSuggestedName() == 1);
                    }
                    Log.d("USER_PREFS", "Setting New Values.");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<UserPreferenceResponse> call, Throwable t) {
        // Failures are only logged, and the session values stay as they were.
        Log.d("Failed", "userPreferenceResponseCall");
    }

}
