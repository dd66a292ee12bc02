package com.sydetec.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.sydetec.app.model.User;

import app.ui.DismissOnlyListener;
import app.ui.EditUserClickListener;
import app.ui.OpenNewPasswordListener;
import app.ui.ProfileDialogConfirmListener;

/**
 * Profile screen showing the stored user's name, email and phone, with account deletion and
 * password change.
 */
public class UserProfileActivity extends AppCompatActivity {
    public static final int REQUEST_CODE;
    public ProgressDialog progressDialog;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Deleting Account...");
        AppCompatTextView userPasswordTV = findViewById(R.id.userPasswordTV);
        // Social logins have no app password, so the change-password entry is hidden for them.
        boolean isSocialSignIn = SydetecApp.session.sharedPreferences.getBoolean("is_social_login", false);
        if (isSocialSignIn) {
            userPasswordTV.setVisibility(View.GONE);
        } else {
            userPasswordTV.setVisibility(View.VISIBLE);
        }
        userPasswordTV.setOnClickListener(new OpenNewPasswordListener(this));
        loadUserDetails();
    }

    public final void loadUserDetails() {
        final AppCompatTextView userDetailsEditTV = findViewById(R.id.userDetailsEditTV);
        final AppCompatTextView userNameTV = findViewById(R.id.userNameTV);
        final AppCompatTextView userEmailTV = findViewById(R.id.userEmailTV);
        final AppCompatTextView userPhoneTV = findViewById(R.id.userPhoneTV);
        final AppCompatTextView userNameTextTV = findViewById(R.id.userNameTextTV);
        final AppCompatTextView userEmailTextTV = findViewById(R.id.userEmailTextTV);
        final AppCompatTextView userPhoneTextTV = findViewById(R.id.userPhoneTextTV);


        final AsyncTask<Void, Void, User> getUserTask = new AsyncTask<Void, Void, User>() {
            @Override
            protected User doInBackground(Void... voids) {
                // Reads the user whose ID is stored in the session from the local database; the
                // lookup runs off the main thread.
                return SydetecApp.database.getUserDao().getUser(SydetecApp.session.getUserId());
            }

            @Override
            protected void onPostExecute(final User user) {
                // This assumes a stored user exists. A null result from the DAO would throw here.
                String userName = user.getDisplayName();
                if (userName == null || userName.trim().isEmpty()) {
                    // When there is no display name, the username is used instead, unless the
                    // username equals the device ID. Each label and value pair is hidden when the
                    // value is blank.
                    if(!user.getUserName().equalsIgnoreCase(SydetecApp.session.getDeviceId())) {
                        userName = user.getUserName();
                    }else {
                        userName = null;
                    }
                }
                String userEmail = user.getUserEmail();
                String userPhone = user.getMobileNo();


                if (userName != null && !userName.trim().isEmpty()) {
                    userNameTV.setVisibility(View.VISIBLE);
                    userNameTextTV.setVisibility(View.VISIBLE);
                    userNameTV.setText(userName);
                } else {
                    userNameTV.setVisibility(View.GONE);
                    userNameTextTV.setVisibility(View.GONE);
                }

                if (userEmail != null && !userEmail.trim().isEmpty()) {
                    userEmailTV.setVisibility(View.VISIBLE);
                    userEmailTextTV.setVisibility(View.VISIBLE);
                    userEmailTV.setText(userEmail);
                } else {
                    userEmailTV.setVisibility(View.GONE);
                    userEmailTextTV.setVisibility(View.GONE);
                }

                if (userPhone != null && !userPhone.trim().isEmpty()) {
                    userPhoneTV.setVisibility(View.VISIBLE);
                    userPhoneTextTV.setVisibility(View.VISIBLE);
                    userPhoneTV.setText(userPhone);
                } else {
                    userPhoneTV.setVisibility(View.GONE);
                    userPhoneTextTV.setVisibility(View.GONE);
                }
                // The listener gets the freshly loaded user, so editing starts from the current
                // stored values.
                userDetailsEditTV.setOnClickListener(new EditUserClickListener(UserProfileActivity.this, user));
            }
        };
        getUserTask.execute();
    }

    public void deleteUser(@SuppressWarnings("unused") View view) {
        new AlertDialog.Builder(UserProfileActivity.this)
                .setTitle("Confirm")
                .setMessage("Are You sure you want to delete your account?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ProfileDialogConfirmListener(this))
                .setNegativeButton("Cancel", DismissOnlyListener.INSTANCE)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items besides the
        // up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            UserProfileActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadUserDetails();
    }
}
