/*
 * Click handler for the alphabetical sort toggle: when it is checked, it stores sort mode 0 and
 * unchecks the other two toggles, so at most one stays checked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;

public final class SortByAlphabetListener implements View.OnClickListener {
   public final AppCompatToggleButton firstToggle;
   public final AppCompatToggleButton secondToggle;
   public final AppCompatToggleButton thirdToggle;

   public SortByAlphabetListener(AppCompatToggleButton firstToggle, AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle) {
     this.firstToggle = firstToggle;
     this.secondToggle = secondToggle;
     this.thirdToggle = thirdToggle;
   }

   @Override
   public final void onClick(View it) {
     AppCompatToggleButton firstToggle = this.firstToggle;
     AppCompatToggleButton secondToggle = this.secondToggle;
     AppCompatToggleButton thirdToggle = this.thirdToggle;
     // Unchecking this toggle does nothing, so the last stored sort mode stays and all three
     // toggles may end up unchecked.
     if (firstToggle.isChecked()) {
       SydetecApp.session.setSortByFilter(0);
       secondToggle.setChecked(false);
       thirdToggle.setChecked(false);
     }
   }
}
