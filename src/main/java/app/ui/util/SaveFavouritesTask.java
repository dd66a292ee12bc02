package app.ui.util;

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

/**
 * Writes each requested favourite into the local database in the background, creating its folder
 * first when none exists, then asks the home screen to refresh.
 */
public class SaveFavouritesTask extends AsyncTask<Void, Void, Void> {

    public final List<UserFavouriteRequest> requests;

    @Override
    public Void doInBackground(Void[] objects) {

        for (UserFavouriteRequest request : requests) {
            int favCategoryId, userId, nameId;
            long favCategoryId2;

            userId = request.getUserId();
            String color = request.getFolderColor();
            // The folder colour arrives as text and must parse as an int, or the whole batch stops
            // at this request.
            int color2 = Integer.parseInt(color);
            String folderName = request.getFolderName();

            nameId = request.getNameId();
            String folderType = request.getFolderType();
            // "Match" requests always go to the one fixed match folder and never create it here;
            // if that folder is missing, getFavCategoryID is called on null.
            if (folderType.equals("Match")) {
                favCategoryId = SydetecApp.database.getUserFavCategoryDao().findFavCategory(userId, "It's a Match!", "Match").getFavCategoryID();
                favCategoryId2 = favCategoryId;
            } else {
                String folderName2 = request.getFolderName();
                String folderType2 = request.getFolderType();
                UserFavCategory favCategory = SydetecApp.database.getUserFavCategoryDao().findFavCategory(userId, folderName2, folderType2);
                // A stored folder with a zero id or a blank name counts as absent, so a fresh
                // folder is inserted in its place.
                if (favCategory == null || favCategory.getFavCategoryID() == 0 || favCategory.getName() == null || favCategory.getName().trim().isEmpty()) {
                    favCategory = new UserFavCategory();
                    favCategory.setColor(color2);
                    favCategory.setName(folderName);
                    favCategory.setFavFolderId(request.getFavFolderDesc().getFolderId());
                    // The request's own description wins; the folder descriptor is only the
                    // fallback.
                    favCategory.setDescription(request.getFolderDescription() != null ? request.getFolderDescription() : request.getFavFolderDesc().getFolderDescription());
                    favCategory.setType(request.getFolderType());
                    FolderFavDesc additionalInfo = new Gson().fromJson(request.getAdditionalInfo(), FolderFavDesc.class);
                    // Shared folders keep the sharer's creation time for both timestamps; other
                    // folders are stamped with the current time.
                    if (request.getFolderType().equals("Shared")) {
                        favCategory.setCreatedOn(request.getCreatedOn());
                        favCategory.setModifiedOn(request.getCreatedOn());
                    } else {
                        favCategory.setCreatedOn(new Date().getTime());
                        favCategory.setModifiedOn(new Date().getTime());
                    }
                    // A missing or non-positive folder id from the descriptor falls back to the id
                    // parsed from the additional info.
                    if (favCategory.getFavFolderId() <= 0) {
                        favCategory.setFavFolderId(additionalInfo.getFolderId());
                    }
                    favCategory.setUserId(userId);
                    // The row id returned by the insert becomes the category id for the favourite
                    // below.
                    favCategoryId2 = SydetecApp.database.getUserFavCategoryDao().insertFavCategory(favCategory);

                } else {
                    favCategoryId2 = favCategory.getFavCategoryID();
                }
            }
            final UserFavourites objFavourite = SydetecApp.database.getFavouritesDao().getFavourite((int) favCategoryId2, userId, nameId);
            // A name id of 0 means no name to save, so only the folder is ensured; an existing
            // favourite with a real id is left alone, which keeps duplicates out.
            if (nameId != 0 && (objFavourite == null || objFavourite.getFavouriteID() == 0 || objFavourite.getNameID() == 0)) {
                UserFavourites objFavourite2 = new UserFavourites();
                objFavourite2.setNameID(nameId);
                objFavourite2.setFavCategoryID((int) favCategoryId2);
                objFavourite2.setCreatedOn(new Date().getTime());
                // The owner is the session's logged-in user, not the request's user id used for
                // the lookups above.
                objFavourite2.setUserId(SydetecApp.session.getLoggedInUserId());

                UserFavCategory uc = SydetecApp.database.getUserFavCategoryDao().getFavCategory((int) favCategoryId2);
                if (uc.getFavFolderId() == 0) {
                    FolderFavDesc additionalInfo = new Gson().fromJson(request.getAdditionalInfo(), FolderFavDesc.class);
                    uc.setFavFolderId(additionalInfo.getFolderId());
                    SydetecApp.database.getUserFavCategoryDao().updateFavCategory(uc);
                }

                objFavourite2.setAdditionalInfo(request.getAdditionalInfo());

                SydetecApp.database.getFavouritesDao().insert(objFavourite2);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // Runs on the main thread after all inserts, and refreshes only while the home view is
        // still set.
        ModelTag tempContext = UIUtility.homeView;
        if(tempContext != null) {
            ((HomePageActivity) tempContext).refreshFavourites();
        }
    }

    /**
     * The first argument is not used.
     */
    public SaveFavouritesTask(Object o, List<UserFavouriteRequest> requests) {
        this.requests = requests;
    }
}
