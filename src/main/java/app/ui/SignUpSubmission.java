package app.ui;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.sydetec.app.SignUpActivity;
import com.sydetec.app.model.SignUpUser;

import org.json.JSONObject;

import app.ui.util.UIUtility;

/**
 * Holds the handler, the sign-up data and the callback together so they are passed on as one
 * object. It answers the Facebook profile request of a sign-up and then registers the user.
 */
public final class SignUpSubmission implements GraphRequest.GraphJSONObjectCallback {

    public final SignUpActivity activity;
    public final SignUpUser user;
    public final LoginResult callback;

    public SignUpSubmission(SignUpActivity handler, SignUpUser signUpUser, LoginResult callback) {
        this.activity = handler;
        this.user = signUpUser;
        this.callback = callback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object == null) {
            UIUtility.showErrorDialog(activity);
            return;
        }
        // The Facebook user id is the user name and, hashed, the password, as sign-in sends them.
        String userId = callback.getAccessToken().getUserId();
        user.setUserName(userId);
        user.setPassword(UIUtility.md5(userId));
        user.setDisplayName((object.optString("first_name") + " " + object.optString("last_name")).trim());
        user.setEmail(object.optString("email", null));
        user.setRegisteredFrom("FacebookSignIn");
        activity.registerUser(user);
    }
}
