/*
 * Loads the variant names of the name shown on the details screen and sets up their collapsible
 * list. In the background, each linked name is looked up by id and stored in the activity's
 * similarNames. onPostExecute shows or hides the variant section from that result. In both cases
 * it then starts LoadSimilarNamesTask, passing along the two arrow drawables and the scroll view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.favourites.BabyNameAdapter;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.BabyNameDTL;

import java.util.ArrayList;
import java.util.List;

public class LoadVariantNamesTask extends AsyncTask<Void, String, Void> {
    /**
     * The task that started this one; its activity holds the views and the similarNames list.
     */
    public final NameDetailsLoadTask owner;

    @Override
    public Void doInBackground(Void... voids) {
        // Only the ids of the linked names are used; full records are fetched one by one below.
        List<BabyName> linkedNames = details.getVariantNames();
        // The list starts empty for each name, so a name without variants shows none.
        owner.activity.similarNames = new ArrayList<>();
        if (linkedNames != null && linkedNames.size() > 0) {
            for (BabyName babyName : linkedNames) {
                // One database lookup per variant, in list order. The added value is whatever
                // findById returns for that id.
                owner.activity.similarNames.add(SydetecApp.database.getBabyNameDao().findById(babyName.getNameId()));
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        // Two arrow icons, a down arrow and an up arrow, handed to the toggle listener and to the
        // next task.
        Drawable arrowRight = owner.activity.getResources().getDrawable(R.drawable.ic_arrow_small_gray_down);
        Drawable arrowLeft = owner.activity.getResources().getDrawable(R.drawable.ic_arrow_small_gray_up);

        NestedScrollView nameDetailsContentScrollView = (NestedScrollView) owner.activity.findViewById(R.id.nameDetailsContentScrollView);

        if (owner.activity.similarNames != null && owner.activity.similarNames.size() > 0) {
            owner.activity.findViewById(R.id.divider2_view).setVisibility(View.VISIBLE);
            owner.activity.variantNameTextView.setVisibility(View.VISIBLE);
            owner.activity.variantNameTextView.setText("Variant names");
            owner.activity.variantRecyclerView.setAdapter(new BabyNameAdapter(owner.activity.similarNames, owner.activity, owner.activity));
            // The variant list starts collapsed. A click on the heading goes to the toggle
            // listener, which holds the list's task, the arrows and the scroll view.
            owner.activity.variantRecyclerView.setVisibility(View.GONE);
            owner.activity.variantNameTextView.setOnClickListener(new DrawableToggleClickListener(this, arrowRight, arrowLeft, nameDetailsContentScrollView));
        } else {
            // When there are no variants, the divider and heading are both hidden, so no empty
            // section shows.
            owner.activity.findViewById(R.id.divider2_view).setVisibility(View.GONE);
            owner.activity.variantNameTextView.setVisibility(View.GONE);
        }
        // The similar-names load always follows, whether or not variants were found, so it reuses
        // the same drawables and scroll view.
        new LoadSimilarNamesTask(this, arrowRight, arrowLeft, nameDetailsContentScrollView).execute();
    }

    public final BabyNameDTL details;

    public LoadVariantNamesTask(final NameDetailsLoadTask owner, final BabyNameDTL details) {
        this.owner = owner;
        this.details = details;
    }
}
