/*
 * Finds out off the main thread whether the name at a fixed adapter position is a favourite. It
 * then shows a filled or an outlined heart on that row's like button.
 */
package app.favourites;

import android.os.AsyncTask;

import com.sydetec.app.R;
import app.ui.util.UIUtility;

public class FavouriteIconTask extends AsyncTask<Void, Void, Boolean> {
    public final BabyNameAdapter owner;
    public final int position;
    public final BabyNameAdapter.BabyNameViewHolder holder;

    public FavouriteIconTask(BabyNameAdapter owner, int position, BabyNameAdapter.BabyNameViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Reads the name at the position captured when the task was created, not at the holder's
        // current position.
        return UIUtility.isNameFavourited(this.owner.names.get(this.position));
    }

    @Override
    public void onPostExecute(Boolean result) {
        // A holder recycled to another row since the task began is left to that row's task.
        if (this.holder.getAdapterPosition() != this.position) return;
        // True gives the filled heart drawable; false gives the outlined one.
        this.holder.likeButton.setBackgroundDrawable(this.owner.context.getResources().getDrawable(result.booleanValue() ? R.drawable.ic_favorite_filled : R.drawable.ic_fav_outlined));
    }
}
