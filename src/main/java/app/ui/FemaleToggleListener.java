/*
 * Sets suggestName's nameFor to "2" and leaves toggleOne as the only checked button of the three.
 */
package app.ui;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.NameSuggestionActivity;

public final class FemaleToggleListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;
    public final AppCompatToggleButton toggleOne;
    public final AppCompatToggleButton toggleThree;
    public final AppCompatToggleButton toggleTwo;

    public FemaleToggleListener(NameSuggestionActivity nameSuggestionActivity, AppCompatToggleButton toggleOne, AppCompatToggleButton toggleTwo, AppCompatToggleButton toggleThree) {
        this.activity = nameSuggestionActivity;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NameSuggestionActivity nameSuggestionActivity = this.activity;
        ToggleButton toggleOne = this.toggleOne;
        ToggleButton toggleTwo = this.toggleTwo;
        ToggleButton toggleThree = this.toggleThree;
        // Set on every click, even when toggleOne was already checked.
        nameSuggestionActivity.suggestName.setNameFor("2");
        // Forced on here, so a tap that just unchecked toggleOne is undone, unlike the combiner
        // toggles, which may all end up off.
        toggleOne.setChecked(true);
        toggleTwo.setChecked(false);
        toggleThree.setChecked(false);
    }
}
