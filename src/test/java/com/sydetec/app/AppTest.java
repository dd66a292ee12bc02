package com.sydetec.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app: the REST server's stand-in is up and SydetecApp's client
 * points at it; helpers wait for the app's background work and follow the screens it opens.
 */
public abstract class AppTest {

    @Before
    public void pointAppAtServer() throws Exception {
        // This is called first so the server is up before the client below is built.
        StubServerProcess.url();
        // The storage permission the screens ask for, as the user grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The client is rebuilt for every test, so none from an earlier test is reused.
        SydetecApp.apiService = SydetecApp.getRetrofit().create(app.filter.BabyNameApi.class);
        // An installed app is signed; SignInActivity reads its signatures.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // SignInActivity needs at least one signature to read.
        app.signatures = new Signature[]{new Signature("0123456789abcdef")};
    }

    /** Runs the main looper (and so the AsyncTask and Retrofit callbacks) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // The wait is capped at 30 seconds. The final assert checks once more, then fails with
        // "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // idle() runs the work posted to the main looper, so callbacks are delivered before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep gives background threads time to finish between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait carries on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next activity the app started, waited for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so each call yields a later start.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The activity's window, drawn. */
    public static Bitmap drawn(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The size is kept at least 1x1, since createBitmap rejects zero sizes before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Adds categories "More 6" to "More 20" (ids 1006 to 1020, codes m6 to m20) under the parent (ParentID "P11," for the regions), as the server's updates bring new ones. */
    public static void moreCategories(String parentId) throws Exception {
        // Room forbids database access on the main thread, so the inserts run on an executor.
        // get() waits for them and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 6; i <= 20; i++) {
                // For i = 6 this inserts id 1006, name "More 6", code "m6" and Sequence "6".
                SydetecApp.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Category (CategoryID, ParentID, IsSuggested, "
                        + "IsTrending, Name, CategoryCode, SingleSelectionMode, IsActive, Sequence) VALUES (?, ?, 0, 0, ?, ?, 0, 1, ?)",
                        new Object[]{1000 + i, parentId, "More " + i, "m" + i, String.valueOf(i)});
            }
        }).get();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        Bitmap bitmap = drawn(activity);
        File file = new File("target/screens/" + name + ".png");
        // This creates target/screens when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
