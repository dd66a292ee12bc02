package app.ui.util;

import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.response.UserFavouriteResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of uploading one favourite. Any failure queues that favourite in AppPrefs
 * under the offline key.
 */
public class FavouriteUploadCallback implements Callback<UserFavouriteResponse> {
    public final FavouriteCallback callback;
    public final UserFavouriteRequest mFavouriteRequest;

    public FavouriteUploadCallback(FavouriteCallback callback, UserFavouriteRequest mFavouriteRequest) {
        this.callback = callback;
        this.mFavouriteRequest = mFavouriteRequest;
    }

    @Override
    public void onResponse(Call<UserFavouriteResponse> call, Response<UserFavouriteResponse> response) {
        // An unsuccessful HTTP status is treated like a network failure, and the favourite is kept
        // offline.
        if (!response.isSuccessful()) {
            SydetecApp.session.addOfflineFavourite(this.callback.favourite);
            return;
        }

        UserFavouriteResponse userFavouriteResponse = response.body();
        // A successful response with no body leaves local data unchanged.
        if (userFavouriteResponse != null) {
            final UserFavouriteRequest favouriteRequest = userFavouriteResponse.getUserFavouriteRequest();
            AsyncTask<Void, Void, UserFavCategory> favTask = new AsyncTask<Void, Void, UserFavCategory>() {
                @Override
                public UserFavCategory doInBackground(Void... params) {
                    // The lookup uses the folder name and user ID from the request together with
                    // the folder type from the server reply. A local folder gone meanwhile has
                    // nothing to keep the id.
                    UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao().findFavCategory(mFavouriteRequest.getUserId(),
                            mFavouriteRequest.getFolderName(), favouriteRequest.getFolderType());
                    if (favCategory == null) {
                        return null;
                    }
                    favCategory.setFavFolderId(favouriteRequest.getFavFolderDesc().getFolderId());
                    // The server folder ID is kept on the local list.
                    SydetecApp.database.getUserFavCategoryDao().updateFavCategory(favCategory);

                    return null;
                }

                @Override
                public void onPostExecute(UserFavCategory favCategories) {
                }
            };
            favTask.execute();
        }
    }


    @Override
    public void onFailure(Call<UserFavouriteResponse> call, Throwable t) {
        Log.d("postUserFavourite:", "Failed:" + t.toString());
        SydetecApp.session.addOfflineFavourite(this.callback.favourite);
    }
}
