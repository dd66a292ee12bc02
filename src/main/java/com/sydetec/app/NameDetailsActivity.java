/*
 * Shows the details of one baby name. The name arrives as a serialized intent extra and is saved
 * as a recent name. It sets the title, meaning, gender icon and favourite icon, while
 * NameDetailsLoadTask loads the rest behind a non-cancelable progress dialog. The like and unlike
 * checkboxes send the name and user to the server through refreshLikeStatus, which shows the
 * counts that come back. As a BabyNameListener, the screen reacts when a name is liked, by
 * offering a picker of the user's custom lists, and when a name is unliked, by deleting the local
 * favourite and syncing the change. Most fields are public, and nearly every helper task and
 * listener built here is handed this activity or a task that exposes it.
 */
package com.sydetec.app;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.NameLikeUnlike;
import com.sydetec.app.model.SuggestName;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.response.NameLikeStatusResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.favourites.FavouriteListAdapter;
import app.filter.BabyNameListener;
import app.filter.ModelTag;
import app.ui.AddFavouritesClickListener;
import app.ui.AddNameToFavouritesTask;
import app.ui.CancelNameDetailsDialogClickListener;
import app.ui.NameDetailsLoadTask;
import app.ui.NameDetailsErrorDismissListener;
import app.ui.DismissPromptListener;
import app.ui.LoadFavouritesTask;
import app.ui.UnlikeSyncCallback;
import app.ui.LikeClickListener;
import app.ui.UnlikeClickListener;
import app.ui.OpenNameTaskClickListener;
import app.ui.OpenNewListFromNameDetailsClickListener;
import app.ui.RecentNameSaveTask;
import app.ui.SuggestMeaningClickListener;
import app.ui.util.UIUtility;
import app.util.Utils;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameDetailsActivity extends AppCompatActivity implements BabyNameListener {

    public final SuggestName suggestName = new SuggestName();
    /**
     * The name on screen. It is replaced by the intent's "class" extra when that extra is present;
     * otherwise it stays a new, empty BabyName, and onCreate still reads its id, title, meaning
     * and gender.
     */
    public BabyName babyName = new BabyName();
    /**
     * Shared by the details load in onCreate and by refreshLikeStatus. It is created
     * non-cancelable, so it stays up until code dismisses it.
     */
    public ProgressDialog progressDialog;
    public List<BabyName> similarNames;
    public List<BabyName> variantNames;
    public AppCompatTextView similarNameTextView, variantNameTextView;
    public RecyclerView categoryRecyclerView;
    public RecyclerView similarRecyclerView, variantRecyclerView;

    /**
     * Filled on a background thread by onNameLiked with the user's "Custom" categories, with "All
     * Favourite Names" moved to the front. It is then read on the main thread to build the list
     * picker.
     */
    public List<UserFavCategory> favouriteCategories;
    public FavouriteListAdapter categoryAdapter;
    public StringBuilder builder = new StringBuilder();

    /**
     * The list picker built by onNameLiked. onResume checks whether it is still showing before it
     * reloads favourites.
     */
    public AlertDialog favouritePopup;

    /**
     * Static, so every instance shares it. onNameUnliked casts it to HomePageActivity to refresh
     * the favourites there, so it must be set, and be of that type, before a name is unliked.
     */
    public static ModelTag homePage;

    public FloatingActionButton favouriteFab;

    public AppCompatCheckBox likeCheckBox, unlikeCheckBox;
    public AppCompatEditText descriptionEditText;
    public AppCompatImageButton suggestMeaningButton;
    public AppCompatImageView genderImageView;
    public AppCompatTextView numerologyTextView, syllablesTextView, religionTextView, rashiTextView,
            rashiAlphaTextView, nakshatraTextView, nakshatraAlphaTextView;

    /**
     * Sends the name and user pair to the server's likeName call and writes the like and dislike
     * counts from the reply into the two checkboxes. Retrofit's enqueue runs the call off the main
     * thread and, on Android, delivers the callbacks on the main thread, so the views can be
     * changed directly inside them.
     */
    public void refreshLikeStatus(NameLikeUnlike nameLikeDislike) {
        // If a dialog is already up, for example the details load started in onCreate, it keeps
        // its own message and is not shown again.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
        Call<NameLikeStatusResponse> response = SydetecApp.apiService.likeName(nameLikeDislike);
        response.enqueue(new Callback<NameLikeStatusResponse>() {
            @Override
            public void onResponse(Call<NameLikeStatusResponse> call, Response<NameLikeStatusResponse> response) {
                // Only successful responses with a body are handled. An empty body or a
                // non-success status changes nothing on screen but the dialog, closed here.
                UIUtility.dismissDialogSafely(progressDialog);
                if (response.isSuccessful()) {
                    NameLikeStatusResponse nameLikeStatusResponse = response.body();

                    if (nameLikeStatusResponse != null) {
                        // A body without like data counts as a problem and leads to the error
                        // dialog in the else branch.
                        if (nameLikeStatusResponse.getLikeData() != null) {
                            int likes = nameLikeStatusResponse.getLikeData().getLikes();
                            int dislikes = nameLikeStatusResponse.getLikeData().getDislikes();

                            UIUtility.dismissDialogSafely(progressDialog);
                            // When the like box is ticked, the unlike box is cleared, so a reply
                            // never leaves both boxes ticked.
                            if(likeCheckBox != null) {
                                likeCheckBox.setText(String.valueOf(likes));
                                if (likeCheckBox.isChecked()) {
                                    unlikeCheckBox.setChecked(false);
                                }
                            }
                            if (unlikeCheckBox != null) {
                                unlikeCheckBox.setText(String.valueOf(dislikes));
                            }
                        } else {
                            UIUtility.dismissDialogSafely(progressDialog);
                            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NameDetailsActivity.this);
                            final String title = "Problem";
                            final String message = "Something is not right! Tray again later";
                            final String posBtn = "OK";
                            final DialogInterface.OnClickListener positiveListener = NameDetailsErrorDismissListener.INSTANCE;
                            alertDialogBuilder.setTitle(title);
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setNeutralButton(posBtn, positiveListener);
                            alertDialogBuilder.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NameLikeStatusResponse> call, Throwable t) {
                // A network or parsing failure ends the same way as a reply without like data: one
                // "Problem" dialog. Here, though, its button uses DismissPromptListener.
                UIUtility.dismissDialogSafely(progressDialog);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NameDetailsActivity.this);
                final String title = "Problem";
                final String message = "Something is not right! Tray again later";
                final String posBtn = "OK";
                final DialogInterface.OnClickListener positiveListener = DismissPromptListener.INSTANCE;
                alertDialogBuilder.setTitle(title);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setNeutralButton(posBtn, positiveListener);
                alertDialogBuilder.show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_details);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // Created before the intent is read, so both the details load and refreshLikeStatus can
        // use it. setCancelable(false) stops a back press from closing it.
        progressDialog = new ProgressDialog(NameDetailsActivity.this);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setCancelable(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs only when a BabyName arrives under "class". It clears the stored
        // "page_before_login", overwrites "baby_name_for_details_page" with Gson's JSON for null,
        // and saves the name as a recent name in the background. The two preference edits use
        // separate editors, and each is applied on its own.
        if (getIntent() != null && getIntent().getSerializableExtra("class") != null) {
            babyName = (BabyName) getIntent().getSerializableExtra("class");
            final SharedPreferences.Editor pageEditor = SydetecApp.session.prefs.edit();
            pageEditor.putString("page_before_login", null);
            pageEditor.apply();
            final SharedPreferences.Editor editor = SydetecApp.session.prefs.edit();
            editor.putString("baby_name_for_details_page", new Gson().toJson(null));
            editor.apply();
            new RecentNameSaveTask(NameDetailsActivity.this, babyName).execute();
        }

        setTitle(babyName.getBabyName());

        favouriteFab = findViewById(R.id.favouriteNameFab);
        likeCheckBox = findViewById(R.id.name_like_textView);
        unlikeCheckBox = findViewById(R.id.name_unlike_textView);
        descriptionEditText = findViewById(R.id.name_description_textView);
        suggestMeaningButton = findViewById(R.id.suggest_meaning_button);
        genderImageView = findViewById(R.id.nameGenderIV);
        numerologyTextView = findViewById(R.id.nameNumerologyNumberTV);
        syllablesTextView = findViewById(R.id.nameSyllablesNumberTV);
        religionTextView = findViewById(R.id.nameReligionNameTV);
        rashiTextView = findViewById(R.id.nameRashiNameTV);
        rashiAlphaTextView = findViewById(R.id.nameRashiNameAlphaTV);
        nakshatraTextView = findViewById(R.id.nameNakshatraNameTV);
        nakshatraAlphaTextView = findViewById(R.id.nameNakshatraNameAlphaTV);
        similarRecyclerView = findViewById(R.id.nameSimilarRV);
        variantRecyclerView = findViewById(R.id.nameVariantRV);
        similarNameTextView = findViewById(R.id.nameSimilarNameTV);
        variantNameTextView = findViewById(R.id.nameVariantNameTV);

        // The bottom banner ad loads only when the "BNR_Bottom_NameDetails" flag is stored as
        // true; a missing flag counts as false.
        boolean showBottomBanner = SydetecApp.session.prefs.getBoolean("BNR_Bottom_NameDetails", false);
        if (showBottomBanner) {
            AdView adView = findViewById(R.id.bnrAdViewNameDetails);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The dialog stays up while NameDetailsLoadTask loads the data for this name id. The dialog is not
        // cancelable, so only that task or a later dismiss closes it.
        if (progressDialog != null && !progressDialog.isShowing() && babyName != null) {
            progressDialog.show();
            final int nameId = babyName.getNameId();
            final NameLikeUnlike nameLikeDislike = new NameLikeUnlike();
            nameLikeDislike.setNameId(nameId);
            nameLikeDislike.setUserId(SydetecApp.session.getLoggedInUserId());
            new NameDetailsLoadTask(NameDetailsActivity.this, nameId)
                    .execute();
        }

        likeCheckBox.setOnClickListener(new LikeClickListener(NameDetailsActivity.this));
        unlikeCheckBox.setOnClickListener(new UnlikeClickListener(NameDetailsActivity.this));

        // Checks on a background thread whether this name is a favourite. Only a true result swaps
        // in the filled heart; a false result leaves the icon the layout gave the button.
        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void[] objects) {
                return UIUtility.isNameFavourited(babyName);
            }

            @Override
            protected void onPostExecute(Boolean isFavourite) {
                if (isFavourite) {
                    favouriteFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_filled));
                }
            }
        };

        task.execute();

        descriptionEditText.setText(babyName.getMeaning());
        // The meaning sits in an edit text, so the soft keyboard is kept hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        suggestMeaningButton.setOnClickListener(new SuggestMeaningClickListener(NameDetailsActivity.this));

        // Gender code 2 shows the girl icon and 1 shows the boy icon. Any other value, such as 0
        // or 3, shows the unisex icon.
        if (babyName.getBabyGender() == 2) {
            genderImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gender_girl));
        } else if (babyName.getBabyGender() == 1) {
            genderImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gender_boy));
        } else {
            genderImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gender_unisex));
        }

        favouriteFab.setOnClickListener(new OpenNameTaskClickListener(
                NameDetailsActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns true, so the superclass never sees the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_share_name) {
            // The share message is this text, a newline, then the link. The link is the share base
            // with the name id, passed through Uri.encode, appended. If no text is stored, a fixed
            // default is used.
            final String shareBabyNameText = SydetecApp.session.prefs.getString("share_baby_name_text", "Hello, See My Favourite Baby Name in Cradle App.");
            final String shareBabyNameLink = Utils.concatPair("https://www.babynames.example/shareBabyName/", Uri.encode(String.valueOf(babyName.getNameId())));
            final String shareMessage = Utils.concatTriple(shareBabyNameText, "\n", shareBabyNameLink);
            final Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setType("text/plain");
            startActivityForResult(Intent.createChooser(sendIntent, null), 23094);
        }
        // After the share item, control falls through to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites are reloaded only when the screen comes back while the list picker from
        // onNameLiked is still showing.
        if (favouritePopup != null && favouritePopup.isShowing()) {
            new LoadFavouritesTask(NameDetailsActivity.this)
                    .execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.name_details_menu, menu);
        return true;
    }

    /**
     * The parameter hides the babyName field. The field is read as
     * NameDetailsActivity.this.babyName to tell whether the unliked name is the one on screen.
     */
    @Override
    public void onNameUnliked(final BabyName babyName) {
        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] objects) {
                // Deletes the local favourite row for this name id and the logged-in user. It then
                // passes a one-item list holding the name to saveFavouriteNames, with a callback
                // that wraps this task, not the activity.
                SydetecApp.database.getFavouritesDao().deleteByNameAndUserId(babyName
                        .getNameId(), SydetecApp.session.getLoggedInUserId());
                List<BabyName> babyNames = new ArrayList<>();
                babyNames.add(babyName);

                UnlikeSyncCallback saveCallback = new UnlikeSyncCallback(this);
                UIUtility.saveFavouriteNames(babyNames, saveCallback);

                return null;
            }

            @Override
            protected void onPostExecute(Void o) {
                ((HomePageActivity) homePage).refreshFavourites();
                // If the unliked name is the one shown, the heart goes back to outlined. Otherwise
                // only the similar and variant lists are redrawn, and only those that have an
                // adapter.
                if (babyName.getNameId() == NameDetailsActivity.this.babyName.getNameId()) {
                    favouriteFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_outlined));
                } else {
                    // Notify the adapters' observers that the data changed
                    if (similarRecyclerView != null && similarRecyclerView.getAdapter() != null) {
                        similarRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    if (variantRecyclerView != null && variantRecyclerView.getAdapter() != null) {
                        variantRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                // The snack bar is anchored on the favourite button in both cases.
                UIUtility.showSnackBar(NameDetailsActivity.this, favouriteFab, getString(R.string.removed_from_fav));
            }
        };

        task.execute();
    }

    /**
     * Offers the user's custom lists for the liked name. With no list or one list, the name goes
     * straight to AddNameToFavouritesTask. With two or more, a dialog lists them, with a confirm
     * button, a CANCEL button and a link that creates a new list.
     */
    @Override
    public void onNameLiked(BabyName babyName) {
        AsyncTask<Void, Void, Void> task = new FavouriteCategoriesTask() {
            @Override
            protected Void doInBackground(Void[] objects) {
                // Runs off the main thread. The result is stored in the field instead of being
                // returned, and onPostExecute reads it back.
                favouriteCategories = SydetecApp.database.getUserFavCategoryDao().getCategoriesByType("Custom", SydetecApp.session.getLoggedInUserId());

                // Move the "All Favourite Names" list to the front
                if (favouriteCategories != null && favouriteCategories.size() > 0) {
                    // The matching list is swapped with index 0, not rotated to it. Example:
                    // [Trips, Short, All Favourite Names] swaps 0 and 2 to give [All Favourite
                    // Names, Short, Trips]. With no match, selectedPosition stays 0, and swap(0,
                    // 0) leaves the order unchanged.
                    int selectedPosition = 0;
                    for (int i = 0; i < favouriteCategories.size(); i++) {
                        String categoryName = favouriteCategories.get(i).getName();
                        if (categoryName.equalsIgnoreCase("All Favourite Names")) {
                            selectedPosition = i;
                            break;
                        }
                    }
                    Collections.swap(favouriteCategories, 0, selectedPosition);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // A null result, or a list of at most one entry, skips the picker, so a single
                // list is treated the same as none.
                if (favouriteCategories == null || favouriteCategories.size() <= 1) {
                    new AddNameToFavouritesTask(NameDetailsActivity.this, babyName)
                            .execute();
                } else {
                    final View layout = LayoutInflater.from(NameDetailsActivity.this).inflate(R.layout.layout_favourite_popup, null);
                    categoryRecyclerView = layout.findViewById(R.id.favCategoryRV);
                    final TextView addNewListTextView = layout.findViewById(R.id.addNewListTV);
                    // The adapter receives the reordered list, so "All Favourite Names", when
                    // present, is the first row.
                    categoryAdapter = new FavouriteListAdapter(favouriteCategories);
                    categoryRecyclerView.setAdapter(categoryAdapter);
                    // This link and the confirm button both receive the task rather than the
                    // activity; the task's activity field leads back to this screen.
                    addNewListTextView.setOnClickListener(new OpenNewListFromNameDetailsClickListener(this));
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NameDetailsActivity.this);
                    alertDialogBuilder.setView(layout);
                    final String posBtn = favouriteCategories != null &&
                            favouriteCategories.size() > 0 ? "CONFIRM" : "Add to Default List";
                    final DialogInterface.OnClickListener positiveListener = new AddFavouritesClickListener(this,
                            babyName);
                    final String negBtn = "CANCEL";
                    final DialogInterface.OnClickListener negativeListener = CancelNameDetailsDialogClickListener.INSTANCE;
                    alertDialogBuilder.setPositiveButton(posBtn, positiveListener);
                    alertDialogBuilder.setNegativeButton(negBtn, negativeListener);
                    // Kept in a field, not only shown, so onResume can tell that the picker is
                    // still on screen.
                    favouritePopup = alertDialogBuilder.create();
                    favouritePopup.show();
                }
            }
        };
        task.execute();
    }

    /**
     * The list-picker task of onNameLiked; the picker's listeners reach this screen through it.
     */
    public abstract class FavouriteCategoriesTask extends AsyncTask<Void, Void, Void> {
        public final NameDetailsActivity activity = NameDetailsActivity.this;
    }
}
