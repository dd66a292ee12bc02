/*
 * Loads the names in the category named "TrendingNames" off the main thread and shows at most ten
 * of them in the home fragment's trending list, using the fragment's shared baby-name listener.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;

import app.favourites.BabyNameAdapter;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;

public class TrendingNamesLoadTask extends AsyncTask {
    public final HomeFragment fragment;

    @Override
    public Object doInBackground(Object[] objects) {
        List<BabyName> babyNames = new ArrayList<>();
        Category trendingNamesCategory = SydetecApp.database.getCategoryDao().getCategoryByName("TrendingNames");

        // Without that category the task returns an empty list, which hides the show-more button.
        if (trendingNamesCategory != null) {
            return UIUtility.buildNameQuery(null, 0, 0, String.valueOf(trendingNamesCategory.getCategoryID()));
        }
        return babyNames;
    }

    @Override
    public void onPostExecute(Object resultObj) {
        List<BabyName> babyNames = (List<BabyName>) resultObj;

        // This only ever hides the button: with 10 names it is hidden, while with 25 it keeps its
        // current state and subList shows only the first 10.
        if (babyNames.size() < 11) {
            fragment.showMoreButton.setVisibility(View.GONE);
        }

        fragment.trendingList.setAdapter(new BabyNameAdapter(babyNames.size() > 10 ? babyNames.subList(0, 10) : babyNames, fragment.rootView.getContext(), HomeFragment.babyNameListener));
    }

    public TrendingNamesLoadTask(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
