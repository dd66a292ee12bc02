/*
 * Shows the about screen with its toolbar as the action bar, and gives the feedback button a
 * FeedbackClickListener bound to this activity.
 */
package com.sydetec.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.FeedbackClickListener;

/**
 * About screen; its button opens the feedback form.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the lookups below, or findViewById finds no views.
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.aboutFeedbackBTN).setOnClickListener(new FeedbackClickListener(this));
    }
}
