/*
 * Shows categories in a RecyclerView. onCreateView inflates the layout and keeps the list view.
 * Each onResume then loads the categories on a background thread and installs a fresh adapter once
 * they arrive. onCreateView must have run before onResume, so that recyclerView is set when the
 * load finishes.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.sydetec.app.R;
import com.sydetec.app.model.Category;

import app.favourites.CategoryAdapter;
import app.ui.util.UIUtility;

public class CategoriesFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // The load runs on every resume, so returning to the fragment refreshes the list from the
        // data source.
        new AsyncTask<Void, Void, List<Category>>() {

            @Override // android.os.AsyncTask
            public List<Category> doInBackground(Void... voidArr) {
                return UIUtility.getCategories(false, "categorypage");
            }

            @Override // android.os.AsyncTask
            public void onPostExecute(List<Category> list) {
                recyclerView.setAdapter(new CategoryAdapter(getActivity(), list, recyclerView));
                // Item decorations stack, so the spacing is added only on the first load. Later
                // resumes replace the adapter but keep the existing spacing.
                if (recyclerView.getItemDecorationCount() == 0) {
                    int spacing = (int) recyclerView.getResources().getDimension(R.dimen.rv_10);
                    recyclerView.addItemDecoration(new ListSpacingDecoration(this, spacing));
                }
            }
        }.execute(new Void[0]);
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.category_frg_recyclerView);
        return rootView;
    }
}
