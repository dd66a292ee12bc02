/*
 * Makes the boy and girl toggles act as a pair. Tapping boy checks it, unchecks girl and stores
 * "b" in the fragment's gender field.
 */
package app.ui;

import android.view.View;

public final class CombinerBoyToggleListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    public CombinerBoyToggleListener(CombinerFragment combinerFragment) {
        this.fragment = combinerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CombinerFragment combinerFragment = this.fragment;
        combinerFragment.boyToggle.setChecked(true);
        combinerFragment.girlToggle.setChecked(false);
        combinerFragment.gender = "b";
    }
}
