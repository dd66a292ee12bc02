package app.ui;

import com.sydetec.app.SubCategoryActivity;

public class SubCategoryBackCallback extends k.e.b.c.a.c {

    public final SubCategoryActivity activity;
    public SubCategoryBackCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks the intro as dismissed and then closes the activity.
     */
    @Override
    public void d() {
        activity.introDismissed = true;
        activity.finish();
    }

}
