package app.ui;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;

/**
 * Spacing of the home screen's category strip, as for its suggested rows: the outer items get
 * medium spacing on their outer edge, the gaps between items small spacing on both sides.
 */
public class CategoryStripDecoration extends RecyclerView.ItemDecoration {

    /**
     * The task argument is not kept; the spacing depends only on resources and position.
     */
    public CategoryStripDecoration(AsyncTask task) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int smallSpacing = (int) parent.getResources().getDimension(R.dimen.rv_5);
        int mediumSpacing = (int) parent.getResources().getDimension(R.dimen.rv_10);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? mediumSpacing : smallSpacing;
        // For three items, the left offsets are medium, small, small and the right offsets small,
        // small, medium.
        outRect.right = position == state.getItemCount() - 1 ? mediumSpacing : smallSpacing;
    }
}
