/*
 * Click handler in the name-details favourite-categories dialog that opens NewListActivity with
 * the boolean extra "val" set to true, built from the base context of the holder's activity and
 * started by that activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.NewListActivity;

public final class OpenNewListFromNameDetailsClickListener implements View.OnClickListener {

    public OpenNewListFromNameDetailsClickListener(NameDetailsActivity.FavouriteCategoriesTask holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.activity.getBaseContext(), NewListActivity.class);
        intent.putExtra("val", true);
        holder.activity.startActivity(intent);
    }

    public final NameDetailsActivity.FavouriteCategoriesTask holder;

}
