package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import app.ui.util.UIUtility;

// Shows the favourite state of a combiner result once its BabyName has been loaded
public class CombinerFavouriteIconTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Task that started this one; its holder and adapter supply the icon view and the context.
     */
    public final CombinerNameLoadTask owner;
    public final BabyName babyName;

    public CombinerFavouriteIconTask(CombinerNameLoadTask owner, BabyName babyName) {
        this.owner = owner;
        this.babyName = babyName;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return UIUtility.isNameFavourited(babyName);
    }

    @Override
    public void onPostExecute(Boolean isFav) {
        // A holder rebound to another row since the lookup began is left to that row's lookup.
        if (owner.adapter.results.indexOf(owner.result) != owner.holder.getAdapterPosition()) return;
        // A null name always shows the outlined icon, whatever the background check returned.
        int fh = babyName != null && isFav ? R.drawable.ic_favorite_filled : R.drawable.ic_fav_outlined;
        // Runs on the main thread, so the view can be changed here.
        owner.holder.favIcon.setBackgroundDrawable(owner.adapter.context.getResources().getDrawable(fh));
    }
}
