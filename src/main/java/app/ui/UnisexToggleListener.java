package app.ui;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.NameSuggestionActivity;

public final class UnisexToggleListener implements View.OnClickListener {
    public final NameSuggestionActivity activity;
    public final AppCompatToggleButton femaleToggle;
    public final AppCompatToggleButton unisexToggle;
    public final AppCompatToggleButton maleToggle;

    public UnisexToggleListener(NameSuggestionActivity nameSuggestionActivity, AppCompatToggleButton femaleToggle, AppCompatToggleButton maleToggle, AppCompatToggleButton unisexToggle) {
        this.activity = nameSuggestionActivity;
        this.femaleToggle = femaleToggle;
        this.maleToggle = maleToggle;
        this.unisexToggle = unisexToggle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NameSuggestionActivity nameSuggestionActivity = this.activity;
        ToggleButton femaleToggle = this.femaleToggle;
        ToggleButton maleToggle = this.maleToggle;
        ToggleButton unisexToggle = this.unisexToggle;
        nameSuggestionActivity.suggestName.setNameFor("3");
        femaleToggle.setChecked(false);
        maleToggle.setChecked(false);
        unisexToggle.setChecked(true);
    }
}
