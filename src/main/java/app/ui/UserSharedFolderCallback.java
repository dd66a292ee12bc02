package app.ui;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

import app.filter.ModelTag;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.response.UserFavouriteListResponse;
import com.sydetec.app.response.UserSharedFolderMappingResponse;

import java.io.IOException;
import java.util.List;
import com.google.gson.Gson;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to saving a shared folder mapping, then reloads the user's favourites and
 * rebuilds the local category tables.
 */
public class UserSharedFolderCallback implements Callback<UserSharedFolderMappingResponse> {
    public final FavouriteFragment owner;

    @Override
    public void onResponse(Call<UserSharedFolderMappingResponse> call, Response<UserSharedFolderMappingResponse> response) {
        // Only a successful reply with a non-null body counts; anything else goes to the error
        // branch below.
        if (response.isSuccessful() && response.body() != null) {
            SydetecApp.apiService.getUserFavouriteList(SydetecApp.session.getLoggedInUserId())
                    .enqueue(new Callback<UserFavouriteListResponse>() {
                        @Override
                        public void onResponse(Call<UserFavouriteListResponse> call, Response<UserFavouriteListResponse> rawResponse) {
                            if (rawResponse.isSuccessful()) {

                                UserFavouriteListResponse response = rawResponse.body();
                                if (response != null) {
                                    // Database work runs off the main thread; the category reload
                                    // and dialog dismissal happen in onPostExecute on the UI
                                    // thread.
                                    new AsyncTask<Boolean, Void, Boolean>() {
                                        @Override
                                        public Boolean doInBackground(Boolean[] booleans) {
                                            // The categories are read before the deletes below so
                                            // they can be put back after the user's rows are
                                            // cleared.
                                            List<UserFavCategory> favCategoryList =
                                                    SydetecApp.database.getUserFavCategoryDao().getCategories(SydetecApp.session.getLoggedInUserId(),
                                                            "All Favourite Names", "It's a Match!");
                                            // Favourites are cleared before categories, and both
                                            // only for the logged-in user.
                                            SydetecApp.database.getFavouritesDao().deleteAllForUser(SydetecApp.session.getLoggedInUserId());
                                            SydetecApp.database.getUserFavCategoryDao().deleteAllForUser(SydetecApp.session.getLoggedInUserId());

                                            // Default categories are recreated only when none
                                            // exist after the wipe; the returned flag tells
                                            // whether they were already there.
                                            Boolean hasDefaultFavCategory = UIUtility.hasDefaultFavCategory();
                                            if (!hasDefaultFavCategory) {
                                                // create default categories.
                                                UIUtility.createDefaultCategories();
                                            }
                                            // An empty list skips the reinsert, leaving only the
                                            // defaults.
                                            if (favCategoryList.size() > 0) {
                                                for (UserFavCategory category : favCategoryList) {
                                                    SydetecApp.database.getUserFavCategoryDao().insert(category);
                                                }
                                            }
                                            return hasDefaultFavCategory;
                                        }

                                        @Override
                                        public void onPostExecute(Boolean hasDefaultFavCategory) {
                                            // Favourites from the server are saved only when the
                                            // list is non-null and non-empty.
                                            List<UserFavouriteRequest> configuration = response.getUserFavourites();
                                            if (configuration != null && !configuration.isEmpty()) {
                                                SaveFavouritesTask saveFavouritesTask = new SaveFavouritesTask(this, configuration);
                                                saveFavouritesTask.execute();
                                            }
                                            ModelTag homeActivity = FavouriteFragment.homeActivity;
                                            owner.loadCustomCategories();
                                            owner.loadMatchCategories();
                                            owner.loadSharedCategories();
                                            UIUtility.dismissDialogSafely(owner.progressDialog);
                                        }
                                    }.execute();
                                    return;
                                } else {
                                    UIUtility.showErrorDialog(owner.getContext());
                                }
                                // Without a body there is no rebuild: the lists are reloaded from
                                // local data right away.
                                ModelTag homeActivity = FavouriteFragment.homeActivity;
                                owner.loadCustomCategories();
                                owner.loadMatchCategories();
                                owner.loadSharedCategories();
                                UIUtility.dismissDialogSafely(owner.progressDialog);
                            } else {
                                // The error body is parsed with the same response type to read its
                                // message.
                                ResponseBody errBody = rawResponse.errorBody();
                                try {
                                    String errorMessage = new Gson()
                                            .fromJson(errBody.string(), UserSharedFolderMappingResponse.class).getMessage();

                                    // Only a message containing "No Record" triggers the local
                                    // rebuild; other failures only close the dialog.
                                    if (errorMessage != null && !errorMessage.trim().isEmpty()
                                            && errorMessage.contains("No Record")) {
                                        new AsyncTask<Boolean, Void, Boolean>() {
                                            @Override
                                            public Boolean doInBackground(Boolean[] booleans) {
                                                List<UserFavCategory> favCategoryList =
                                                        SydetecApp.database.getUserFavCategoryDao().
                                                                getCategories(SydetecApp.session.getLoggedInUserId(),
                                                                        "All Favourite Names", "It's a Match!");
                                                SydetecApp.database.getFavouritesDao().deleteAllForUser(SydetecApp.session.getLoggedInUserId());
                                                SydetecApp.database.getUserFavCategoryDao().deleteAllForUser(SydetecApp.session.getLoggedInUserId());

                                                Boolean hasDefaultFavCategory = UIUtility.hasDefaultFavCategory();
                                                if (!hasDefaultFavCategory) {
                                                    // create default categories.
                                                    UIUtility.createDefaultCategories();
                                                }

                                                if (favCategoryList.size() > 0) {
                                                    for (UserFavCategory category : favCategoryList) {
                                                        SydetecApp.database.getUserFavCategoryDao().insert(category);
                                                    }
                                                }

                                                return hasDefaultFavCategory;
                                            }

                                            @Override
                                            public void onPostExecute(Boolean hasDefaultFavCategory) {
                                                owner.loadCustomCategories();
                                                owner.loadMatchCategories();
                                                owner.loadSharedCategories();
                                                UIUtility.dismissDialogSafely(owner.progressDialog);
                                            }
                                        }.execute();
                                    } else {
                                        UIUtility.dismissDialogSafely(owner.progressDialog);
                                    }
                                } catch (IOException e) {
                                    // A read failure closes the progress dialog and shows the
                                    // generic error.
                                    e.printStackTrace();
                                    UIUtility.dismissDialogSafely(owner.progressDialog);
                                    UIUtility.showErrorDialog(owner.getContext());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserFavouriteListResponse> call, Throwable t) {
                            // On network failure the lists are still reloaded from the local
                            // database before the error is shown.
                            ModelTag homeActivity = FavouriteFragment.homeActivity;
                            owner.loadCustomCategories();
                            owner.loadMatchCategories();
                            owner.loadSharedCategories();
                            UIUtility.dismissDialogSafely(owner.progressDialog);
                            UIUtility.showErrorDialog(owner.getContext());
                        }
                    });
        } else {
            // When the mapping call itself fails, the server message is shown only if it is
            // non-empty and does not mention SQL; otherwise a generic error appears.
            ResponseBody errBody = response.errorBody();
            try {
                String errorMessage = new Gson()
                        .fromJson(errBody.string(), UserSharedFolderMappingResponse.class).getMessage();

                if (errorMessage != null && !errorMessage.trim().isEmpty() && !errorMessage.contains("SQL")) {
                    new AlertDialog.Builder(owner.getContext())
                            .setTitle("Problem")
                            .setMessage(errorMessage)
                            .setCancelable(false)
                            .setNeutralButton("Ok", DismissClickListener2.INSTANCE)
                            .show();
                } else {
                    UIUtility.showErrorDialog(owner.getContext());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after the try block, so the dialog is dismissed even if parsing fails.
            UIUtility.dismissDialogSafely(owner.progressDialog);
        }
    }

    public UserSharedFolderCallback(FavouriteFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<UserSharedFolderMappingResponse> call, Throwable t) {
        // Transport failure: the dialog is dismissed and a generic error is shown.
        Log.d("FAILED:", "userSharedFolderMappingResponseCall");
        UIUtility.dismissDialogSafely(owner.progressDialog);
        UIUtility.showErrorDialog(owner.getContext());
    }
}
