package app.ui;

import android.view.View;

/**
 * Makes the start toggle exclusive: checking it clears the other two; unchecking changes nothing.
 */
public final class ExclusiveToggleListener2 implements View.OnClickListener {
    public final CombinerFragment header;

    @Override
    public final void onClick(View view) {
        CombinerFragment fragment = this.header;
        if (fragment.startToggle.isChecked()) {
            fragment.centerToggle.setChecked(false);
            fragment.endToggle.setChecked(false);
        }
    }

    public ExclusiveToggleListener2(CombinerFragment header) {
        this.header = header;
    }
}
