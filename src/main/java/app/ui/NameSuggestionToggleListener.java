package app.ui;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.NameSuggestionActivity;

/**
 * Sets the suggestion target to "1" and leaves only the second of the three toggles checked, so
 * they act as a single choice.
 */
public final class NameSuggestionToggleListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;
    public final AppCompatToggleButton firstToggle;
    public final AppCompatToggleButton secondToggle;
    public final AppCompatToggleButton thirdToggle;

    public NameSuggestionToggleListener(NameSuggestionActivity nameSuggestionActivity, AppCompatToggleButton appCompatToggleButton, AppCompatToggleButton appCompatToggleButton2, AppCompatToggleButton appCompatToggleButton3) {
        this.activity = nameSuggestionActivity;
        this.firstToggle = appCompatToggleButton;
        this.secondToggle = appCompatToggleButton2;
        this.thirdToggle = appCompatToggleButton3;
    }

    @Override
    public final void onClick(View view) {
        NameSuggestionActivity nameSuggestionActivity = this.activity;
        ToggleButton toggleButton = this.firstToggle;
        ToggleButton toggleButton2 = this.secondToggle;
        ToggleButton toggleButton3 = this.thirdToggle;
        // The value is set before the toggles change; each toggle of the group needs its own
        // listener with its own value.
        nameSuggestionActivity.suggestName.setNameFor("1");
        toggleButton.setChecked(false);
        toggleButton2.setChecked(true);
        toggleButton3.setChecked(false);
    }
}
