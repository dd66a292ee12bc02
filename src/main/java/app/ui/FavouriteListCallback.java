package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.response.UserFavouriteListResponse;
import com.sydetec.app.response.UserSharedFolderMappingResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.babyname.dao.FavouritesDaoImpl;
import app.babyname.dao.UserFavCategoryDaoImpl;
import app.ui.util.UIUtility;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the favourites list response. On success the local favourites are rebuilt from the
 * server; on "No Record" the local data is cleared.
 */
public class FavouriteListCallback implements Callback<UserFavouriteListResponse> {
    public final FavouriteFragment fragment;

    @Override
    public void onResponse(Call<UserFavouriteListResponse> call, Response<UserFavouriteListResponse> response) {
        if (response.isSuccessful()) {
            final UserFavouriteListResponse userFavouriteListResponse = response.body();
            if (userFavouriteListResponse != null) {
                new AsyncTask<Boolean, Void, Boolean>() {
                    // Clears the user's favourites and categories, keeping the custom root folders.
                    @Override
                    public Boolean doInBackground(Boolean... boolArr) {
                        // Reads the root folders other than the two defaults before the delete so they
                        // can be put back afterwards; the defaults are recreated.
                        ArrayList arrayList = (ArrayList) ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).getCategoriesByNames(SydetecApp.session.getLoggedInUserId(), "All Favourite Names", "It's a Match!");
                        ((FavouritesDaoImpl) SydetecApp.database.getFavouritesDao()).deleteByUserId(SydetecApp.session.getLoggedInUserId());
                        ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).deleteByUserId(SydetecApp.session.getLoggedInUserId());
                        // The returned flag tells whether data was already initialized before this
                        // run. onPostExecute ignores it.
                        boolean booleanValue = UIUtility.hasDefaultFavCategory();
                        if (!booleanValue) {
                            UIUtility.createDefaultCategories();
                        }
                        if (arrayList.size() > 0) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).insert((UserFavCategory) it.next());
                            }
                        }
                        return Boolean.valueOf(booleanValue);
                    }

                    @Override
                    public void onPostExecute(Boolean bool) {
                        List<UserFavouriteRequest> userFavourites = userFavouriteListResponse.getUserFavourites();
                        if (userFavourites != null && !userFavourites.isEmpty()) {
                            // Favourites are written by a separate task, so they may arrive after
                            // the category lists have been reloaded.
                            new FavouriteSyncTask(this, userFavourites).execute(new Void[0]);
                        }
                        FavouriteListCallback.this.fragment.loadCustomCategories();
                        FavouriteListCallback.this.fragment.loadMatchCategories();
                        FavouriteListCallback.this.fragment.loadSharedCategories();
                        UIUtility.dismissDialogSafely(FavouriteListCallback.this.fragment.progressDialog);
                    }
                }.execute(new Boolean[0]);
            } else {
                // A success status with an empty body counts as an error but still goes on to
                // reload local lists.
                UIUtility.showErrorDialog(this.fragment.getContext());
            }
            // These reloads run right away, before the background task finishes, and run again
            // after it. The dialog is dismissed up to three times, so dismissDialogSafely must
            // tolerate repeats.
            this.fragment.loadCustomCategories();
            this.fragment.loadMatchCategories();
            this.fragment.loadSharedCategories();
            UIUtility.dismissDialogSafely(this.fragment.progressDialog);
        } else if (response.errorBody() != null) {
            try {
                String g = response.errorBody().string();
                // The error body is parsed as a shared folder mapping response only to read its
                // message.
                String message = new Gson().fromJson(g, UserSharedFolderMappingResponse.class).getMessage();
                // Local data is cleared only when the message contains "No Record"; other errors
                // leave it unchanged.
                if (message != null && !message.trim().isEmpty() && message.contains("No Record")) {
                    new AsyncTask<Boolean, Void, Boolean>() {
                        // Clears the user's favourites and categories, keeping the custom root folders.
                        @Override
                        public Boolean doInBackground(Boolean... boolArr) {
                            ArrayList arrayList = (ArrayList) ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).getCategoriesByNames(SydetecApp.session.getLoggedInUserId(), "All Favourite Names", "It's a Match!");
                            ((FavouritesDaoImpl) SydetecApp.database.getFavouritesDao()).deleteByUserId(SydetecApp.session.getLoggedInUserId());
                            ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).deleteByUserId(SydetecApp.session.getLoggedInUserId());
                            boolean booleanValue = UIUtility.hasDefaultFavCategory();
                            if (!booleanValue) {
                                UIUtility.createDefaultCategories();
                            }
                            if (arrayList.size() > 0) {
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).insert((UserFavCategory) it.next());
                                }
                            }
                            return Boolean.valueOf(booleanValue);
                        }

                        @Override
                        public void onPostExecute(Boolean bool) {
                            FavouriteListCallback.this.fragment.loadMatchCategories();
                            FavouriteListCallback.this.fragment.loadCustomCategories();
                            FavouriteListCallback.this.fragment.loadSharedCategories();
                        }
                    }.execute(new Boolean[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs on every path, including a failed parse.
        UIUtility.dismissDialogSafely(this.fragment.progressDialog);
    }

    @Override
    public void onFailure(Call<UserFavouriteListResponse> call, Throwable th) {
        this.fragment.loadCustomCategories();
        this.fragment.loadMatchCategories();
        this.fragment.loadSharedCategories();
        UIUtility.dismissDialogSafely(this.fragment.progressDialog);
        UIUtility.showErrorDialog(this.fragment.getContext());
    }

    public FavouriteListCallback(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }
}
