package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;

/**
 * Sets the session option to false and refreshes the categories.
 */
public final class SetOptionFalseClickListener implements View.OnClickListener {

    public SetOptionFalseClickListener(SubCategoryActivity activity, AppCompatToggleButton maleToggle, AppCompatToggleButton femaleToggle) {
        this.activity = activity;
        this.maleToggle = maleToggle;
        this.femaleToggle = femaleToggle;
    }

    @Override
    public final void onClick(View view) {
        activity.getClass();
        SydetecApp.session.setCurrentSelectedGender(false);
        // The toggles end in the same state as in the option-true listener: male off and female
        // on.
        maleToggle.setChecked(false);
        femaleToggle.setChecked(true);
        activity.refreshCategories();
    }

    public final SubCategoryActivity activity;
    public final AppCompatToggleButton femaleToggle;
    public final AppCompatToggleButton maleToggle;
}
