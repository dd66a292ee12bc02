/*
 * Opens a dialog where the user can edit and suggest a meaning for the name on the details screen.
 * The text field is pre-filled with the current meaning. The Suggest button goes to
 * SuggestionDialogClickListener, which gets the field so it can read the text. Cancel uses the
 * shared SuggestMeaningCancelListener instance.
 */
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
        // The field starts with the current meaning, so the user edits that text rather than
        // typing from scratch.
        editText.setText(this.activity.babyName.getMeaning());
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        editText.requestFocus();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Suggest Meaning");
        // Not cancelable, so back or an outside tap does not close it; only the two buttons do.
        builder.setCancelable(false);
        builder.setView(editText);
        DialogInterface.OnClickListener suggestListener = new SuggestionDialogClickListener(this.activity, editText);
        builder.setPositiveButton("Suggest", suggestListener);
        // The cancel handler is one shared instance, so no new object is created for each dialog.
        DialogInterface.OnClickListener cancelListener = SuggestMeaningCancelListener.INSTANCE;
        builder.setNegativeButton("Cancel", cancelListener);
        builder.show();
    }
}
