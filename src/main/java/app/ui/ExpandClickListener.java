package app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

/**
 * "Show more" under the home screen's trending names: opens the whole "TrendingNames" list on the
 * sub-category page.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ExpandClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The lookup runs off the main thread, and the intent is built and started on the main
        // thread in onPostExecute.
        new AsyncTask<Void, Void, Category>() {
            @Override
            protected Category doInBackground(Void... voids) {
                return SydetecApp.database.getCategoryDao().getCategoryByName("TrendingNames");
            }

            @Override
            protected void onPostExecute(Category category) {
                // The button is shown only when TrendingNamesLoadTask found this category.
                Intent intent = new Intent(fragment.getContext(), SubCategoryActivity.class);
                intent.putExtra("FromPage", "TrendingNames");
                // The id is sent as a String extra; for example 12 becomes "12".
                intent.putExtra("ParentID", String.valueOf(category.getCategoryID()));
                fragment.startActivity(intent);
            }
        }.execute();
    }
}
