/*
 * Copies a batch of favourite requests into the local database on a background thread, then asks
 * the home page to refresh its favourites. For each request it resolves a favourite folder for the
 * user, creating one when none matches by name and type. It then inserts a favourite that links
 * the request's name to that folder, unless one already exists.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.model.FolderFavDesc;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserFavourites;

import java.util.Date;
import java.util.List;

import app.filter.ModelTag;
import com.google.gson.Gson;

public class FavouriteSyncTask extends AsyncTask<Void, Void, Void> {

    public final List<UserFavouriteRequest> requests;

    /**
     * The caller argument is not kept; only the request list is stored.
     */
    public FavouriteSyncTask(Object caller, List<UserFavouriteRequest> requests) {
        this.requests = requests;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for(UserFavouriteRequest favouriteRequest : requests) {
            int userId = favouriteRequest.getUserId();
            // The folder colour arrives as a string and must hold an integer, or parseInt throws
            // NumberFormatException and the task stops.
            int folderColor = Integer.parseInt(favouriteRequest.getFolderColor());
            long categoryId;
            // Match folders are looked up under the fixed name "It's a Match!" and are never
            // created here, so the code expects that folder to exist already.
            if(favouriteRequest.getFolderType().equals("Match")) {
                UserFavCategory tempCat = SydetecApp.database.getUserFavCategoryDao().getCategory(userId, "It's a Match!", "Match");
                categoryId = tempCat.getFavCategoryID();
            } else {
                UserFavCategory tempCat = SydetecApp.database.getUserFavCategoryDao().getCategory(userId, favouriteRequest.getFolderName(), favouriteRequest.getFolderType());
                // An existing category counts only if it has a non-zero id and a non-blank name;
                // otherwise a new one is built from the request.
                if(tempCat == null || tempCat.getFavCategoryID() == 0 || tempCat.getName() == null || tempCat.getName().trim().isEmpty()) {
                    tempCat = new UserFavCategory();
                    tempCat.setColor(folderColor);
                    tempCat.setName(favouriteRequest.getFolderName());
                    tempCat.setFavFolderId(favouriteRequest.getFavFolderDesc().getFolderId());
                    tempCat.setDescription(favouriteRequest.getFolderDescription() != null ? favouriteRequest.getFolderDescription() : favouriteRequest.getFavFolderDesc().getFolderDescription());
                    tempCat.setType(favouriteRequest.getFolderType());
                    Gson parser = new Gson();
                    FolderFavDesc folderFavDesc = parser.fromJson(favouriteRequest.getAdditionalInfo(), FolderFavDesc.class);
                    // Shared folders take the request's creation time for both timestamps, while
                    // other types use the current time in epoch milliseconds.
                    if(favouriteRequest.getFolderType().equals("Shared")) {
                        tempCat.setCreatedOn(favouriteRequest.getCreatedOn());
                        tempCat.setModifiedOn(favouriteRequest.getCreatedOn());
                    } else {
                        tempCat.setCreatedOn(new Date().getTime());
                        tempCat.setModifiedOn(new Date().getTime());
                    }
                    // A folder id of zero or below from the nested description is replaced by the
                    // id parsed from the additional-info JSON.
                    if(tempCat.getFavFolderId() <= 0) {
                        tempCat.setFavFolderId(folderFavDesc.getFolderId());
                    }
                    tempCat.setUserId(userId);
                    // The value returned by insertCategory is used as the category id for the
                    // favourite below.
                    categoryId = SydetecApp.database.getUserFavCategoryDao().insertCategory(tempCat);
                } else
                    categoryId = tempCat.getFavCategoryID();
            }
            int nameId = favouriteRequest.getNameId();
            UserFavourites favourites = SydetecApp.database.getFavouritesDao().getFavourite((int) categoryId, userId, nameId);
            // A name id of zero skips the favourite. An existing favourite with non-zero ids is
            // left as it is, so a repeated request adds no duplicate.
            if(nameId != 0 && (favourites == null || favourites.getFavouriteID() == 0 || favourites.getNameID() == 0)) {
                favourites = new UserFavourites();
                favourites.setNameID(nameId);
                favourites.setFavCategoryID((int) categoryId);
                favourites.setCreatedOn(new Date().getTime());
                // The favourite's user comes from the logged-in session, not from the request's
                // userId.
                favourites.setUserId(SydetecApp.session.getLoggedInUserId());
                UserFavCategory selectedFavCategory = SydetecApp.database.getUserFavCategoryDao().getCategoryById((int) categoryId);
                // A stored category with no folder id gets one from the additional-info JSON and
                // is written back.
                if(selectedFavCategory.getFavFolderId() == 0) {
                    Gson parser = new Gson();
                    FolderFavDesc folderFavDesc = parser.fromJson(favouriteRequest.getAdditionalInfo(), FolderFavDesc.class);
                    int folderId = folderFavDesc.getFolderId();
                    selectedFavCategory.setFavFolderId(folderId);
                    SydetecApp.database.getUserFavCategoryDao().updateCategory(selectedFavCategory);
                }
                favourites.setAdditionalInfo(favouriteRequest.getAdditionalInfo());
                SydetecApp.database.getFavouritesDao().insert(favourites);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        // The refresh runs only while FavouriteFragment holds a home activity reference.
        ModelTag homeActivity = FavouriteFragment.homeActivity;
        if(homeActivity != null) {
            ((HomePageActivity) homeActivity).refreshFavourites();
        }
    }
}
