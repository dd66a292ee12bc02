package app.ui;

import android.view.View;

import com.sydetec.app.SydetecApp;

/**
 * The home screen's girls toggle: girls become the current gender, and the toggles show it.
 */
public final class ToggleCheckedListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ToggleCheckedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SydetecApp.session.setOption(true);
        fragment.boysToggle.setChecked(false);
        fragment.girlsToggle.setChecked(true);
    }
}
