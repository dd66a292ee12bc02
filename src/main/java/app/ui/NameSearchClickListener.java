/*
 * Checks the name field before searching. A blank name focuses the field and shows an error; any
 * other text starts a name suggestion task for the activity.
 */
package app.ui;

import android.view.View;

import com.sydetec.app.NameSuggestionActivity;

public final class NameSearchClickListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;

    public NameSearchClickListener(NameSuggestionActivity nameSuggestionActivity) {
        this.activity = nameSuggestionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NameSuggestionActivity activity = this.activity;
        boolean valid;
        // Trimming means a name of only spaces is rejected just like an empty field.
        if (activity.nameEditText.getText() != null && !activity.nameEditText.getText().toString().trim().isEmpty()) {
            valid = true;
        } else {
            activity.nameEditText.requestFocus();
            activity.nameEditText.setError("Name is Mandatory");
            valid = false;
        }
        if (valid) {
            new NameSuggestionTask(activity).execute(new Void[0]);
        }
    }
}
