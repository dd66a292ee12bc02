/*
 * Click handler that opens NewListActivity from the favourites dialog handler's activity, passing
 * the boolean extra "val" set to true.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NewListActivity;
import com.sydetec.app.SubCategoryActivity;

public final class OpenNewListListener implements View.OnClickListener {
    public final SubCategoryActivity.FavouriteDialogHandler holder;

    @Override
    public final void onClick(View view) {
        // Builds the intent with the activity's base context but starts it from the activity
        // itself.
        Intent intent = new Intent(this.holder.activity.getBaseContext(), NewListActivity.class);
        intent.putExtra("val", true);
        this.holder.activity.startActivity(intent);
    }

    public OpenNewListListener(SubCategoryActivity.FavouriteDialogHandler holder) {
        this.holder = holder;
    }
}
