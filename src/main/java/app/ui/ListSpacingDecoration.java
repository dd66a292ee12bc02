/*
 * Adds a fixed vertical gap around list rows; only the gap size is kept.
 */
package app.ui;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ListSpacingDecoration(AsyncTask task, int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position yields -1, which falls into the middle branch. In an
        // empty list, -1 equals itemCount - 1, so the last-row branch applies instead.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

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
