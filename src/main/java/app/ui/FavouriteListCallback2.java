package app.ui;

import android.os.AsyncTask;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import android.widget.TextView;

import app.babyname.dao.FavouritesDao;
import app.babyname.dao.FavouritesDaoImpl;
import app.babyname.dao.UserFavCategoryDao;
import app.babyname.dao.UserFavCategoryDaoImpl;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.response.UserFavouriteListResponse;
import com.sydetec.app.response.UserSharedFolderMappingResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the favourites list response: syncs local favourites on success and shows an empty state
 * or an error on failure.
 */
public class FavouriteListCallback2 implements Callback<UserFavouriteListResponse> {

    public final MyListActivity activity;

    public FavouriteListCallback2(MyListActivity myListActivity) {
        this.activity = myListActivity;
    }

    /**
     * Resets the user's local favourites, keeping the custom root folders,
     * then saves the favourites from the response.
     */
    public static class FavouriteSyncTask extends AsyncTask<Boolean, Integer, Object> {
        public final FavouriteListCallback2 callback;
        public final UserFavouriteListResponse body;

        FavouriteSyncTask(FavouriteListCallback2 listCallback, UserFavouriteListResponse body) {
            this.callback = listCallback;
            this.body = body;
        }

        @Override
        public Object doInBackground(Boolean[] booleans) {
            UserFavCategoryDao favCategoryDao = SydetecApp.database.getUserFavCategoryDao();
            int userId = SydetecApp.session.getUserId();
            // Reads the root folders, excluding the two default ones, before the deletes below, so
            // they can be put back after all the user's folders are removed.
            List<UserFavCategory> cats = ((UserFavCategoryDaoImpl) favCategoryDao).getRootCategoriesExcluding(userId, "All Favourite Names", "It's a Match!");
            FavouritesDao favouritesDao = SydetecApp.database.getFavouritesDao();
            ((FavouritesDaoImpl) favouritesDao).deleteByUserId(SydetecApp.session.getUserId());
            UserFavCategoryDao favCategoryDao2 = SydetecApp.database.getUserFavCategoryDao();
            ((UserFavCategoryDaoImpl) favCategoryDao2).deleteByUserId(SydetecApp.session.getUserId());
            // Default folders are recreated only when none exist, before the kept custom folders
            // are inserted again.
            Boolean hasDefault = UIUtility.hasDefaultFavCategory();
            if (!hasDefault) {
                UIUtility.createDefaultCategories();
            }
            // The cast needs the DAO to return an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<UserFavCategory> keptCategories = (ArrayList<UserFavCategory>) cats;
            if (keptCategories.size() > 0) {
                for (UserFavCategory category : keptCategories) {
                    ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).insertFavCategory(category);
                }
            }
            return hasDefault;
        }

        @Override
        public void onPostExecute(Object result) {
            List<UserFavouriteRequest> favs = body.getUserFavourites();
            // An empty or missing favourites list leaves only the default and kept folders.
            if (favs != null && !favs.isEmpty()) {
                new SaveFavouritesTask2(this, favs).execute(new Void[0]);
            }
        }
    }

    @Override
    public void onResponse(Call<UserFavouriteListResponse> dVar, Response<UserFavouriteListResponse> e0Var) {
        // b() reports a successful status; a null body on success is treated as an error.
        if (e0Var.isSuccessful()) {
            final UserFavouriteListResponse body = e0Var.body();
            if (body != null) {
                new FavouriteSyncTask(this, body).execute(new Boolean[0]);
            } else {
                UIUtility.dismissDialogSafely(activity.progressDialog);
                UIUtility.showErrorDialog(activity);
            }

            // Runs separately from the sync task, so the Match count may be read before or after
            // the new favourites are written.
            new AsyncTask<Void, Integer, Object>() {
                @Override
                public Object doInBackground(Void[] voids) {
                    UserFavCategoryDao favCategoryDao = SydetecApp.database.getUserFavCategoryDao();
                    int userId = SydetecApp.session.getUserId();
                    ArrayList<UserFavCategory> matchCats = (ArrayList<UserFavCategory>) ((UserFavCategoryDaoImpl) favCategoryDao).getFavCategoriesByType("Match", userId);
                    Integer count;
                    if (matchCats.size() > 0) {
                        // Sets the activity's current category from a background thread; the count
                        // computed below is not used by onPostExecute.
                        activity.currentCategory = matchCats.get(0);
                        FavouritesDao favouritesDao = SydetecApp.database.getFavouritesDao();
                        int favCategoryID = activity.currentCategory.getFavCategoryID();
                        int currentUserId = SydetecApp.session.getUserId();
                        count = ((ArrayList) ((FavouritesDaoImpl) favouritesDao).getFavouritesByCategory(favCategoryID, currentUserId)).size();
                    } else {
                        count = 0;
                    }
                    return count;
                }

                @Override
                public void onPostExecute(Object result) {
                    MyListActivity.reloadList(activity);
                }
            }.execute(new Void[0]);
            // Dismissed as soon as the tasks start, before they finish.
            UIUtility.dismissDialogSafely(activity.progressDialog);
        } else {
            ResponseBody errorBody = e0Var.errorBody();
            try {
                String errorJson = errorBody.string();
                String message = new Gson().fromJson(errorJson, UserSharedFolderMappingResponse.class).getMessage();
                if (message != null && !message.trim().isEmpty()) {
                    // A "No Record" message means the user has no favourites on the server: local
                    // data is reset and the empty message is shown instead of an error.
                    if (message.contains("No Record")) {
                        new AsyncTask<Boolean, Integer, Object>() {
                            @Override
                            public Object doInBackground(Boolean[] booleans) {
                                UserFavCategoryDao favCategoryDao = SydetecApp.database.getUserFavCategoryDao();
                                int userId = SydetecApp.session.getUserId();
                                List<UserFavCategory> cats = ((UserFavCategoryDaoImpl) favCategoryDao).getRootCategoriesExcluding(userId, "All Favourite Names", "It's a Match!");
                                FavouritesDao favouritesDao = SydetecApp.database.getFavouritesDao();
                                ((FavouritesDaoImpl) favouritesDao).deleteByUserId(SydetecApp.session.getUserId());
                                UserFavCategoryDao favCategoryDao2 = SydetecApp.database.getUserFavCategoryDao();
                                ((UserFavCategoryDaoImpl) favCategoryDao2).deleteByUserId(SydetecApp.session.getUserId());
                                Boolean hasDefault = UIUtility.hasDefaultFavCategory();
                                if (!hasDefault) {
                                    UIUtility.createDefaultCategories();
                                }
                                ArrayList<UserFavCategory> keptCategories = (ArrayList<UserFavCategory>) cats;
                                if (keptCategories.size() > 0) {
                                    for (UserFavCategory category : keptCategories) {
                                        ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao()).insertFavCategory(category);
                                    }
                                }
                                return hasDefault;
                            }

                            @Override
                            public void onPostExecute(Object result) {
                                ViewGroup listContainer = activity.recyclerView;
                                if (listContainer != null && listContainer.getVisibility() == View.VISIBLE) {
                                    activity.recyclerView.setVisibility(View.GONE);
                                }
                                TextView emptyTextView = activity.noMatchText;
                                if (emptyTextView != null && emptyTextView.getVisibility() == View.GONE) {
                                    activity.noMatchText.setVisibility(View.VISIBLE);
                                }
                                Spanned noMatchText = HtmlCompat.fromHtml(SydetecApp.session.getNoMatchMessage(), 0);
                                activity.noMatchText.setText(noMatchText);
                            }
                        }.execute(new Boolean[0]);
                    } else {
                        UIUtility.showErrorDialog(activity);
                    }
                }
                // Not reached when reading the error body throws IOException; the catch closes the
                // dialog and shows the error then.
                UIUtility.dismissDialogSafely(activity.progressDialog);
            } catch (IOException ioc) {
                ioc.printStackTrace();
                UIUtility.dismissDialogSafely(activity.progressDialog);
                UIUtility.showErrorDialog(activity);
            }
        }
    }

    /**
     * Network failure: reloads the list from local data, then hides progress and shows an error.
     */
    @Override
    public void onFailure(Call<UserFavouriteListResponse> dVar, Throwable th) {
        MyListActivity.reloadList(activity);
        UIUtility.dismissDialogSafely(activity.progressDialog);
        UIUtility.showErrorDialog(activity);
    }
}
