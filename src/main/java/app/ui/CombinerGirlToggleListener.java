/*
 * Makes the girl and boy toggles act as a pair. Tapping girl checks it, unchecks boy and stores
 * "g" in the fragment's gender field.
 */
package app.ui;

import android.view.View;

public final class CombinerGirlToggleListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    public CombinerGirlToggleListener(CombinerFragment combinerFragment) {
        this.fragment = combinerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CombinerFragment combinerFragment = this.fragment;
        combinerFragment.boyToggle.setChecked(false);
        combinerFragment.girlToggle.setChecked(true);
        combinerFragment.gender = "g";
    }
}
