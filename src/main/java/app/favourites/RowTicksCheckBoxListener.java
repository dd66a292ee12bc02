/*
 * Makes a tap on the row act like a tap on its checkbox. performClick toggles the box and runs the
 * checkbox's own click listener.
 */
package app.favourites;

import android.view.View;

public final class RowTicksCheckBoxListener implements View.OnClickListener {

    public final CategoryDialogAdapter.CheckViewHolder holder;

    public RowTicksCheckBoxListener(CategoryDialogAdapter.CheckViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.checkBox.performClick();
    }
}
