/*
 * Sets the spacing of the recent names list. The first item gets the activity's item spacing below
 * it, the last item gets it above, and every other item gets both. The spacing is read through the
 * load task each time offsets are computed.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.RecentBabyNameActivity.RecentNamesLoadTask;

public class RecentNameItemDecoration extends RecyclerView.ItemDecoration {

    public final RecentNamesLoadTask config;

    public RecentNameItemDecoration(RecentNamesLoadTask loadTask) {
        this.config = loadTask;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // This holds the last position. With 5 items, position 0 gets bottom only, 4 gets top
        // only, and 1 to 3 get both. With 1 item, position 0 takes the first branch and gets
        // bottom only.
        int itemCount = state.getItemCount() - 1;
        if (childAdapterPosition == 0) {
            rect.bottom = this.config.activity.itemSpacing;
        } else if (childAdapterPosition == itemCount) {
            rect.top = this.config.activity.itemSpacing;
        } else {
            rect.top = this.config.activity.itemSpacing;
            rect.bottom = this.config.activity.itemSpacing;
        }
    }
}
