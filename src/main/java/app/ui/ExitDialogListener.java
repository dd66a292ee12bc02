package app.ui;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final CategoryCallback2 owner;

    public ExitDialogListener(CategoryCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
        owner.host.activity.finish();
    }
}
