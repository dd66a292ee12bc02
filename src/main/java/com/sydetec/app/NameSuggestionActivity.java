/*
 * Hosts the form for suggesting a name: a name field, a meaning field, three gender toggles, a
 * category card that opens a picker, and a submit button. Each control is wired to a listener in
 * app.ui that is given this activity. The activity's public fields, such as suggestName,
 * categories, isSubmitting and progressDialog, are therefore reachable from those listeners. The
 * session's popup entries are cleared when the form opens and again when the up arrow closes it.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.SuggestName;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.UnisexToggleListener;
import app.ui.FemaleToggleListener;
import app.ui.NameSearchClickListener;
import app.ui.NameSuggestionPickerListener;
import app.ui.MaleToggleListener;

public class NameSuggestionActivity extends AppCompatActivity {

    public AppCompatEditText nameEditText;
    public AppCompatEditText meaningEditText;
    public AppCompatTextView selectedCategoryTextView;
    public AppCompatButton submitButton;

    public final List<Category> categories = new ArrayList<>();

    public boolean isSubmitting;

    public final SuggestName suggestName = new SuggestName();

    public final BabyName babyName = new BabyName();

    public static final int DEFAULT_FLAG = 0;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_suggestion);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameEditText = findViewById(R.id.nameSuggestET);
        meaningEditText = findViewById(R.id.meaningSuggestET);
        final AppCompatToggleButton femaleToggle = findViewById(R.id.girlGenderToggle);
        final AppCompatToggleButton maleToggle = findViewById(R.id.boyGenderToggle);
        final AppCompatToggleButton unisexToggle = findViewById(R.id.unisexGenderToggle);
        FrameLayout categoryCard = findViewById(R.id.categoryCV);
        selectedCategoryTextView = findViewById(R.id.selected_category_textView);
        submitButton = findViewById(R.id.submitSuggBTN);
        // Not cancelable, so a back press cannot close it once it is shown.
        progressDialog = new ProgressDialog(NameSuggestionActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Suggesting Name...");
        nameEditText.requestFocus();
        SydetecApp.session.setPopupEntriesValues("");
        // nameFor holds "2" from the start, before any toggle is pressed.
        suggestName.setNameFor("2");

        // Each gender listener receives all three toggles, not only its own, along with the
        // activity.
        femaleToggle.setOnClickListener(new FemaleToggleListener(NameSuggestionActivity.this, femaleToggle, maleToggle, unisexToggle));
        maleToggle.setOnClickListener(new MaleToggleListener(NameSuggestionActivity.this, femaleToggle, maleToggle, unisexToggle));
        unisexToggle.setOnClickListener(new UnisexToggleListener(NameSuggestionActivity.this, femaleToggle, maleToggle, unisexToggle));
        categoryCard.setOnClickListener(new NameSuggestionPickerListener(NameSuggestionActivity.this));
        submitButton.setOnClickListener(new NameSearchClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears the popup entries again before finishing, as onCreate does when the form opens.
        if (item.getItemId() == android.R.id.home) {
            SydetecApp.session.setPopupEntriesValues("");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
