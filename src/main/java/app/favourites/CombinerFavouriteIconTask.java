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
    public final CombinerNameLoadTask task;
    /**
     * May be null when no row matched the id. It is still passed to isNameFavourited in the
     * background.
     */
    public final BabyName babyName;

    public CombinerFavouriteIconTask(CombinerNameLoadTask task, BabyName babyName) {
        this.task = task;
        this.babyName = babyName;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // The lookup runs off the main thread, and its result is used only if the row check below
        // passes.
        return UIUtility.isNameFavourited(babyName);
    }

    @Override
    public void onPostExecute(Boolean isFav) {
        // A holder rebound to another row since the lookup began is left to that row's lookup.
        if (task.adapter.results.indexOf(task.result) != task.holder.getAdapterPosition()) return;
        // A null name always shows the outlined icon, whatever the background check returned.
        int iconId = babyName != null && isFav ? R.drawable.ic_favorite_filled : R.drawable.ic_fav_outlined;
        // Runs on the main thread, so the view can be changed here.
        task.holder.favIcon.setBackgroundDrawable(task.adapter.context.getResources().getDrawable(iconId));
    }
}
