package app.ui;

import android.view.View;

import com.sydetec.app.SydetecApp;

/**
 * The home screen's girls toggle: saves girls as the chosen gender and leaves only that toggle
 * checked.
 */
public final class HomeGirlsToggleListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeGirlsToggleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // true stands for girls here; the boys toggle passes false.
        SydetecApp.session.setCurrentSelectedGender(true);
        // Rechecks this toggle even when the tap just unchecked it.
        fragment.girlsToggle.setChecked(true);
        fragment.boysToggle.setChecked(false);
    }
}
