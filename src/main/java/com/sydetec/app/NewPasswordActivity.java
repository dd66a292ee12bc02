/*
 * Sets up the change-password screen: three password fields, a wait dialog that cannot be
 * cancelled, and a button whose clicks go to NewPasswordClickListener. The listener is given the
 * activity itself, and the fields are public so code holding the activity can reach them. The
 * old-password field takes focus and the keyboard opens as soon as the screen is created.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.NewPasswordClickListener;
import app.ui.util.UIUtility;

public class NewPasswordActivity extends AppCompatActivity {

    public TextInputEditText oldPasswordEditText;
    public TextInputEditText newPasswordEditText;
    public TextInputEditText confirmPasswordEditText;
    public ProgressDialog progressDialog;

    public String oldPassword;

    public String newPassword;
    public String confirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final AppCompatButton button = findViewById(R.id.userChangePasswordBTN);
        oldPasswordEditText = findViewById(R.id.userOldPasswordET);
        newPasswordEditText = findViewById(R.id.userPasswordET);
        confirmPasswordEditText = findViewById(R.id.userConfirmPasswordET);
        // Built here but not shown; the user cannot dismiss it because it is not cancelable.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        oldPasswordEditText.requestFocus();
        UIUtility.showKeyboard(this, oldPasswordEditText);
        button.setOnClickListener(new NewPasswordClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
