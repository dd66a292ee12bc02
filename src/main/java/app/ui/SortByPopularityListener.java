/*
 * Click handler for three toggle buttons that makes the first one an exclusive choice. When the
 * first toggle is checked, it stores sort filter value 1 in the session and unchecks the other
 * two.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;

public final class SortByPopularityListener implements View.OnClickListener {

    public final AppCompatToggleButton firstToggle;
    public final AppCompatToggleButton secondToggle;
    public final AppCompatToggleButton thirdToggle;

    public SortByPopularityListener(AppCompatToggleButton firstToggle, AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle) {
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
    }

    @Override
    public final void onClick(View view) {
        AppCompatToggleButton popularityButton = this.firstToggle;
        AppCompatToggleButton alphabeticalButton = this.secondToggle;
        AppCompatToggleButton lengthButton = this.thirdToggle;
        // Clicking the first toggle off leaves both the stored filter and the other two toggles
        // unchanged.
        if (popularityButton.isChecked()) {
            SydetecApp.session.setSortByFilter(1);
            alphabeticalButton.setChecked(false);
            lengthButton.setChecked(false);
        }
    }
}
