/*
 * Makes the start toggle exclusive: checking it clears the center and end toggles, while
 * unchecking it leaves them unchanged.
 */
package app.ui;

import android.view.View;

public final class StartToggleListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    @Override
    public final void onClick(View view) {
        CombinerFragment fragment = this.fragment;
        if (fragment.startToggle.isChecked()) {
            fragment.centerToggle.setChecked(false);
            fragment.endToggle.setChecked(false);
        }
    }

    public StartToggleListener(CombinerFragment fragment) {
        this.fragment = fragment;
    }
}
