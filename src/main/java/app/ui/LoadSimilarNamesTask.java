package app.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import app.favourites.BabyNameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the full records of similar names and shows them as a collapsible section.
 */
public class LoadSimilarNamesTask extends AsyncTask<Void, Void, Void>
{
    public final LoadVariantNamesTask owner;
    public final Drawable leftDrawable, rightDrawable;
    public final NestedScrollView scrollView;

    public LoadSimilarNamesTask(LoadVariantNamesTask owner, Drawable leftDrawable, Drawable rightDrawable, NestedScrollView scrollView)
    {
        this.owner = owner;
        this.leftDrawable = leftDrawable;
        this.rightDrawable = rightDrawable;
        this.scrollView = scrollView;
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        List<BabyName> similar_names_ids = owner.details.getSimilarNames();
        // The list starts empty for each name, so a name without similar names shows none.
        owner.owner.activity.variantNames = new ArrayList<>();
        if(similar_names_ids != null)
        {
            if (similar_names_ids.size() > 0)
            {
                for (BabyName name : similar_names_ids)
                {
                    // Each entry is looked up again by id. A missing row adds null to the list.
                    owner.owner.activity.variantNames.add(SydetecApp.database.getBabyNameDao().getBabyName(name.getNameId()));
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid)
    {
        if(owner.owner.activity.variantNames != null && owner.owner.activity.variantNames.size() > 0)
        {
            owner.owner.activity.findViewById(R.id.divider3_view).setVisibility(View.VISIBLE);
            owner.owner.activity.similarNameTextView.setVisibility(View.VISIBLE);
            owner.owner.activity.similarNameTextView.setText("Similar names");
            owner.owner.activity.similarRecyclerView.setAdapter(new BabyNameAdapter(owner.owner.activity.variantNames, owner.owner.activity, owner.owner.activity));
            // The list starts collapsed, and tapping the heading toggles it.
            owner.owner.activity.similarRecyclerView.setVisibility(View.GONE);
            owner.owner.activity.similarNameTextView.setOnClickListener(new ToggleDetailsClickListener(this, leftDrawable, rightDrawable, scrollView));
        }
        else
        {
            // With no similar names, the divider and heading are both hidden.
            owner.owner.activity.findViewById(R.id.divider3_view).setVisibility(View.GONE);
            owner.owner.activity.similarNameTextView.setVisibility(View.GONE);
        }
    }
}
