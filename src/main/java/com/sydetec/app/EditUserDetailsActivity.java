/*
 * Edits the logged-in user's display name, email and mobile number and sends the changes to the
 * server. The user arrives serialized in the intent and prefills the three fields. The save menu
 * item validates the phone and email, copies non-empty values onto that same User object, then
 * checks connectivity off the main thread. If the network is available it posts a SignUpUser to
 * the API, with UserDetailsCallback handling the reply; otherwise it shows the network dialog.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.User;

import app.ui.UserDetailsCallback;
import app.ui.util.UIUtility;

public class EditUserDetailsActivity extends AppCompatActivity {

    public User user;
    public AppCompatEditText nameEditText, phoneEditText, emailEditText;
    public ProgressDialog progressDialog;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating Details...");
        context = this;
        // Expects a User under the key "class"; the fields below read from it directly.
        user=(User) getIntent().getSerializableExtra("class");


        nameEditText = findViewById(R.id.userNameET);
        emailEditText = findViewById(R.id.userEmailET);
        phoneEditText = findViewById(R.id.userPhoneET);
        // A non-blank display name wins; otherwise the user name is shown, unless it equals the
        // session's unique ID, in which case the field is cleared.
        nameEditText.setText(user.getDisplayName() != null && !user.getDisplayName().trim().isEmpty() ? user.getDisplayName() : (user.getUserName().equalsIgnoreCase(SydetecApp.session.getUniqueID()) ? null : user.getUserName()));
        emailEditText.setText(user.getUserEmail());
        phoneEditText.setText(user.getMobileNo());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.userMenu) {
            // Null text becomes "" and spaces are trimmed, so a field holding only spaces counts
            // as empty.
            String name = nameEditText.getText() == null ? "" : nameEditText.getText().toString().trim();
            String email = emailEditText.getText() == null ? "" : emailEditText.getText().toString().trim();
            String phone = phoneEditText.getText() == null ? "" : phoneEditText.getText().toString().trim();

            // The name is copied onto the user before validation, so it stays on the in-memory
            // user even when a later check returns early.
            if (!name.isEmpty()) {
                user.setDisplayName(name);
            }

            // An empty phone skips the check. Otherwise the number may start with "0" or "91",
            // followed by ten digits where the first is 6 to 9. "9876543210" and "919876543210"
            // pass, while "5876543210" fails. On failure the field gets focus and an error, and
            // true ends handling.
            if (phoneEditText.getText() != null && !phoneEditText.getText().toString().trim().isEmpty() && !phoneEditText.getText().toString().trim().matches("(0|91)?[6-9][0-9]{9}")) {
                phoneEditText.requestFocus();
                phoneEditText.setError("Enter Valid Mobile number");
                return true;
            } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
                emailEditText.requestFocus();
                emailEditText.setError("Enter Valid Email address");
                return true;
            } else {
                // Blank email or phone fields keep the user's previous values instead of clearing
                // them.
                if (!email.isEmpty()) {
                    user.setUserEmail(email);
                }
                if(!phone.isEmpty()){
                    user.setMobileNo(phone);
                }
                // The connectivity check runs on a background thread, and its result decides on
                // the main thread whether to send the request.
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        return UIUtility.isInternetAvailable();
                    }

                    @Override
                    public void onPostExecute(Boolean result) {
                        if (result) {
                            // The dialog is shown only if it is not already visible, so repeated
                            // saves do not stack it.
                            if (progressDialog != null && !progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                            // The request carries only the id and the three editable values taken
                            // from the updated user.
                            SignUpUser signUpUser = new SignUpUser();
                            signUpUser.setUserId(user.getUserId());
                            signUpUser.setDisplayName(user.getDisplayName());
                            signUpUser.setEmail(user.getUserEmail());
                            signUpUser.setMobile(user.getMobileNo());

                            // The call is enqueued, so the reply arrives asynchronously in
                            // UserDetailsCallback, which is given this activity.
                            SydetecApp.apiService.updateUser(signUpUser).enqueue(new UserDetailsCallback(EditUserDetailsActivity.this));
                        } else {
                            UIUtility.showNetworkDialog(EditUserDetailsActivity.this);
                        }
                    }

                }.execute();


            }

        }
        // After a save is started, or for any other item, the result comes from super rather than
        // true.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.user_menu, menu);
        return true;
    }
}
