package app.ui;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.n_2 {
    public final int spacing;

    public ListSpacingDecoration(AsyncTask task, int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.n_2
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.a0 state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.b();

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
