/*
 * Settings switch handler that marks the settings as changed and writes the shared-list switch's
 * current checked state to preferences under setting_shared_list.
 */
package app.ui;

import android.view.View;

import app.util.Utils;
import app.ui.util.AppPrefs;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SettingsActivity;

public final class SharedListToggleListener implements View.OnClickListener {
  public final SettingsActivity settings;

  public SharedListToggleListener(SettingsActivity settings) {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
    // Set on every click, whether or not the value actually changed.
    settings.preferencesChanged = true;
    AppPrefs session = SydetecApp.session;
    String key = "setting_shared_list";
    boolean value = settings.sharedListSwitch.isChecked();
    Utils.putBooleanPref(session.prefs, key, value);
  }
}
