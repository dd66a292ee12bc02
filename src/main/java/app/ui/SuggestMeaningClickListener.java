package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.sydetec.app.NameDetailsActivity;

public final class SuggestMeaningClickListener implements View.OnClickListener {
    public final NameDetailsActivity activity;

    public SuggestMeaningClickListener(NameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText editText = new AppCompatEditText(this.activity, null);
        // The current meaning is pre-filled so the user edits it instead of typing from scratch.
        editText.setText(this.activity.babyName.getMeaning());
        // -1 is MATCH_PARENT for both width and height.
        editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        editText.requestFocus();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Suggest Meaning");
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setView(editText);
        DialogInterface.OnClickListener listener = new SuggestionDialogClickListener(this.activity, editText);
        builder.setPositiveButton("Suggest", listener);
        DialogInterface.OnClickListener listener2 = SuggestMeaningCancelListener.INSTANCE;
        builder.setNegativeButton("Cancel", listener2);
        builder.show();
    }
}
