package app.ui;

import android.view.View;

import com.sydetec.app.SydetecApp;

/**
 * The home screen's boys toggle: saves boys as the chosen gender and leaves only that toggle
 * checked.
 */
public final class HomeBoysToggleListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeBoysToggleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // false stands for boys here; the girls toggle passes true.
        SydetecApp.session.setCurrentSelectedGender(false);
        // Rechecks this toggle even when the tap just unchecked it.
        fragment.boysToggle.setChecked(true);
        fragment.girlsToggle.setChecked(false);
    }
}
