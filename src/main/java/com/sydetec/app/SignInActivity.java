/*
 * Signs a user in by email and password, Google or Facebook, and on success stores the user
 * locally and opens the home screen. Each path builds a LoginUser whose password is an md5 string
 * and hands it to loginWithUser, which sends it through SydetecApp.apiService and routes the
 * response. Google results come back through onActivityResult under request code 2354, and any
 * other result goes to the Facebook CallbackManager registered in onCreate. The email, Google and
 * Facebook buttons first check connectivity on a background task and show a network dialog when
 * offline. The progressDialog is built in onCreate and shown and dismissed around each request.
 */
package com.sydetec.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.sydetec.app.model.LoginUser;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.model.UserPreferenceRequest;
import com.sydetec.app.response.UserDTLResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.SignInUnauthorizedListener;
import app.ui.SignInErrorDismissListener;
import app.ui.SignInDismissListener;
import app.ui.SignUpNavigationListener;
import app.ui.util.UIUtility;
import app.ui.util.UserPreferenceCallback;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class SignInActivity extends AppCompatActivity {

    public AppCompatEditText emailField;
    public TextInputEditText passwordField;
    public AppCompatTextView signUpLink;
    /**
     * Reused by every email attempt. signInUser sets its password before the connectivity check
     * and its username after it, so both are overwritten on each attempt.
     */
    public final LoginUser loginUser = new LoginUser();
    /**
     * Built in onCreate as non-cancelable, so the user cannot dismiss it while a request is
     * pending.
     */
    public ProgressDialog progressDialog;
    public GoogleSignInOptions googleSignInOptions;
    public GoogleSignInClient googleSignInClient;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate. onActivityResult forwards every non-Google result to it, so it must
     * exist before any result arrives.
     */
    public CallbackManager callbackManager;

    /**
     * Posts the credentials and routes the reply. A successful body with a user leads to local
     * storage and the home screen. A 401 shows an Unauthorized dialog. Other error bodies show
     * their JSON "message". A successful reply whose user is null, or an error reply without a
     * body, ends in the generic error dialog.
     */
    public void loginWithUser(LoginUser loginUser) {
        // The isShowing check keeps a repeated call from showing the dialog a second time.
        if (progressDialog != null && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
        SydetecApp.apiService.loginUser(loginUser).enqueue(new Callback<UserDTLResponse>() {

            @Override
            public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
                // Dismissed first, in both onResponse and onFailure, so the dialog comes down
                // whichever branch follows.
                UIUtility.dismissDialogSafely(progressDialog);
                if (response.isSuccessful()) {
                    // A successful reply with no body returns here silently, with no dialog.
                    if (response.body() == null) return;
                    final User user = response.body().getUser();
                    if (user != null) {
                        // The database insert and session writes run off the main thread.
                        // doInBackground returns whether the default favourite category already
                        // existed, and creates it when it did not.
                        new AsyncTask<Boolean, Void, Boolean>() {

                            @Override
                            protected Boolean doInBackground(Boolean... params) {
                                SydetecApp.database.getUserDao().insertUser(user);
                                SydetecApp.session.setLoginVal(true);
                                SydetecApp.session.setLoggedInUserId(user.getUserId());
                                boolean userFavCategoryCreated = UIUtility.hasDefaultFavCategory();
                                if (!userFavCategoryCreated)
                                    UIUtility.createDefaultCategories();
                                return userFavCategoryCreated;
                            }

                            @Override
                            protected void onPostExecute(Boolean defaultCategoryExisted) {
                                /* Either  default category already created.(if true) or default category created.(if false)
                                 Just download fav from api in both cases */
                                UIUtility.downloadUserFavourites();
                                // If the stored preference has this user's id and at least one
                                // non-blank religion, region or gender id, it is posted to the
                                // server. If it matches but all three are blank, nothing is sent.
                                // If there is none, or the id differs, the server copy is fetched
                                // instead. Example: a stored preference for user 7 with only
                                // regionId "3" is posted when user 7 signs in; when user 8 signs
                                // in, user 8's preference is fetched.
                                UserPreferenceRequest userPref = SydetecApp.session.getPreferenceJson();
                                if (userPref != null && userPref.getUserId() == user.getUserId()) {
                                    UserPreference pref = userPref.getUserPreference();
                                    if (pref != null && (
                                            (pref.getReligionId() != null && !pref.getReligionId().trim().isEmpty()) ||
                                                    (pref.getRegionId() != null && !pref.getRegionId().trim().isEmpty()) ||
                                                    (pref.getGenderId() != null && !pref.getGenderId().trim().isEmpty()))
                                    ) {
                                        userPref.setUserId(user.getUserId());
                                        UIUtility.postUserPreference(userPref);
                                    }

                                } else {
                                    SydetecApp.apiService.getUserPreference(user.getUserId()).enqueue(new UserPreferenceCallback());
                                }

                                Intent intent = new Intent(SignInActivity.this, HomePageActivity.class);
                                intent.putExtra("text", "Login Successful!");
                                // Clearing the task removes this screen from the back stack, so
                                // Back on the home screen does not return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                SignInActivity.this.startActivity(intent);
                            }
                        }.execute();
                        // Returning skips the generic error dialog below. A successful reply with
                        // a null user does not return and reaches that dialog.
                        return;
                    }

                } else {
                    // A 401 is handled before the error body is read, so any message in that body
                    // is never shown.
                    if (response.code() == 401)/*Unauthorized*/ {
                        new AlertDialog.Builder(SignInActivity.this)
                                .setTitle("Problem")
                                .setMessage("Unauthorized")
                                .setCancelable(false)
                                .setNeutralButton("Ok", SignInUnauthorizedListener.INSTANCE)
                                .show();
                        return;
                    }
                    if (response.errorBody() != null) {
                        try {
                            String jsonString = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // getString throws JSONException when the key is missing, and the
                            // catch below then returns with no dialog. A JSON null value arrives
                            // as the text "null", which the next check replaces with a fixed
                            // message.
                            String message = jsonObject.getString("message");
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SignInActivity.this);
                            builder.setTitle("Problem");
                            builder.setMessage(message == null || message.trim().equalsIgnoreCase("null") ? "Something is not right." : message);
                            builder.setPositiveButton("Ok", SignInErrorDismissListener.INSTANCE);
                            builder.show();
                            return;
                        } catch (IOException | JSONException e) {
                            // An unreadable or non-JSON error body is only printed, and the user
                            // sees no dialog.
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                // Reached for a successful reply whose user is null and for an error reply without
                // an error body.
                UIUtility.showErrorDialog(SignInActivity.this);
            }

            @Override
            public void onFailure(Call<UserDTLResponse> call, Throwable t) {
                UIUtility.dismissDialogSafely(progressDialog);
                UIUtility.showErrorDialog(SignInActivity.this);
            }
        });
    }


    /**
     * Completes the Google flow that signInWithGoogle starts with request code 2354. Every other
     * result goes to callbackManager, which invokes the Facebook callback registered in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2354) {
            Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = signInTask.getResult(ApiException.class);
                final LoginUser user = new LoginUser();
                // The email becomes the username and the md5 of the ID token becomes the password,
                // so a missing account, token or email shows the error dialog instead of sending a
                // login.
                if (account != null && account.getIdToken() != null && account.getEmail() != null) {
                    user.setUsername(account.getEmail());
                    user.setPassword(UIUtility.md5(account.getIdToken()));
                    // Marks the session as a social login before the request. The email path sets
                    // it to false.
                    SydetecApp.session.setSocialLogin(true);
                    loginWithUser(user);
                } else {
                    UIUtility.showErrorDialog(this);
                }

            } catch (ApiException e) {
                UIUtility.showErrorDialog(this);
                // The ApiException status code indicates the detailed failure reason.
                Log.d("Google SignInActivity", "signInResult:failed code=" + e.getStatusCode());
                e.printStackTrace();
            }

        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Logs out and restarts HomePageActivity as a fresh task instead of finishing, so Back from
     * this screen lands on the home screen signed out.
     */
    @Override
    public void onBackPressed() {
        LogoutHelper.logOut();
        Intent intent = new Intent(SignInActivity.this, HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }


    /**
     * Builds the Google client, the Facebook callback and the progress dialog that the sign-in
     * methods below rely on, then fills in the views.
     */
    @SuppressLint("PackageManagerGetSignatures")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Digests the signing certificates; the result is not used
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = null;
                messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("PackageManager", "PackageManager.NameNotFoundException");
        } catch (NoSuchAlgorithmException e) {
            Log.d("SigninActivity", "NoSuchAlgorithmException");
        }

        //Google sign-in options with ID token and email
        googleSignInOptions = new GoogleSignInOptions
                .Builder()
                .requestId()
                .requestProfile()
                .requestEmail()
                .requestIdToken(getString(R.string.google_sign_in_request_id_web))//OAuth Client ID
                .build();
        // The ID token must be requested in the options, because onActivityResult rejects any
        // account whose ID token is null.
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        // Reads the previously signed-in Google account; the result is not used
        GoogleSignIn.getLastSignedInAccount(this);

        //Initialise Facebook sign in callback
        callbackManager = CallbackManager.Factory.create();
        // The Facebook user id serves as the username, and the md5 of that same id as the
        // password. A null result or access token does nothing.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LoginUser user = new LoginUser();
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    user.setUsername(loginResult.getAccessToken().getUserId());
                    user.setPassword(UIUtility.md5(loginResult.getAccessToken().getUserId()));
                    SydetecApp.session.setSocialLogin(true);
                    loginWithUser(user);
                }
            }

            @Override
            public void onCancel() {
                // A cancel or an error only logs, and the user sees no dialog.
                Log.d("FacebookException", "::onCancel()");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("FacebookException", "::" + exception.getMessage());
                exception.printStackTrace();
            }
        });

        signUpLink = findViewById(R.id.signUpTV2);
        emailField = findViewById(R.id.userEmailET);
        passwordField = findViewById(R.id.userPasswordET);
        AppCompatTextView forgotPasswordLink = findViewById(R.id.forgotPasswordTV);
        AppCompatTextView termsText = findViewById(R.id.termsTV);
        String text = "By continuing you are agreeing to our<br>" +
                "<a href = \"https://babynames.example/disclaimer.aspx\">Terms and Conditions </a>and " +
                "<a href=\"https://babynames.example/privacy_policy.aspx\">Privacy Policy<a>";
        // The legacy HTML mode turns the anchors into link spans, and LinkMovementMethod makes
        // them respond to taps.
        termsText.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        termsText.setMovementMethod(LinkMovementMethod.getInstance());


        // Prefills the email field when the launching intent carries a "userName" extra.
        if (getIntent() != null && getIntent().getStringExtra("userName") != null) {
            emailField.setText(getIntent().getStringExtra("userName"));
        }
        progressDialog = new ProgressDialog(SignInActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        signUpLink.setOnClickListener(new SignUpNavigationListener(this));

        // Focuses the email field and opens the keyboard so typing can start at once.
        emailField.requestFocus();
        UIUtility.showKeyboard(this, emailField);
    }

    /**
     * Null field text shows a dialog. A blank email, judged after trimming, sets an error and
     * stops. An empty password sets an error; it is not trimmed, so a password of spaces is
     * accepted. Example: the email " a@b " passes the check and is sent untrimmed as " a@b ".
     */
    public void signInUser(View view) {
        if (emailField.getText() == null || passwordField.getText() == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Problem");
            builder.setMessage("Something is not right!\nClick on Sign Up again!");
            builder.setNeutralButton("OK", SignInDismissListener.INSTANCE);
            builder.show();
            return;
        }

        if (emailField.getText().toString().trim().isEmpty()) {
            emailField.requestFocus();
            emailField.setError("Enter email address");
            return;
        }

        // Becomes false only when the password is empty, and then no connectivity check or login
        // runs.
        boolean toSave = true;

        if (passwordField.getText().toString().isEmpty()) {
            toSave = false;
            passwordField.requestFocus();
            passwordField.setError("Enter Password");
        } else {
            // The md5 is taken from the password at click time, before the connectivity check.
            loginUser.setPassword(UIUtility.md5(passwordField.getText().toString()));
        }

        if (toSave) {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Void... voids) {
                    return UIUtility.isInternetAvailable();
                }

                @Override
                protected void onPostExecute(Boolean isNetworkAvailable) {
                    if (isNetworkAvailable) {
                        // The username is read only after the check finishes, so text typed
                        // meanwhile is what gets sent, while the password stays as it was at click
                        // time.
                        loginUser.setUsername(emailField.getText().toString());
                        SydetecApp.session.setSocialLogin(false);
                        loginWithUser(loginUser);
                    } else {
                        UIUtility.showNetworkDialog(SignInActivity.this);
                    }
                }
            }.execute();
        }
    }


    public void goToForgotPassword(View view) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * The Back key goes to onBackPressed. Every key, Back included, returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return false;
    }

    /* ========================================= SOCIAL =================================================*/

    public void signInWithFacebook(View view) {

        // Checks connectivity off the main thread. Only when online does it start the Facebook
        // login, whose result comes back through onActivityResult to the callback registered in
        // onCreate.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return UIUtility.isInternetAvailable();
            }

            @Override
            protected void onPostExecute(Boolean isNetworkAvailable) {
                if (isNetworkAvailable) {
                    // Logging out of any earlier Facebook session first makes the login run again
                    // instead of reusing the previous session. Only public_profile is requested.
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithReadPermissions(SignInActivity.this, Arrays.asList("public_profile"));
                } else {
                    UIUtility.showNetworkDialog(SignInActivity.this);
                }
            }
        }.execute();

    }


    public void signInWithGoogle(View view) {

        // Checks connectivity the same way, then starts the Google account picker.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return UIUtility.isInternetAvailable();
            }

            @Override
            protected void onPostExecute(Boolean isNetworkAvailable) {
                if (isNetworkAvailable) {
                    Intent intent = googleSignInClient.getSignInIntent();
                    // This request code must match the one checked in onActivityResult, or the
                    // result goes to the Facebook callbackManager instead.
                    startActivityForResult(intent, 2354);
                } else {
                    UIUtility.showNetworkDialog(SignInActivity.this);
                }
            }
        }.execute();

    }


}
