/*
 * Makes the center toggle exclusive: checking it unchecks the start and end toggles. Unchecking it
 * changes nothing else, so all three may end up off.
 */
package app.ui;

import android.view.View;

public final class CenterToggleListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    public CenterToggleListener(CombinerFragment combinerFragment) {
        this.fragment = combinerFragment;
    }

    @Override
    public final void onClick(View view) {
        CombinerFragment combinerFragment = this.fragment;
        if (combinerFragment.centerToggle.isChecked()) {
            combinerFragment.startToggle.setChecked(false);
            combinerFragment.endToggle.setChecked(false);
        }
    }
}
