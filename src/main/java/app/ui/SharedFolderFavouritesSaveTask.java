/*
 * Saves a batch of favourite requests into the local database on a background thread, then asks
 * the home screen to refresh its favourites. Each request is first matched to a category id. Match
 * requests use the fixed "It's a Match!" category; other requests use the category found by user,
 * folder name and type, which is created if missing. The name is then added to that category
 * unless it is already there. Requests run in list order, and an exception in one stops all the
 * remaining ones.
 */
package app.ui;

import android.os.AsyncTask;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.HomePageActivity;
import app.babyname.dao.FavouritesDaoImpl;
import app.babyname.dao.UserFavCategoryDaoImpl;
import app.filter.ModelTag;
import com.sydetec.app.model.FolderFavDesc;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserFavourites;

import java.util.Date;
import java.util.List;
import com.google.gson.Gson;

public class SharedFolderFavouritesSaveTask extends AsyncTask<Void, Void, Void> {

    public final List<UserFavouriteRequest> requests;

    public SharedFolderFavouritesSaveTask(Object favouriteFragment, List<UserFavouriteRequest> requests) {
        this.requests = requests;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (UserFavouriteRequest request : requests) {
            int userId = request.getUserId();
            // The folder colour arrives as a decimal string, and a non-numeric value throws
            // NumberFormatException before anything for this request is written.
            int color = Integer.parseInt(request.getFolderColor());
            String folderName = request.getFolderName();
            int nameId = request.getNameId();
            int favCategoryId;

            if (request.getFolderType().equals("Match")) {
                // Match requests always use this user's category named "It's a Match!" with type
                // Match, and this branch never creates it.
                favCategoryId = ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao())
                        .getCategory(userId, "It's a Match!", "Match")
                        .getFavCategoryID();
            } else {
                UserFavCategory favCategory = ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao())
                        .getCategory(userId, request.getFolderName(), request.getFolderType());

                // A category counts as missing when it is null, its id is 0 or its name is blank;
                // a stored row named "  " is therefore ignored and a new category is inserted.
                if (favCategory == null || favCategory.getFavCategoryID() == 0 ||
                        favCategory.getName() == null || favCategory.getName().trim().isEmpty()) {

                    favCategory = new UserFavCategory();
                    favCategory.setColor(color);
                    favCategory.setName(folderName);
                    favCategory.setFavFolderId(request.getFavFolderDesc().getFolderId());
                    favCategory.setDescription(
                            request.getFolderDescription() == null
                                    ? request.getFavFolderDesc().getFolderDescription()
                                    : request.getFolderDescription()
                    );
                    favCategory.setType(request.getFolderType());

                    FolderFavDesc folderFavDesc = new Gson().fromJson(
                            request.getAdditionalInfo(), FolderFavDesc.class
                    );

                    // Shared folders keep the request's creation time for both timestamps, while
                    // other types are stamped with the current time.
                    if (request.getFolderType().equals("Shared")) {
                        favCategory.setCreatedOn(request.getCreatedOn());
                        favCategory.setModifiedOn(request.getCreatedOn());
                    } else {
                        favCategory.setCreatedOn(new Date().getTime());
                        favCategory.setModifiedOn(new Date().getTime());
                    }

                    // The folder id from the folder description object is kept; the id parsed from
                    // additional info is used only when that one is 0 or negative.
                    if (favCategory.getFavFolderId() <= 0) {
                        favCategory.setFavFolderId(folderFavDesc.getFolderId());
                    }
                    favCategory.setUserId(userId);

                    // The insert returns the new row id, which is narrowed to int and used as the
                    // category id from here on.
                    favCategoryId = (int) ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao())
                            .insertCategory(favCategory);
                } else {
                    favCategoryId = favCategory.getFavCategoryID();
                }
            }

            UserFavourites favourite = ((FavouritesDaoImpl) SydetecApp.database.getFavouritesDao())
                    .getFavourite(favCategoryId, userId, nameId);

            // A nameId of 0 skips the favourite entirely. Otherwise a favourite is added only when
            // none is stored, or the stored one has id 0 or name id 0, so repeating a request for
            // the same name and category adds no duplicate.
            if (nameId != 0 && (favourite == null || favourite.getFavouriteID() == 0 ||
                    favourite.getNameID() == 0)) {

                favourite = new UserFavourites();
                favourite.setNameID(nameId);
                favourite.setFavCategoryID(favCategoryId);
                favourite.setCreatedOn(new Date().getTime());
                // The favourite's owner is the logged-in session user, while the category lookups
                // above use the request's userId.
                favourite.setUserId(SydetecApp.session.getLoggedInUserId());

                UserFavCategory categoryUpdate = ((UserFavCategoryDaoImpl) SydetecApp.database.getUserFavCategoryDao())
                        .getCategoryById(favCategoryId);
                // When the category has no folder id, one is filled in from the additional info
                // and the category is then passed to updateCategory.
                if (categoryUpdate.getFavFolderId() == 0) {
                    FolderFavDesc folderFavDesc = new Gson().fromJson(
                            request.getAdditionalInfo(), FolderFavDesc.class
                    );
                    categoryUpdate.setFavFolderId(folderFavDesc.getFolderId());
                    SydetecApp.database.getUserFavCategoryDao().updateCategory(categoryUpdate);
                }

                favourite.setAdditionalInfo(request.getAdditionalInfo());
                SydetecApp.database.getFavouritesDao().insert(favourite);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // homeActivity is a static field on FavouriteFragment. When it is null no refresh happens;
        // otherwise it is cast to HomePageActivity.
        ModelTag homeActivity = FavouriteFragment.homeActivity;
        if (homeActivity != null) {
            ((HomePageActivity) homeActivity).refreshFavourites();
        }
    }
}
