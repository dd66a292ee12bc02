/*
 * Switches the sub-category screen to boys. It records the gender in the session, forces the
 * toggles to boys-on and girls-off, and then asks the activity to reload its categories.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;

public final class SubCategoryBoysListener implements View.OnClickListener {

    public SubCategoryBoysListener(SubCategoryActivity activity, AppCompatToggleButton girlsToggle, AppCompatToggleButton boysToggle) {
        this.activity = activity;
        this.girlsToggle = girlsToggle;
        this.boysToggle = boysToggle;
    }

    @Override
    public final void onClick(View view) {
        // false is the value this screen stores for boys, since this is the listener that checks
        // the boys toggle.
        SydetecApp.session.setCurrentSelectedGender(false);
        // The girls toggle is cleared and the boys toggle set, whatever state they were in before.
        girlsToggle.setChecked(false);
        boysToggle.setChecked(true);
        activity.refreshCategories();
    }

    public final SubCategoryActivity activity;
    public final AppCompatToggleButton boysToggle;
    public final AppCompatToggleButton girlsToggle;
}
