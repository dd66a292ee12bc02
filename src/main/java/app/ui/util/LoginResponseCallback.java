/*
 * Handles the reply to a login request. A successful reply carrying a user with a non-zero id is
 * processed on a background AsyncTask: the user is saved locally and made the session's logged-in
 * user, favourites are downloaded, and default categories are created when needed. An unsuccessful
 * reply whose error JSON message mentions "exist" calls UIUtility.signIn with the stored login id
 * instead.
 */
package app.ui.util;

import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.User;
import com.sydetec.app.response.UserDTLResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<UserDTLResponse> {

    /**
     * Kept only for the fallback sign-in that runs when the error message mentions "exist".
     */
    public final String loginId;

    public LoginResponseCallback(String loginId) {
        this.loginId = loginId;
    }

    @Override
    public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
        Log.d("UIUtility:performLogin", "onSuccess");
        if (response.isSuccessful()) {
            UserDTLResponse responseBody = response.body();
            if (responseBody != null) {
                final User loginUser = responseBody.getUser();
                // A user id of 0 counts as no user, so nothing is stored.
                if (loginUser == null || loginUser.getUserId() == 0) {
                    Log.d("UIUtility:performLogin", "onSuccess.User is null");
                    return;
                }
                // Steps run off the main thread in this order: store the user, set the session id,
                // download favourites, then create default categories only if
                // hasDefaultFavCategory returns false.
                new AsyncTask<Boolean, Void, Boolean>() {
                    @Override
                    public Boolean doInBackground(Boolean... voids) {
                        SydetecApp.database.getUserDao().insertUser(loginUser);
                        SydetecApp.session.setLoggedInUserId(loginUser.getUserId());
                        UIUtility.downloadUserFavourites();
                        Boolean hasDefaultCategory = UIUtility.hasDefaultFavCategory();
                        if (!hasDefaultCategory) {
                            UIUtility.createDefaultCategories();
                        }
                        return hasDefaultCategory;
                    }

                    @Override
                    public void onPostExecute(Boolean b) {
                    }
                }.execute();
            }
            // Returns for any successful reply, even one with an empty body, so the failure log
            // below is not reached.
            return;
        } else {
            ResponseBody responseError = response.errorBody();
            if (responseError != null) {
                try {
                    String errorBodyString = responseError.string();
                    JSONObject errorJSON = new JSONObject(errorBodyString);
                    String errorMessage = errorJSON.getString("message");
                    // For example, {"message":"User already exists"} matches and leads to signIn.
                    // A JSON without a message key throws JSONException, which is printed and ends
                    // the handling.
                    if (errorMessage.contains("exist")) {
                        UIUtility.signIn(loginId);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Reached only by an unsuccessful reply that has no error body.
        Log.d("UIUtility:performLogin", "Response:Failed");
    }

    @Override
    public void onFailure(Call<UserDTLResponse> call, Throwable t) {
        Log.d("UIUtility:performLogin", "onFailure");
    }

}
