package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void firstStartCreatesTheDeviceAccountAndShowsFirstRunSettings() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(FirstSettingsActivity.class.getName(), next.getComponent().getClassName());
        await(() -> SydetecApp.session.getLoggedInUserId() > 0);
        FirstSettingsActivity settings = Robolectric.buildActivity(FirstSettingsActivity.class, next).setup().visible().get();
        screenshot(settings, "first-settings");
    }
}
