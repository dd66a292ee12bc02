/*
 * Makes the end toggle exclusive: checking it unchecks the start and center toggles. Unchecking it
 * changes nothing else, so all three may end up off.
 */
package app.ui;

import android.view.View;

public final class EndToggleListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    public EndToggleListener(CombinerFragment combinerFragment) {
        this.fragment = combinerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CombinerFragment combinerFragment = this.fragment;
        if (combinerFragment.endToggle.isChecked()) {
            combinerFragment.startToggle.setChecked(false);
            combinerFragment.centerToggle.setChecked(false);
        }
    }
}
