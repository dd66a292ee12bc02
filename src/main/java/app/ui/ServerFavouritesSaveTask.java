/*
 * Mirrors favourites received from the server into the local database on a background thread. For
 * each request it first resolves the local folder id. "Match" requests use the user's fixed match
 * folder. Other requests use the folder with the same user, name and type, and a folder is created
 * from the request's fields when none usable exists. It then inserts the favourite unless that
 * name is already stored in that folder. After the loop it refreshes the home screen's favourites,
 * if one is registered, and dismisses the progress dialog held by the sync task's activity.
 */
package app.ui;

import android.os.AsyncTask;

import app.babyname.dao.UserFavCategoryDaoImpl;
import app.filter.ModelTag;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.model.FolderFavDesc;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserFavourites;

import java.util.Date;
import java.util.List;
import com.google.gson.Gson;

public class ServerFavouritesSaveTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Raw list whose elements are cast to UserFavouriteRequest in doInBackground; an element of
     * another type throws ClassCastException there.
     */
    public final List favouriteRequests;

    public final MatchFavouritesCallback.FavouriteSyncTask syncTask;

    public ServerFavouritesSaveTask(MatchFavouritesCallback.FavouriteSyncTask favouriteSyncTask, List list) {
        this.syncTask = favouriteSyncTask;
        this.favouriteRequests = list;
    }

    @Override
    public Void doInBackground(Void[] voids) {
        for (UserFavouriteRequest userFavouriteRequest : (List<UserFavouriteRequest>) this.favouriteRequests) {
            int userId = userFavouriteRequest.getUserId();
            // The colour arrives as text; a null or non-numeric value throws
            // NumberFormatException, which stops the loop and skips every remaining request.
            int folderColor = Integer.parseInt(userFavouriteRequest.getFolderColor());
            String folderName = userFavouriteRequest.getFolderName();
            int nameID = userFavouriteRequest.getNameId();
            int favCategoryID;
            if (userFavouriteRequest.getFolderType().equals("Match")) {
                // Expects the match folder to exist locally already; a null lookup result throws
                // NullPointerException here.
                favCategoryID = SydetecApp.database.getUserFavCategoryDao().getCategory(userId, "It's a Match!", "Match").getFavCategoryID();
            } else {
                UserFavCategoryDaoImpl favCategoryDao = (UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao();
                String folderType = userFavouriteRequest.getFolderType();
                UserFavCategory favCategory = favCategoryDao.getCategory(userId, folderName, folderType);
                // A found folder is reused only if it has a nonzero id and a non-blank name;
                // otherwise a new folder row is inserted.
                if (favCategory != null && favCategory.getFavCategoryID() != 0 && favCategory.getName() != null && !favCategory.getName().trim().isEmpty()) {
                    favCategoryID = favCategory.getFavCategoryID();
                } else {
                    // folder does not exist locally yet, create it from the request
                    UserFavCategory userFavCategory = new UserFavCategory();
                    userFavCategory.setColor(folderColor);
                    userFavCategory.setName(folderName);
                    userFavCategory.setFavFolderId(userFavouriteRequest.getFavFolderDesc().getFolderId());
                    // folderType is reused to hold the description. The request's own description
                    // wins, and the one nested in FavFolderDesc is the fallback.
                    if (userFavouriteRequest.getFolderDescription() != null) {
                        folderType = userFavouriteRequest.getFolderDescription();
                    } else {
                        folderType = userFavouriteRequest.getFavFolderDesc().getFolderDescription();
                    }
                    userFavCategory.setDescription(folderType);
                    userFavCategory.setType(userFavouriteRequest.getFolderType());
                    // additionalInfo is parsed as FolderFavDesc JSON; here it only supplies the
                    // server folder id when the nested description gave none.
                    FolderFavDesc folderFavDesc = new Gson().fromJson(userFavouriteRequest.getAdditionalInfo(), FolderFavDesc.class);
                    // Shared folders keep the server's creation time for both timestamps; any
                    // other type is stamped with the current time.
                    if (userFavouriteRequest.getFolderType().equals("Shared")) {
                        userFavCategory.setCreatedOn(userFavouriteRequest.getCreatedOn());
                        userFavCategory.setModifiedOn(userFavouriteRequest.getCreatedOn());
                    } else {
                        userFavCategory.setCreatedOn(new Date().getTime());
                        userFavCategory.setModifiedOn(new Date().getTime());
                    }
                    if (userFavCategory.getFavFolderId() <= 0) {
                        userFavCategory.setFavFolderId(folderFavDesc.getFolderId());
                    }
                    userFavCategory.setUserId(userId);
                    // The row id returned by the insert is narrowed to int and becomes the folder
                    // id for the favourite below.
                    favCategoryID = (int) SydetecApp.database.getUserFavCategoryDao().insertCategory(userFavCategory);
                }
            }
            UserFavourites favourite = SydetecApp.database.getFavouritesDao().getFavourite(favCategoryID, userId, nameID);
            // Inserts only for a nonzero name id with no stored favourite that has both ids set.
            // For example, nameID 0 skips the request, and an existing row with favouriteID 7 and
            // nameID 12 also skips it.
            if (nameID != 0 && (favourite == null || favourite.getFavouriteID() == 0 || favourite.getNameID() == 0)) {
                UserFavourites userFavourites = new UserFavourites();
                userFavourites.setNameID(nameID);
                userFavourites.setFavCategoryID(favCategoryID);
                userFavourites.setCreatedOn(new Date().getTime());
                // The owner comes from the session, not from the request's userId that was used
                // for the lookups above.
                userFavourites.setUserId(SydetecApp.session.getLoggedInUserId());
                UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao().getCategoryById(favCategoryID);
                // Fills in the folder's server id from additionalInfo once, only while it is still
                // 0.
                if (favCategory.getFavFolderId() == 0) {
                    FolderFavDesc folderFavDesc = new Gson().fromJson(userFavouriteRequest.getAdditionalInfo(), FolderFavDesc.class);
                    favCategory.setFavFolderId(folderFavDesc.getFolderId());
                    SydetecApp.database.getUserFavCategoryDao().updateCategory(favCategory);
                }
                userFavourites.setAdditionalInfo(userFavouriteRequest.getAdditionalInfo());
                SydetecApp.database.getFavouritesDao().insert(userFavourites);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // homeCallback is static and null until a home screen registers itself; the non-null value
        // is cast to HomePageActivity.
        ModelTag modelTag = MyListActivity.homeCallback;
        if (modelTag != null) {
            ((HomePageActivity) modelTag).refreshFavourites();
        }
        // Runs on the UI thread after every insert, so the progress dialog stays up for the whole
        // sync.
        UIUtility.dismissDialogSafely(this.syncTask.callback.activity.progressDialog);
    }
}
