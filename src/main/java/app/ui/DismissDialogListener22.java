package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener22 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener22 INSTANCE = new DismissDialogListener22();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
