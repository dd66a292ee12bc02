package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydetec.app.FirstSettingsActivity;

/**
 * Cancels the dialog on click; cancel, unlike dismiss, also triggers any cancel listener.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatTextView regionText = FirstSettingsActivity.regionText;
        dialogInterface.cancel();
    }
}
