package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sydetec.app.HomePageActivity;

/**
 * Dialog button that dismisses the dialog and opens the home screen.
 */
public final class GoToHomeClickListener implements DialogInterface.OnClickListener {

    public GoToHomeClickListener(NavigationHelper.NavigateHomeTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NavigationHelper.NavigateHomeTask holder = this.holder;
        dialog.dismiss();
        Intent intent = new Intent(holder.helper.context, HomePageActivity.class);
        // Raw intent flag bits are kept as they are. Changing them changes how the back stack is
        // handled.
        intent.setFlags(335544320);
        holder.helper.context.activity.startActivity(intent);
    }

    public final NavigationHelper.NavigateHomeTask holder;

}
