/*
 * Settings switch handler that flags a preference change and stores the suggested-name switch's
 * checked state under setting_suggested_name.
 */
package app.ui;

import android.view.View;

import app.util.Utils;
import app.ui.util.AppPrefs;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SettingsActivity;

public final class SuggestedNameToggleListener implements View.OnClickListener {
  public final SettingsActivity settings;

  public SuggestedNameToggleListener(SettingsActivity settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    // The flag is raised on each click, before the value is written, even when the new value
    // equals the old one.
    settings.preferencesChanged = true;
    AppPrefs session = SydetecApp.session;
    String key = "setting_suggested_name";
    boolean value = settings.suggestedNameSwitch.isChecked();
    Utils.putBooleanPref(session.prefs, key, value);
  }
}
