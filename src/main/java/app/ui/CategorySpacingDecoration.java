/*
 * Applies the same first, middle and last row spacing rule as the other list decorations. The gap
 * comes from the rvSpacing value on the owning task's activity, read again on each call.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CategorySpacingDecoration extends RecyclerView.ItemDecoration {
    public final MyListNamesLoadTask owner;

    public CategorySpacingDecoration(MyListNamesLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        // First item

        if (position == 0) {
            // A single-item list also lands here, so its only row gets a bottom gap and no top
            // gap.
            outRect.bottom = owner.activity.rvSpacing;
        }

        // Last item

        else if (position == itemCount - 1) {
            outRect.top = owner.activity.rvSpacing;
        }
        else {
            outRect.top = owner.activity.rvSpacing;
            outRect.bottom = owner.activity.rvSpacing;
        }
    }
}
