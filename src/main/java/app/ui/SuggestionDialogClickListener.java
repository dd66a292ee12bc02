/*
 * Handles the suggestion dialog's button. A blank entry opens a non-cancelable "Enter Suggestion"
 * alert. Otherwise the text is copied into the activity's description field, focus is cleared, the
 * keyboard is hidden, the dialog is dismissed and NameUpdateTask starts.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.sydetec.app.NameDetailsActivity;

import java.util.List;

import app.ui.util.UIUtility;
import com.squareup.picasso.Target;

public final class SuggestionDialogClickListener implements DialogInterface.OnClickListener {

    public final NameDetailsActivity activity;
    public final AppCompatEditText input;

    public SuggestionDialogClickListener(NameDetailsActivity activity, AppCompatEditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Null text and whitespace-only text both count as blank, and then nothing is copied or
        // saved.
        if(input.getText() == null || input.getText().toString().trim().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Problem");
            builder.setMessage("Enter Suggestion");
            builder.setCancelable(false);
            NameDetailsDialogListener listener = new NameDetailsDialogListener(activity);
            builder.setPositiveButton("OK", listener);
            builder.show();
        } else {
            activity.descriptionEditText.setText(input.getText().toString());
            input.clearFocus();
            View view = activity.descriptionEditText;
            List<Target> pendingImageTasks = UIUtility.pendingImageTasks;
            view.clearFocus();

            // "input_method" is the name of the InputMethodManager service, and the description
            // field's window token identifies the window whose keyboard is hidden.
            Object systemService = activity.getSystemService("input_method");
            ((InputMethodManager)systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The dialog closes before the update task starts, and that task's background work
            // runs after this click handler returns.
            dialog.dismiss();
            (new NameUpdateTask(activity)).execute(new Void[0]);
        }
    }
}
