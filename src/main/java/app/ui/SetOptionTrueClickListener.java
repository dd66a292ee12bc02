package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;

/**
 * Sets the session option to true and refreshes the categories.
 */
public final class SetOptionTrueClickListener implements View.OnClickListener {

    public SetOptionTrueClickListener(SubCategoryActivity activity, AppCompatToggleButton maleToggle, AppCompatToggleButton femaleToggle) {
        this.activity = activity;
        this.maleToggle = maleToggle;
        this.femaleToggle = femaleToggle;
    }

    @Override
    public final void onClick(View view) {
        activity.getClass();
        SydetecApp.session.setCurrentSelectedGender(true);
        // The male toggle is cleared and the female toggle is set whatever state they were in
        // before.
        maleToggle.setChecked(false);
        femaleToggle.setChecked(true);
        // The refresh comes after the session change so it reads the new option.
        activity.refreshCategories();
    }

    public final SubCategoryActivity activity;
    public final AppCompatToggleButton femaleToggle;
    public final AppCompatToggleButton maleToggle;
}
