package app.favourites;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.FolderFavDesc;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;
import com.sydetec.app.util.BottomSheetListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

/**
 * Looks up the current user's saved entry for one name in a category, then shows who liked that
 * name in a bottom sheet.
 */
public class FavLikedByTask extends AsyncTask<Void, Void, UserFavourites> {
    public final UserFavCategory category;
    public final MatchCategoryTask parent;

    public FavLikedByTask(MatchCategoryTask parent, UserFavCategory category) {
        this.parent = parent;
        this.category = category;
    }

    @Override
    public void onPostExecute(UserFavourites favourites) {
        Gson parser = new Gson();
        // The additional-info string of the favourite is parsed into a FolderFavDesc. A null
        // favourite from the lookup fails here.
        FolderFavDesc desc = parser.fromJson(favourites.getAdditionalInfo(), FolderFavDesc.class);
        Map<Integer, String> userList = desc.getUserList();
        List<String> finalList = new ArrayList<>();

        // The list keeps the key order of the map. Blank or missing values become "Guest User", so
        // every key yields exactly one row.
        Iterator<Integer> keys = userList.keySet().iterator();
        while (keys.hasNext()) {
            String userValue = userList.get(keys.next());
            if (userValue == null || userValue.trim().isEmpty()) {
                finalList.add("Guest User");
            } else {
                finalList.add(userValue);
            }
        }

        // The dialog is built from the context of the adapter that owns the row holder, so it is
        // tied to that screen.
        BottomSheetDialog dialog = new BottomSheetDialog(parent.parent.adapter.context);
        dialog.setContentView(R.layout.view_fav_liked_by_users);
        BottomSheetListView listView = dialog.findViewById(R.id.listViewBtmSheet);
        AppCompatTextView likedByTitle = dialog.findViewById(R.id.likedByTitle);
        likedByTitle.setText(parent.name.getBabyName() + " " +parent.parent.adapter.context.getString(R.string.likeByUsers));
        // The title is set without a null check. The list view may be absent, and then the sheet
        // shows only the title.
        if (listView != null) {
            listView.setAdapter(new ArrayAdapter<>(parent.parent.adapter.context, R.layout.item_liked_by_bottom_sheet, finalList));
        }
        dialog.show();
    }

    @Override
    public UserFavourites doInBackground(Void... voids) {
        // Runs off the UI thread. It uses the category id, the session user and the tapped name's
        // id.
        return SydetecApp.database.getFavouritesDao().getFavourite(category.getFavCategoryID(), SydetecApp.session.getUserId(), parent.name.getNameId());
    }
}
