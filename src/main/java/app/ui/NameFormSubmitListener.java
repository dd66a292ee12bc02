/*
 * Checks the first name before the last and stops at the first blank one; only with both filled
 * does it store them on the fragment and run CombinerSearchTask.
 */
package app.ui;

import android.view.View;

/**
 * Takes the two names from the form and starts the combine search; an empty name is refused on
 * its field.
 */
public final class NameFormSubmitListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    public NameFormSubmitListener(CombinerFragment combinerFragment) {
        this.fragment = combinerFragment;
    }

    @Override
    public final void onClick(View view) {
        CombinerFragment fragment = this.fragment;
        // The trim makes a field of only spaces count as empty; focus moves to that field and the
        // error shows there.
        if (fragment.firstNameEditText.getText() == null || fragment.firstNameEditText.getText().toString().trim().isEmpty()) {
            fragment.firstNameEditText.requestFocus();
            fragment.firstNameEditText.setError("Name is Mandatory");
        } else if (fragment.lastNameEditText.getText() == null || fragment.lastNameEditText.getText().toString().trim().isEmpty()) {
            fragment.lastNameEditText.requestFocus();
            fragment.lastNameEditText.setError("Name is Mandatory");
        } else {
            // The names are stored untrimmed, so any spaces around them reach the search task.
            fragment.firstName = fragment.firstNameEditText.getText().toString();
            fragment.lastName = fragment.lastNameEditText.getText().toString();
            new CombinerSearchTask(fragment).execute();
        }
    }
}
