/*
 * Reads the favourites of the activity's current category for the logged-in user on a worker
 * thread and turns their name ids into BabyName records. On the main thread, "Match" list mode
 * with an empty result hides the list and shows the session's no-match message as HTML; in every
 * other case the list is shown. Whenever names are shown, activity.names is rebuilt with at most
 * the session's share-list size of them.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MyListActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

import app.favourites.BabyNameAdapter;
import app.ui.util.UIUtility;

public class MyListNamesLoadTask extends AsyncTask<Void, Void, List<BabyName>> {
    public final MyListActivity activity;

    public MyListNamesLoadTask(MyListActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public List<BabyName> doInBackground(Void... voidArr) {
        List<UserFavourites> favourites = SydetecApp.database.getFavouritesDao().
                getFavouritesByCategory(activity.currentCategory.getFavCategoryID(), SydetecApp.session.getLoggedInUserId());
        ArrayList<Integer> nameIds = new ArrayList<>();
        for (UserFavourites favourite : favourites) {
            // Ids are collected in the order the favourites query returns them.
            nameIds.add(favourite.getNameID());
        }
        return UIUtility.getNamesByIds(nameIds);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(List<BabyName> names) {
        // The list type is compared ignoring case, so "match" also takes this branch.
        if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Match")) {
            if (names == null || names.size() <= 0) {
                if (activity.recyclerView != null && activity.recyclerView.getVisibility() == View.VISIBLE) {
                    activity.recyclerView.setVisibility(View.GONE);
                }
                if (activity.noMatchText != null && activity.noMatchText.getVisibility() == View.GONE) {
                    activity.noMatchText.setVisibility(View.VISIBLE);
                }
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
                activity.noMatchText.setText(HtmlCompat.fromHtml(SydetecApp.session.getNoMatchMessage(), 0));
            }
            else {
                activity.noMatchText.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);

                activity.recyclerView.setAdapter(new BabyNameAdapter(names, activity, activity));
                // Adding the decoration only when none exists keeps repeat runs of this task from
                // stacking extra spacing on the same list.
                if (activity.recyclerView.getItemDecorationCount() == 0) {
                    activity.recyclerView.addItemDecoration(new CategorySpacingDecoration(this));
                }

                activity.names = new ArrayList<>();
                activity.names.clear();

                String countText = SydetecApp.session.getShareNameListSize();
                // Takes the smaller of the configured share size and the result size: a setting of
                // "10" with 4 names copies all 4, while "3" with 4 names copies the first 3. A
                // non-numeric setting makes parseInt throw NumberFormatException.
                int count = (Integer.parseInt(countText) < names.size()) ? Integer.parseInt(countText) : names.size();
                for (int i = 0; i < count; ++i) {
                    activity.names.add(names.get(i));
                }
            }
        }
        else {
            // Outside Match mode the no-match text is hidden and the list shown, even when the
            // result is empty.
            activity.noMatchText.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);

            activity.recyclerView.setAdapter(new BabyNameAdapter(names, activity, activity));
            if (activity.recyclerView.getItemDecorationCount() == 0) {
                activity.recyclerView.addItemDecoration(new CategorySpacingDecoration(this));
            }

            activity.names = new ArrayList<>();
            activity.names.clear();

            String countText = SydetecApp.session.getShareNameListSize();
            int count = (Integer.parseInt(countText) < names.size()) ? Integer.parseInt(countText) : names.size();
            for (int i = 0; i < count; ++i) {
                activity.names.add(names.get(i));
            }
        }
    }
}
