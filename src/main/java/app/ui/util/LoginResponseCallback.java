package app.ui.util;

import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.User;
import com.sydetec.app.response.UserDTLResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import q.j0;

import t.e0;

/**
 * Handles the login call; on success it stores the user locally, and on an "exist" error it
 * retries as a sign-in with the same login id.
 */
public class LoginResponseCallback implements t.f<UserDTLResponse> {

    public final String loginId;

    public LoginResponseCallback(String loginId) {
        this.loginId = loginId;
    }

    @Override
    public void a(t.d<UserDTLResponse> call, e0<UserDTLResponse> response) {
        Log.d("UIUtility:performLogin", "onSuccess");
        if (response.b()) {
            UserDTLResponse responseBody = response.b;
            if (responseBody != null) {
                final User loginUser = responseBody.getUser();
                // A body with no user or with user id 0 counts as a failed login, so nothing is
                // stored.
                if (loginUser == null || loginUser.getUserId() == 0) {
                    Log.d("UIUtility:performLogin", "onSuccess.User is null");
                    return;
                }
                // Database writes and the favourites download cannot run on the callback's thread,
                // so they go to a background task.
                new AsyncTask<Boolean, Void, Boolean>() {
                    @Override
                    public Boolean doInBackground(Boolean... voids) {
                        SydetecApp.database.userDao().insertUser(loginUser);
                        // The session user id must be set before favourites are downloaded and
                        // default folders checked, since those run for that user.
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
            return;
        } else {
            j0 responseError = response.c;
            if (responseError != null) {
                try {
                    String errorBodyString = responseError.g();
                    JSONObject errorJSON = new JSONObject(errorBodyString);
                    String errorMessage = errorJSON.getString("message");
                    // Any server message containing "exist" is treated as an already-registered
                    // account.
                    if (errorMessage.contains("exist")) {
                        UIUtility.signIn(loginId);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        Log.d("UIUtility:performLogin", "Response:Failed");
    }

    @Override
    public void b(t.d<UserDTLResponse> call, Throwable t) {
        Log.d("UIUtility:performLogin", "onFailure");
    }

}
