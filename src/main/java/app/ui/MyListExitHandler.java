package app.ui;

import com.sydetec.app.MyListActivity;

public class MyListExitHandler extends k.e.b.c.a.c {
    public final MyListActivity activity;

    public MyListExitHandler(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.backAdShown = true;
        activity.finish();
    }
}
