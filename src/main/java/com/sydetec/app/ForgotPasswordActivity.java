/*
 * Sets up the forgot-password screen with a toolbar, a progress dialog and the e-mail field. It
 * then hands the reset button to an EmailResetClickListener that is given this activity.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import app.ui.EmailResetClickListener;

/**
 * Forgot-password screen: the e-mail entered here is sent to the server, which mails a new
 * password.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * Public, so the click listener, which holds this activity, can reach the field and the
     * dialog.
     */
    public AppCompatEditText emailField;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back or an outside tap does not dismiss it while it is showing.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        emailField = findViewById(R.id.userEmailET);
        findViewById(R.id.forgotPasswordBTN).setOnClickListener(new EmailResetClickListener(this));
    }
}
