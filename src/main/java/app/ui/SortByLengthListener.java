package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.sydetec.app.SydetecApp;

/**
 * When the length toggle is checked, unchecks the other two and sets sort mode 2.
 */
public final class SortByLengthListener implements View.OnClickListener {
   public final AppCompatToggleButton firstToggle;
   public final AppCompatToggleButton secondToggle;
   public final AppCompatToggleButton thirdToggle;

   public SortByLengthListener(AppCompatToggleButton firstToggle, AppCompatToggleButton secondToggle, AppCompatToggleButton thirdToggle) {
      this.firstToggle = firstToggle;
      this.secondToggle = secondToggle;
      this.thirdToggle = thirdToggle;
   }

   @Override
   public final void onClick(View it) {
      AppCompatToggleButton firstToggle = this.firstToggle;
      AppCompatToggleButton secondToggle = this.secondToggle;
      AppCompatToggleButton thirdToggle = this.thirdToggle;
      // Unchecking the length toggle changes nothing, so the sort mode stays as it was.
      if (firstToggle.isChecked()) {
         // setChecked fires no click listener, so clearing the others runs none of their handlers.
         secondToggle.setChecked(false);
         thirdToggle.setChecked(false);
         // Mode 2 is stored after the others are cleared. Alphabetical uses 0 and popularity 1.
         SydetecApp.session.setSortByFilter(2);
      }

   }
}
