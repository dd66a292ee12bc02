/*
 * Click handler for the second of three toggle buttons on the name-suggestion screen: it sets the
 * suggestion's name-for value to "1" and leaves only that toggle checked.
 */
package app.ui;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.NameSuggestionActivity;

public final class MaleToggleListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;
    /**
     * The three toggles are passed in at construction; this listener belongs with toggleTwo.
     */
    public final AppCompatToggleButton toggleOne;
    public final AppCompatToggleButton toggleTwo;
    public final AppCompatToggleButton toggleThree;

    public MaleToggleListener(NameSuggestionActivity nameSuggestionActivity, AppCompatToggleButton toggleOne, AppCompatToggleButton toggleTwo, AppCompatToggleButton toggleThree) {
        this.activity = nameSuggestionActivity;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
    }

    @Override
    public final void onClick(View view) {
        NameSuggestionActivity nameSuggestionActivity = this.activity;
        ToggleButton toggleOne = this.toggleOne;
        ToggleButton toggleTwo = this.toggleTwo;
        ToggleButton toggleThree = this.toggleThree;
        // The value is set as the string "1", not a number.
        nameSuggestionActivity.suggestName.setNameFor("1");
        // Each toggle is set by hand, so after this click only toggleTwo is checked whatever the
        // prior state was.
        toggleOne.setChecked(false);
        toggleTwo.setChecked(true);
        toggleThree.setChecked(false);
    }
}
