/*
 * Adds vertical gaps between list rows. The gap size is read from the rv_10 dimension through the
 * owning task's activity on every offset query.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;

public class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    public final FilterCategoriesTask owner;

    public CategoryItemDecoration(FilterCategoriesTask owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with a gap of 10 and three items: row 0 gets 10 below, row 1 gets 10 above and
        // below, and row 2 gets 10 above, so neighbouring rows end up 20 apart.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int spacing = (int) owner.activity.getResources().getDimension(R.dimen.rv_10);

        // First item

        if (position == 0) {
            outRect.bottom = spacing;
        }

        // Last item

        else if (position == itemCount - 1) {
            outRect.top = spacing;
        }
        else {
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }
}
