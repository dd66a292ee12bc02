package app.ui;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.NameSuggestionActivity;

/**
 * Sets the suggestion target to "1" and leaves only the second of the three toggles checked, so
 * they act as a single choice.
 */
public final class MaleToggleListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;
    public final AppCompatToggleButton femaleToggle;
    public final AppCompatToggleButton maleToggle;
    public final AppCompatToggleButton unisexToggle;

    public MaleToggleListener(NameSuggestionActivity nameSuggestionActivity, AppCompatToggleButton femaleToggle, AppCompatToggleButton maleToggle, AppCompatToggleButton unisexToggle) {
        this.activity = nameSuggestionActivity;
        this.femaleToggle = femaleToggle;
        this.maleToggle = maleToggle;
        this.unisexToggle = unisexToggle;
    }

    @Override
    public final void onClick(View view) {
        NameSuggestionActivity nameSuggestionActivity = this.activity;
        ToggleButton femaleToggle = this.femaleToggle;
        ToggleButton maleToggle = this.maleToggle;
        ToggleButton unisexToggle = this.unisexToggle;
        // The value is set before the toggles change; each toggle of the group needs its own
        // listener with its own value.
        nameSuggestionActivity.suggestName.setNameFor("1");
        femaleToggle.setChecked(false);
        maleToggle.setChecked(true);
        unisexToggle.setChecked(false);
    }
}
