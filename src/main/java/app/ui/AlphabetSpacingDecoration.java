/*
 * Pads only the two ends of the list: the first item gets spacing on its left and the last gets
 * spacing on its right, while items between get none.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphabetSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public AlphabetSpacingDecoration(HomeFragment homeFragment, int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int lastPosition = state.getItemCount() - 1;
        // With a single item, position 0 is also the last; this branch wins, so that item gets
        // left spacing only.
        if (childAdapterPosition == 0) {
            rect.left = this.spacing;
        } else if (childAdapterPosition == lastPosition) {
            rect.right = this.spacing;
        }
    }
}
