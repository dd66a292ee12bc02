/*
 * Collects feedback from two seek bars and a free-text field and submits it. submitFeedback, a
 * view click handler, shows an error dialog when the text is blank. Otherwise it checks
 * connectivity in a background AsyncTask; when online it shows the non-cancelable progress dialog
 * and starts FeedbackSubmitTask, and when offline it shows a network dialog. The widget fields are
 * public and are filled in onCreate, so they are null until then.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.warkiz.widget.IndicatorSeekBar;

import app.ui.FeedbackDialogListener;
import app.ui.FeedbackSubmitTask;
import app.ui.util.UIUtility;

public class FeedbackActivity extends AppCompatActivity {

    public IndicatorSeekBar likeAppSeekBar;
    public IndicatorSeekBar rateAppSeekBar;
    public AppCompatEditText improveAppEditText;
    public ProgressDialog progressDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rateAppSeekBar = findViewById(R.id.feedbackRateAppSB);
        likeAppSeekBar = findViewById(R.id.feedbackLikeAppSB);
        improveAppEditText = findViewById(R.id.feedbackImproveAppET);
        // setCancelable(false) stops the back key from dismissing the dialog while feedback is
        // being submitted.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Submitting Feedback...");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the action bar shows no items. Up is still
        // handled in onOptionsItemSelected.
        return true;
    }

    /**
     * The public void method(View) signature lets a layout bind it as a click handler.
     */
    public void submitFeedback(View view) {
        // Goes ahead unless the text is blank after trimming. For example, "  " opens the
        // "Problem" dialog, while " hi " is submitted.
        if (!(improveAppEditText.getText() != null
                && improveAppEditText.getText().toString().trim().isEmpty())) {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    // The connectivity check runs off the main thread. Its Boolean result is
                    // unboxed in onPostExecute.
                    return UIUtility.isInternetAvailable();
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    if (result) {
                        // The isShowing check keeps repeated submits from calling show() on a
                        // dialog that is already visible.
                        if (progressDialog != null && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        new FeedbackSubmitTask(FeedbackActivity.this).execute();
                    } else {
                        UIUtility.showNetworkDialog(FeedbackActivity.this);
                    }
                }
            }.execute();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Problem");
            dialogBuilder.setMessage("Feedback cannot be empty!");
            dialogBuilder.setPositiveButton("Ok", new FeedbackDialogListener(this));
            dialogBuilder.show();
        }
    }

}
