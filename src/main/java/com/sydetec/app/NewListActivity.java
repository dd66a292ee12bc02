/*
 * Creates or edits one of the user's custom favourite lists. The boolean "val" extra picks the
 * mode. True starts an empty "New list" form with only the Add menu item. False loads the
 * UserFavCategory from the "class" extra, fills in its name and colour, and shows only Save. Both
 * actions read the trimmed name and the checked colour radio and map the radio to a colour code
 * from 1 to 5. They then check the name on a background thread: an accepted name leads to an
 * insert or update task, and a rejected one puts an error on the field.
 */
package com.sydetec.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.UserFavCategory;

import java.util.Date;

import app.ui.FavouriteCategoryUpdateTask;
import app.ui.FavouriteCategoryInsertTask;
import app.ui.util.UIUtility;

public class NewListActivity extends AppCompatActivity {

    public boolean isNewList;
    public UserFavCategory editingCategory;
    public AppCompatEditText folderNameEditText;
    public RadioButton colorOneRadio, colorTwoRadio, colorThreeRadio, colorFourRadio, colorFiveRadio;
    /**
     * Static, so the last "position" extra is kept across instances. It defaults to 0 and is
     * overwritten by each onCreate.
     */
    public static int selectedPosition;
    public static ListCallback listCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_list);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing "val" extra defaults to false, which means edit mode, and edit mode needs a
        // "class" extra.
        isNewList = getIntent().getBooleanExtra("val", false);
        selectedPosition = getIntent().getIntExtra("position", 0);
        folderNameEditText = findViewById(R.id.folder_name_editText);
        colorOneRadio = findViewById(R.id.color_one_view);
        colorTwoRadio = findViewById(R.id.color_two_view);
        colorThreeRadio = findViewById(R.id.color_three_view);
        colorFourRadio = findViewById(R.id.color_four_view);
        colorFiveRadio = findViewById(R.id.color_five_view);
        RecyclerView sharedToRecyclerView = findViewById(R.id.sharedto_recyclerView);
        setTitle(isNewList ? "New list" : "Edit list");
        if (!isNewList) {
            editingCategory = (UserFavCategory) getIntent().getSerializableExtra("class");
            folderNameEditText.setText(editingCategory.getName());
            // Colour codes 1 to 4 check the matching radio. Any other code, such as 0 or 6, checks
            // the fifth one.
            final RadioButton checkedRadio = editingCategory.getColor() == 1 ? colorOneRadio : editingCategory.getColor() == 2 ?
                                                colorTwoRadio : editingCategory.getColor() == 3 ? colorThreeRadio :
                                                editingCategory.getColor() == 4 ? colorFourRadio : colorFiveRadio;
            checkedRadio.setChecked(true);
        }
        folderNameEditText.requestFocus();
        UIUtility.showKeyboard(NewListActivity.this, folderNameEditText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favourite_name_menu, menu);
        return true;
    }

    /**
     * Runs after onCreateOptionsMenu, so both items exist; only one of them stays visible, chosen
     * by isNewList.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem add = menu.findItem(R.id.menuAdd);
        final MenuItem save = menu.findItem(R.id.menuSave);
        if (isNewList) {
            save.setVisible(false);

        } else {
            add.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            final AppCompatEditText nameEditText = findViewById(R.id.folder_name_editText);
            // A null editable is read as an empty name, which both checks below reject.
            final String enteredName = nameEditText.getText() != null ? nameEditText.getText().toString()
                    .trim() : "";
            switch (item.getItemId()) {
                case R.id.menuAdd: {
                    final RadioGroup colorRG = findViewById(R.id.color_view);
                    final int selectedColor = colorRG.getCheckedRadioButtonId();
                    final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void[] objects) {
                            // Rejects a name that is blank after trimming, or one the user already
                            // has as a list. Because || short-circuits, a blank name never reaches
                            // the lookup.
                            return enteredName.trim().isEmpty() || UIUtility.hasFavCategory(enteredName.trim(),
                                                                                            SydetecApp.session.getLoggedInUserId());
                        }

                        @Override
                        protected void onPostExecute(Boolean rejected) {
                            if (rejected) {
                                nameEditText.requestFocus();
                                // The same blank test picks the message, so a rejected name that
                                // is not blank always means a duplicate.
                                nameEditText.setError(enteredName.trim().isEmpty() ?
                                                              "List Name Cannot Be Empty!" : "List Name already exists!");
                            } else {
                                final UserFavCategory category = new UserFavCategory();
                                category.setName(enteredName.trim());
                                // Maps the checked radio to a code: colour_one gives 1, colour_two
                                // gives 2, and so on. Any other id, including -1 when no radio is
                                // checked, gives 5.
                                int color = selectedColor == R.id.color_one_view ? 1 : selectedColor == R.id.color_two_view ?
                                                    2 : selectedColor == R.id.color_three_view ? 3 : selectedColor ==
                                                    R.id.color_four_view ? 4 : 5;
                                category.setColor(color);
                                category.setType("Custom");
                                // The created and modified times come from two separate Date
                                // calls, so they can differ by a few milliseconds.
                                category.setCreatedOn(new Date().getTime());
                                category.setModifiedOn(new Date().getTime());
                                category.setUserId(SydetecApp.session.getLoggedInUserId());

                                FavouriteCategoryInsertTask saveTask = new FavouriteCategoryInsertTask(NewListActivity.this, category);
                                saveTask.execute();

                            }
                        }
                    };
                    task.execute();
                    break;
                }
                case R.id.menuSave: {
                    // The new name, colour and user id are written into editingCategory before the
                    // check runs, so a rejected save still leaves them on that object.
                    editingCategory.setName(enteredName.trim());
                    final RadioGroup colorRadioGroup = findViewById(R.id.color_view);
                    final int selectedColor = colorRadioGroup.getCheckedRadioButtonId();
                    if (selectedColor == R.id.color_one_view) {
                        editingCategory.setColor(1);
                    } else if (selectedColor == R.id.color_two_view) {
                        editingCategory.setColor(2);
                    } else if (selectedColor == R.id.color_three_view) {
                        editingCategory.setColor(3);
                    } else if (selectedColor == R.id.color_four_view) {
                        editingCategory.setColor(4);
                    } else {
                        editingCategory.setColor(5);
                    }
                    editingCategory.setUserId(SydetecApp.session.getLoggedInUserId());
                    final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void[] objects) {
                            // Looks up the user's "Custom" list with the entered name, so a match
                            // on the list being edited can be told apart from a clash with another
                            // list.
                            final UserFavCategory anotherExistingCategory = SydetecApp.database.getUserFavCategoryDao()
                                    .getCategory(SydetecApp.session.getLoggedInUserId(), enteredName.trim(), "Custom");
                            // && binds tighter than ||, so a save is rejected only when the name
                            // is blank, or when a list with that name exists and has a different
                            // id. Example: editing list 7 named "Trips" and saving "Trips" finds
                            // list 7 and passes; saving the name of list 9 fails.
                            return enteredName.trim().isEmpty() || UIUtility.hasFavCategory(enteredName.trim(), SydetecApp.session.getLoggedInUserId()) &&
                                    anotherExistingCategory != null &&
                                    anotherExistingCategory.getFavCategoryID() != editingCategory.getFavCategoryID();
                        }

                        @Override
                        protected void onPostExecute(Boolean rejected) {
                            if (rejected) {
                                nameEditText.requestFocus();
                                nameEditText.setError(enteredName.trim().isEmpty() ? "List Name Cannot Be Empty!" : "List Name already exists!");
                            } else {
                                // The update task is given only the activity, whose public
                                // editingCategory field now holds the changes.
                                FavouriteCategoryUpdateTask categorySaveTask = new FavouriteCategoryUpdateTask(NewListActivity.this);
                                categorySaveTask.execute();

                            }
                        }
                    };
                    task.execute();
                    break;
                }
            }
        }
        // Any item other than home also returns true here, without calling the superclass.
        return true;
    }

    public interface ListCallback {
    }
}
