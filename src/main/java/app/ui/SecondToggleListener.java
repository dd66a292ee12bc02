package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.FilterActivity;

import app.filter.ApiTag;

/**
 * When the first toggle is checked, unchecks the other two and sets sort mode 2.
 */
public final class SecondToggleListener implements View.OnClickListener {
   public final AppCompatToggleButton firstToggle;
   public final AppCompatToggleButton secondToggle;
   public final AppCompatToggleButton thirdToggle;

   public SecondToggleListener(AppCompatToggleButton firstToggle, AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle) {
      this.firstToggle = firstToggle;
      this.secondToggle = secondToggle;
      this.thirdToggle = thirdToggle;
   }

   @Override
   public final void onClick(View it) {
      AppCompatToggleButton firstToggle = this.firstToggle;
      AppCompatToggleButton secondToggle = this.secondToggle;
      AppCompatToggleButton thirdToggle = this.thirdToggle;
      ApiTag filter = FilterActivity.filterListener;
      // This checks the first toggle, not the second, so a click on the second alone changes
      // nothing while the first is unchecked.
      if (firstToggle.isChecked()) {
         secondToggle.setChecked(false);
         thirdToggle.setChecked(false);
         SydetecApp.session.setSortByFilter(2);
      }

   }
}
