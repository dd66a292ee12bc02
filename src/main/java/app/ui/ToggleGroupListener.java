package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FilterActivity;
import app.filter.ApiTag;

/**
 * Keeps three toggle buttons mutually exclusive.
 */
public final class ToggleGroupListener implements View.OnClickListener {

    public final AppCompatToggleButton firstToggle;
    public final AppCompatToggleButton secondToggle;
    public final AppCompatToggleButton thirdToggle;

    public ToggleGroupListener(AppCompatToggleButton firstToggle, AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle) {
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
    }

    @Override
    public final void onClick(View view) {
        AppCompatToggleButton maleButton = this.firstToggle;
        AppCompatToggleButton femaleButton = this.secondToggle;
        AppCompatToggleButton unisexButton = this.thirdToggle;
        // This value is read but not used.
        ApiTag filterListener = FilterActivity.filterListener;
        // Only a checked first toggle changes anything: filter mode becomes 1 and the other two
        // toggles are unchecked. Unchecking it leaves the mode as it was.
        if (maleButton.isChecked()) {
            SydetecApp.session.setSortByFilter(1);
            femaleButton.setChecked(false);
            unisexButton.setChecked(false);
        }
    }
}
