/*
 * Handles the like button on a name row. When the session's favourite list type is "Match" (in any
 * case), a match-category task runs; otherwise a task toggles the name's favourite state.
 */
package app.favourites;

import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

public final class LikeButtonClickListener implements View.OnClickListener {
    public final BabyNameAdapter.BabyNameViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so the name matches the row this holder currently
        // shows.
        BabyName babyName = holder.adapter.names.get(holder.getAdapterPosition());
        if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Match")) {
            new MatchCategoryTask(holder, babyName).execute(new Void[0]);
        } else {
            new ToggleFavouriteTask(holder, babyName).execute(new Void[0]);
        }
    }

    public LikeButtonClickListener(BabyNameAdapter.BabyNameViewHolder holder) {
        this.holder = holder;
    }
}
