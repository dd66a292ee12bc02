package app.ui;

import android.view.View;

import com.sydetec.app.SydetecApp;

/**
 * The home screen's boys toggle: boys become the current gender, and the toggles show it.
 */
public final class ToggleUncheckedListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ToggleUncheckedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SydetecApp.session.setOption(false);
        fragment.girlsToggle.setChecked(false);
        fragment.boysToggle.setChecked(true);
    }
}
