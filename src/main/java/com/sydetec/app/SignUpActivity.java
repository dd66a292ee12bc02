/*
 * Registers a new account in one of three ways: a typed email and password, a Google sign-in, or a
 * Facebook login. Google results reach registerUser through onActivityResult. The Facebook path
 * hands its profile request to SignUpSubmission. The typed path only validates input and opens a
 * confirm dialog whose Continue button is handled by SignUpConfirmListener. registerUser sends a
 * SignUpUser to the createUser call, and on a non-zero user ID a background task stores the user,
 * marks the session logged in and fetches favourites, then opens the name details or home page.
 * onCreate must run first, because it builds the Google client, the Facebook callback manager, the
 * progress dialog and the input fields the other methods use.
 */
package com.sydetec.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserPreferenceRequest;
import com.sydetec.app.response.UserDTLResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;

import app.ui.DismissWarningListener;
import app.ui.SignUpSubmission;
import app.ui.SignUpConfirmListener;
import app.ui.SignUpDialogClickListener;
import app.ui.util.UIUtility;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Unlike the SignUpUser objects built per call for Google and Facebook, this one lives on the
     * activity, so the source tag and password hash set in signUpUser are still there after the
     * confirm dialog opens.
     */
    public final SignUpUser signUpUser = new SignUpUser();
    public AppCompatEditText emailEditText;
    public TextInputEditText passwordEditText;
    public TextInputEditText confirmPasswordEditText;
    public ProgressDialog progressDialog;
    public GoogleSignInOptions googleSignInOptions;
    public GoogleSignInClient googleSignInClient;
    /**
     * Receives Facebook login results; onActivityResult forwards every request code other than the
     * Google one to it.
     */
    public CallbackManager callbackManager;

    /**
     * Routes results by request code: 9856, the code signUpWithGoogle starts its sign-in with, is
     * handled here, and every other code goes to callbackManager, which must therefore already be
     * set by onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9856) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the Google sign-in failed or was cancelled;
                // the catch below shows the error dialog and logs the status code.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                SignUpUser user = new SignUpUser();
                // Both the ID token and the email are needed: the email becomes the user name and
                // email, and the token's MD5 hash is sent as the password, so an account lacking
                // either one is not registered.
                if (account != null && account.getIdToken() != null && account.getEmail() != null) {
                    user.setUserName(account.getEmail());
                    user.setPassword(UIUtility.md5(account.getIdToken()));
                    user.setDisplayName(account.getDisplayName());
                    user.setEmail(account.getEmail());
                    // This tag differs from App-Custom, so registerUser marks the session as a
                    // social login.
                    user.setRegisteredFrom("GoogleSignIn");
                    registerUser(user);
                } else {
                    UIUtility.showErrorDialog(this);
                }
            } catch (ApiException e) {
                UIUtility.showErrorDialog(this);
                Log.d("Google SignUpActivity", "SignUpResult:failed code=" + e.getStatusCode());
                e.printStackTrace();
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sign_up);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        // Configure sign-in to request the user's ID token and email address.
        // ID and basic profile are included in DEFAULT_SIGN_IN.
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.getString(R.string.google_sign_in_request_id_web))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified above.
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        // Reads the previously signed-in Google account; the result is not used.
        GoogleSignIn.getLastSignedInAccount(this);
        callbackManager = CallbackManager.Factory.create();

        // Facebook results arrive here after onActivityResult passes them to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                SignUpUser user = new SignUpUser();
                // A success without an access token sends no request and shows no dialog.
                if(loginResult != null) {
                    if (loginResult.getAccessToken() != null) {
                        // Asks the Graph API for the logged-in profile; SignUpSubmission receives
                        // the reply together with the empty SignUpUser and the login result.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new SignUpSubmission(SignUpActivity.this, user, loginResult));
                        Bundle parameters = new Bundle();
                        // Only these profile fields are requested.
                        parameters.putString("fields", "id,email,first_name,last_name,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                }
            }

            @Override
            public void onCancel() {
                Log.d("FacebookException", "::onCancel()");
                // A cancelled login is treated like an error, so the user sees the same dialog as
                // on a failure.
                UIUtility.showErrorDialog(SignUpActivity.this);
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("FacebookException", "::" + exception.getMessage());
                exception.printStackTrace();
                UIUtility.showErrorDialog(SignUpActivity.this);
            }
        });
        AppCompatTextView termsTV = this.findViewById(R.id.termsTV);
        // Parsed as legacy-mode HTML so the two anchors become link spans; without
        // LinkMovementMethod they would render but not respond to taps.
        termsTV.setText(HtmlCompat.fromHtml("By continuing you are agreeing to our<br><a href = \"https://kidsapp.example/disclaimer.aspx\">Terms and Conditions </a>and <a href=\"https://kidsapp.example/privacy_policy.aspx\">Privacy Policy<a>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        termsTV.setMovementMethod(LinkMovementMethod.getInstance());
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while the createUser call runs;
        // registerUser shows it and both callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        emailEditText = findViewById(R.id.userEmailET);
        passwordEditText = findViewById(R.id.userPasswordET);
        confirmPasswordEditText = findViewById(R.id.userConfirmPasswordET);
        emailEditText.requestFocus();
        UIUtility.showKeyboard(this, emailEditText);
    }

    /**
     * Checks the typed email and passwords and, only when every check passes, asks the user to
     * confirm the user name in a dialog. canCallApi starts true and each failed check clears it
     * and puts an error on its field; when the email is missing or blank the password checks are
     * skipped entirely.
     */
    public void signUpUser(@SuppressWarnings("unused") View view) {
        signUpUser.setRegisteredFrom("App-Custom");
        boolean canCallApi = true;
        if (emailEditText.getText() == null || passwordEditText.getText() == null) {
            emailEditText.setError("Enter email address");
            emailEditText.requestFocus();
            canCallApi = false;
        } else if (emailEditText.getText().toString().trim().isEmpty()) {
            emailEditText.setError("Enter email address");
            canCallApi = false;
        }

        if (canCallApi) {
            // A malformed address sets the error but the password checks below still run, so the
            // email and a password field can both show errors at once.
            if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
                emailEditText.setError("Enter a valid email address");
                canCallApi = false;
            }
            // The password fields are checked in order, empty password, then empty confirm, then
            // match, and only the first failing one gets focus and an error. Example: password abc
            // and confirm abd pass both empty checks and fail the match, so the confirm field
            // shows the mismatch error.
            if (passwordEditText.getText() != null && passwordEditText.getText().toString().isEmpty()) {
                canCallApi = false;
                passwordEditText.requestFocus();
                passwordEditText.setError("Enter Password");
            } else if (confirmPasswordEditText.getText() != null && confirmPasswordEditText.getText().toString().isEmpty()) {
                canCallApi = false;
                confirmPasswordEditText.requestFocus();
                confirmPasswordEditText.setError("Enter Confirm Password");
            } else {
                if (passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                    String password = passwordEditText.getText().toString();
                    // The hash is set only when both fields match, so a mismatch leaves any value
                    // from an earlier attempt on signUpUser.
                    signUpUser.setPassword(UIUtility.md5(password));

                } else {
                    canCallApi = false;
                    confirmPasswordEditText.requestFocus();
                    confirmPasswordEditText.setError("Confirm Password is Not matching.");
                }

            }


            // No request is sent here; the dialog shows the email as the future user name and its
            // Continue button is handled by SignUpConfirmListener.
            if (canCallApi) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle("Confirm")
                        .setMessage("Your username will be " + emailEditText.getText().toString() + ".")
                        .setPositiveButton("Continue", new SignUpConfirmListener(this));
                androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK starts the sign-in screen in a fresh task and removes this activity
     * and any others in the old one, so back does not return here.
     */
    public void signIn(@SuppressWarnings("unused") View view) {
        Intent intent = new Intent(SignUpActivity.this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Sends the user to createUser asynchronously with the device ID attached, showing the
     * progress dialog until a response or failure arrives. Callers must set registeredFrom first,
     * since it is read here without a null check; any value other than App-Custom, compared
     * ignoring case, marks the session as a social login.
     */
    public void registerUser(final SignUpUser signUpUser) {
        // The isShowing check keeps a second call from showing the dialog again while one is
        // pending.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        signUpUser.setDeviceID(SydetecApp.session.getUniqueID());
        SydetecApp.session.setSocialLogin(!signUpUser.getRegisteredFrom().equalsIgnoreCase("App-Custom"));
        Call<UserDTLResponse> signUpCall = SydetecApp.apiService.createUser(signUpUser);
        signUpCall.enqueue(new Callback<UserDTLResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserDTLResponse> call, @NonNull Response<UserDTLResponse> response) {
                // The dialog is dismissed first on every response, success or error.
                UIUtility.dismissDialogSafely(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final User user = response.body().getUser();
                        // A null user or an ID of 0 counts as no account created: the login steps
                        // are skipped and focus returns to the email field.
                        if (user != null && user.getUserId() != 0) {
                            // The task holds an implicit reference to the activity, which
                            // onPostExecute needs to start the next screen.
                            @SuppressLint("StaticFieldLeak")
                            AsyncTask<Boolean, Void, Boolean> asyncTask = new AsyncTask<Boolean, Void, Boolean>() {
                                @Override
                                protected Boolean doInBackground(Boolean... params) {
                                    // The database and network work runs off the main thread. The
                                    // user is stored before the session is marked as logged in,
                                    // and the favourites download and the default-list check run
                                    // after the session ID is set.
                                    SydetecApp.database.getUserDao().insertUser(user);
                                    SydetecApp.session.setLoginVal(true);
                                    SydetecApp.session.setLoggedInUserId(user.getUserId());
                                    UIUtility.downloadUserFavourites();
                                    Boolean hasDefaultLists = UIUtility.hasDefaultFavCategory();
                                    // Missing default lists are created. The user still counts as
                                    // signed in and navigation goes ahead.
                                    if(!hasDefaultLists){
                                        UIUtility.createDefaultCategories();
                                    }
                                    return hasDefaultLists;
                                }

                                @Override
                                protected void onPostExecute(Boolean hasDefaultLists) {
                                    String pageBeforeLogin = SydetecApp.session.prefs.getString("page_before_login", null);
                                    Intent intent = null;
                                    // Stored preferences, if any, are posted with the new user's
                                    // ID attached before navigation starts.
                                    UserPreferenceRequest userPreferenceRequest = SydetecApp.session.getPreferenceJson();
                                    if(userPreferenceRequest!=null){
                                        userPreferenceRequest.setUserId(user.getUserId());
                                        UIUtility.postUserPreference(userPreferenceRequest);
                                    }
                                    // Any stored page other than NameDetailsActivity, like
                                    // none, leads to the home page.
                                    if ("NameDetailsActivity".equalsIgnoreCase(pageBeforeLogin)) {
                                        intent = new Intent(SignUpActivity.this, NameDetailsActivity.class);
                                        String babyNameString = SydetecApp.session.prefs.getString("baby_name_for_details_page", "");
                                        // The details page is reopened with the baby name that was
                                        // saved as JSON in preferences before login.
                                        BabyName babyName = new Gson().fromJson(babyNameString, BabyName.class);
                                        intent.putExtra("class", babyName);
                                        // NEW_TASK with CLEAR_TOP removes any activities above an
                                        // existing instance of the target in its task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    } else {
                                        intent = new Intent(SignUpActivity.this, HomePageActivity.class);
                                        intent.putExtra("text", "Sign Up Successful!");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    }
                                    startActivity(intent);
                                }
                            };
                            asyncTask.execute();
                        } else {
                            emailEditText.requestFocus();
                            emailEditText.requestFocus();
                        }
                    }
                } else {
                    int errorCode = response.code();
                    // A 401 gets its own fixed dialog; other error codes try to show the server's
                    // message first.
                    if (errorCode == 401) {
                        new AlertDialog.Builder(SignUpActivity.this)
                                .setTitle("Problem")
                                .setMessage("Unauthorized")
                                .setCancelable(false)
                                .setNeutralButton("Ok", DismissWarningListener.INSTANCE)
                                .show();
                    } else {
                        if (response.errorBody() != null) {
                            try {
                                // The error body is parsed as JSON and its message field shown,
                                // with a blank message replaced by a generic one. Example: a body
                                // whose message is a single space shows Something is not right.
                                // instead.
                                String errorJson = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorJson);
                                String message = jsonObject.getString("message");
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SignUpActivity.this)
                                        .setTitle("Problem");
                                if (message.trim().isEmpty()) {
                                    message = "Something is not right.";
                                }
                                builder.setMessage(message)
                                        .setPositiveButton("Ok", new SignUpDialogClickListener(SignUpActivity.this));
                                builder.show();
                                emailEditText.requestFocus();
                                // Returning here keeps the generic error dialog below from also
                                // appearing; that dialog is reached only when there was no error
                                // body or it could not be read, parsed or lacked a message field.
                                return;
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        UIUtility.showErrorDialog(SignUpActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserDTLResponse> call, @NonNull Throwable t) {
                // Network errors and other exceptions during the call end here with the dialog
                // dismissed and the generic error shown.
                UIUtility.dismissDialogSafely(progressDialog);
                UIUtility.showErrorDialog(SignUpActivity.this);
            }
        });
    }

    /**
     * Checks connectivity off the main thread, then on the main thread either starts a Facebook
     * login asking only for public_profile or shows the network dialog. Logging out first clears
     * any earlier Facebook session, so a new login and access token are obtained.
     */
    public void signUpWithFacebook(@SuppressWarnings("unused") View view) {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return UIUtility.isInternetAvailable();
            }

            @Override
            protected void onPostExecute(Boolean isConnected) {
                if(isConnected) {
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithReadPermissions(SignUpActivity.this, Arrays.asList("public_profile"));
                }
                else {
                    UIUtility.showNetworkDialog(SignUpActivity.this);
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * Same connectivity check as the Facebook path; the sign-in intent is started with 9856, the
     * code onActivityResult looks for.
     */
    public void signUpWithGoogle(View view) {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return UIUtility.isInternetAvailable();
            }

            @Override
            protected void onPostExecute(Boolean isConnected) {
                if(isConnected) {
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, 9856);
                }
                else {
                    UIUtility.showNetworkDialog(SignUpActivity.this);
                }
            }
        };
        asyncTask.execute();
    }
}
