package app.ui;

import android.view.View;

public final class SelectOtherListener implements View.OnClickListener {
    public final CombinerFragment fragment;

    public SelectOtherListener(CombinerFragment combinerFragment) {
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
