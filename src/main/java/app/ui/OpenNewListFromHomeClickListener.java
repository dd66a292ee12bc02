/*
 * Click handler in the home page's favourite-list dialog that opens NewListActivity with the
 * boolean extra "val" set to true, using the holder's activity both to build and to start the
 * intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sydetec.app.HomePageActivity;
import com.sydetec.app.NewListActivity;

public final class OpenNewListFromHomeClickListener implements View.OnClickListener {

    public OpenNewListFromHomeClickListener(HomePageActivity.FavouriteListDialog holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.activity.getBaseContext(), NewListActivity.class);
        intent.putExtra("val", true);
        holder.activity.startActivity(intent);
    }

    public final HomePageActivity.FavouriteListDialog holder;
}
