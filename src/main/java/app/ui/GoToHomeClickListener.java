/*
 * Dialog button handler that dismisses the dialog and then starts HomePageActivity from the stored
 * context, so that context must be able to launch activities.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sydetec.app.HomePageActivity;

public final class GoToHomeClickListener implements DialogInterface.OnClickListener {

    public GoToHomeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(context, HomePageActivity.class);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(335544320);
        context.startActivity(intent);
    }

    public final Context context;

}
