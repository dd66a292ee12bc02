/*
 * Click handler for the girls toggle on the sub-category screen. It stores true as the session's
 * current gender selection, sets the two toggles so that only girls is checked, and refreshes the
 * categories.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;

public final class SubCategoryGirlsListener implements View.OnClickListener {

    public SubCategoryGirlsListener(SubCategoryActivity activity, AppCompatToggleButton boysToggle, AppCompatToggleButton girlsToggle) {
        this.activity = activity;
        this.boysToggle = boysToggle;
        this.girlsToggle = girlsToggle;
    }

    @Override
    public final void onClick(View view) {
        // The session value is written before refreshCategories runs, so the new selection is
        // already set when the refresh happens.
        SydetecApp.session.setCurrentSelectedGender(true);
        // Both toggles are set explicitly, so exactly one of the pair stays checked whatever their
        // state was before.
        boysToggle.setChecked(false);
        girlsToggle.setChecked(true);
        activity.refreshCategories();
    }

    public final SubCategoryActivity activity;
    public final AppCompatToggleButton girlsToggle;
    public final AppCompatToggleButton boysToggle;
}
