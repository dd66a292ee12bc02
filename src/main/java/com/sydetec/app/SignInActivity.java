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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.sydetec.app.model.LoginUser;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserPreference;
import com.sydetec.app.model.UserPreferenceRequest;
import com.sydetec.app.response.UserDTLResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.DismissDialogListener2;
import app.ui.DismissDialogListener22;
import app.ui.SignInDismissListener;
import app.ui.SignUpNavigationListener;
import app.ui.util.UIUtility;
import app.ui.util.UserPreferenceCallback;

import j.b.c.i_2;
import j.b.c.j_2;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import k.c.f;
import k.c.h;
import k.c.k0.v;
import k.e.b.c.b.a.d.c.n_2;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class SignInActivity extends j_2 {

    public AppCompatEditText emailField;
    public TextInputEditText passwordField;
    public AppCompatTextView signUpLink;
    public final LoginUser loginUser = new LoginUser();
    public ProgressDialog progressDialog;
    public GoogleSignInOptions googleSignInOptions;
    public k.e.b.c.b.a.d.a googleSignInClient;
    public static final int DEFAULT_VALUE = 0;
    public f callbackManager;

    public void loginWithUser(LoginUser loginUser) {
        if (progressDialog != null && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
        SydetecApp.apiService.login(loginUser).enqueue(new Callback<UserDTLResponse>() {

            @Override
            public void onResponse(Call<UserDTLResponse> call, Response<UserDTLResponse> response) {
                UIUtility.dismissDialogSafely(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body() == null) return;
                    final User user = response.body().getUser();
                    if (user != null) {
                        new AsyncTask<Boolean, Void, Boolean>() {

                            @Override
                            protected Boolean doInBackground(Boolean... arg0) {
                                SydetecApp.database.userDao().insertUser(user);
                                SydetecApp.session.setLoggedIn(true);
                                SydetecApp.session.setUserId(user.getUserId());
                                boolean userFavCategoryCreated = UIUtility.hasDefaultFavCategory();
                                if (!userFavCategoryCreated)
                                    UIUtility.createDefaultCategories();
                                return userFavCategoryCreated;
                            }

                            @Override
                            protected void onPostExecute(Boolean arg0) {
                                /* Either  default category already created.(if true) or default category created.(if false)
                                 Just download fav from api in both cases */
                                UIUtility.downloadUserFavourites();
                                UserPreferenceRequest userPref = SydetecApp.session.getUserPreferenceRequest();
                                if (userPref != null && userPref.getUserId() == user.getUserId()) {
                                    UserPreference pref = userPref.getUserPreference();
                                    if (pref != null && (
                                            (pref.getReligionId() != null && !pref.getReligionId().trim().isEmpty()) ||
                                                    (pref.getReligionId() != null && !pref.getReligionId().trim().isEmpty()) ||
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
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                SignInActivity.this.startActivity(intent);
                            }
                        }.execute();
                        return;
                    }

                } else {
                    if (response.code() == 401)/*Unauthorized*/ {
                        new AlertDialog.Builder(SignInActivity.this)
                                .setTitle("Problem")
                                .setMessage("Unauthorized")
                                .setCancelable(false)
                                .setNeutralButton("Ok", DismissDialogListener2.INSTANCE)
                                .show();
                        return;
                    }
                    if (response.errorBody() != null) {
                        try {
                            String jsonString = response.errorBody().g();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            String message = jsonObject.getString("message");
                            i_2.a builder = new i_2.a(SignInActivity.this);
                            builder.a.d = "Problem";
                            AlertController.b params = builder.a;
                            params.f = message == null || message.trim().equalsIgnoreCase("null") ? "Something is not right." : message;
                            params.g = "Ok";
                            params.h = DismissDialogListener22.INSTANCE;
                            builder.b();
                            return;
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                UIUtility.showErrorDialog(SignInActivity.this);
            }

            @Override
            public void onFailure(Call<UserDTLResponse> call, Throwable t) {
                UIUtility.dismissDialogSafely(progressDialog);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2354) {
            k.e.b.c.k.i_2<GoogleSignInAccount> data2 = k.d.a.a.a.a.e(data);
            try {
                GoogleSignInAccount account = data2.j(k.e.b.c.d.l.b.class);
                final LoginUser user = new LoginUser();
                if (account != null && account.c != null && account.e != null) {
                    user.setUsername(account.e);
                    user.setPassword(UIUtility.md5(account.c));
                    SydetecApp.session.setSocialLogin(true);
                    loginWithUser(user);
                } else {
                    UIUtility.showErrorDialog(this);
                }

            } catch (k.e.b.c.d.l.b e) {
                UIUtility.showErrorDialog(this);
                // The ApiException status code indicates the detailed failure reason.
                Log.d("Google SignInActivity", "signInResult:failed code=" + e.b.c);
                e.printStackTrace();
            }

        } else {
            callbackManager.a(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        LogoutHelper.logOut();
        Intent intent = new Intent(SignInActivity.this, HomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }


    @SuppressLint("PackageManagerGetSignatures")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        Toolbar toolbar = findViewById(R.id.toolbar);
        z(toolbar);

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
        googleSignInClient = new k.e.b.c.b.a.d.a(this, googleSignInOptions);
        // Obtains the shared sign-in storage instance
        synchronized (n_2.b(this)) {}

        //Initialise Facebook sign in callback
        callbackManager = new k.c.j0.d();
        k.c.k0.r_2.a().g(callbackManager, new h<v>() {
            @Override
            public void a(v loginResult) {
                LoginUser user = new LoginUser();
                if (loginResult != null && loginResult.a != null) {
                    user.setUsername(loginResult.a.j);
                    user.setPassword(UIUtility.md5(loginResult.a.j));
                    SydetecApp.session.setSocialLogin(true);
                    loginWithUser(user);
                }
            }

            @Override
            public void b() {
                Log.d("FacebookException", "::onCancel()");
            }

            @Override
            public void c(k.c.j_2 exception) {
                Log.d("FacebookException", "::" + exception.getMessage());
                exception.printStackTrace();
            }
        });

        signUpLink = findViewById(R.id.signUpTV2);
        emailField = findViewById(R.id.userEmailET);
        passwordField = findViewById(R.id.userPasswordET);
        AppCompatTextView link = findViewById(R.id.forgotPasswordTV);
        AppCompatTextView tos = findViewById(R.id.termsTV);
        String text = "By continuing you are agreeing to our<br>" +
                "<a href = \"https://babynames.example/disclaimer.aspx\">Terms and Conditions </a>and " +
                "<a href=\"https://babynames.example/privacy_policy.aspx\">Privacy Policy<a>";
        tos.setText(j.i.b.f.t(text, 0));
        tos.setMovementMethod(LinkMovementMethod.getInstance());


        if (getIntent() != null && getIntent().getStringExtra("userName") != null) {
            emailField.setText(getIntent().getStringExtra("userName"));
        }
        progressDialog = new ProgressDialog(SignInActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        signUpLink.setOnClickListener(new SignUpNavigationListener(this));

        emailField.requestFocus();
        UIUtility.showKeyboard(this, emailField);
    }

    public void signInUser(View view) {
        if (emailField.getText() == null || passwordField.getText() == null) {
            i_2.a builder = new i_2.a(this);
            AlertController.b params = builder.a;
            params.d = "Problem";
            params.f = "Something is not right!\nClick on Sign Up again!";
            params.k = "OK";
            params.l = SignInDismissListener.instance;
            builder.b();
            return;
        }

        if (emailField.getText().toString().trim().isEmpty()) {
            emailField.requestFocus();
            emailField.setError("Enter email address");
            return;
        }

        boolean toSave = true;

        if (passwordField.getText().toString().isEmpty()) {
            toSave = false;
            passwordField.requestFocus();
            passwordField.setError("Enter Password");
        } else {
            loginUser.setPassword(UIUtility.md5(passwordField.getText().toString()));
        }

        if (toSave) {
            new AsyncTask<Void, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Void... arg0) {
                    return UIUtility.isInternetAvailable();
                }

                @Override
                protected void onPostExecute(Boolean isNetworkAvailable) {
                    if (isNetworkAvailable) {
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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return false;
    }

    /* ========================================= SOCIAL =================================================*/

    public void signInWithFacebook(View view) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... arg0) {
                return UIUtility.isInternetAvailable();
            }

            @Override
            protected void onPostExecute(Boolean isNetworkAvailable) {
                if (isNetworkAvailable) {
                    k.c.k0.r_2.a().e();
                    k.c.k0.r_2.a().d(SignInActivity.this, Arrays.asList("public_profile"));
                } else {
                    UIUtility.showNetworkDialog(SignInActivity.this);
                }
            }
        }.execute();

    }


    public void signInWithGoogle(View view) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... arg0) {
                return UIUtility.isInternetAvailable();
            }

            @Override
            protected void onPostExecute(Boolean isNetworkAvailable) {
                if (isNetworkAvailable) {
                    Intent intent = googleSignInClient.b();
                    startActivityForResult(intent, 2354);
                } else {
                    UIUtility.showNetworkDialog(SignInActivity.this);
                }
            }
        }.execute();

    }


}
