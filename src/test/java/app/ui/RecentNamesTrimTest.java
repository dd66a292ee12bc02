/*
 * These tests check that RecentNameSaveTask trims the RecentBabyName table. save runs the task's
 * doInBackground for each id in turn on one worker thread, and recentNames reads the names back
 * newest first by descending id. With RecentNameListSize set to "2" only the last two saved
 * remain; without it all four remain.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RecentNameSaveTask keeps the newest RecentNameListSize names (the app config's value). */
@RunWith(RobolectricTestRunner.class)
public class RecentNamesTrimTest {

    /**
     * One single-thread executor keeps the saves and reads in order, off the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Test
    public void theOldestNamesGoPastTheConfiguredSize() throws Exception {
        SydetecApp.session.prefs.edit().putString("RecentNameListSize", "2").commit();
        save(1001, 1002, 1003);
        // The saves 1001, 1002 and 1003 read back newest first as 1003, 1002, 1001; the size of 2
        // drops the oldest, 1001, leaving Vihaan and Arjun.
        assertEquals(List.of("Vihaan", "Arjun"), recentNames());
    }

    @Test
    public void withoutAConfiguredSizeNothingIsTrimmed() throws Exception {
        save(1001, 1002, 1003, 1004);
        // With no size set, all four saves stay, newest first.
        assertEquals(List.of("Vivaan", "Vihaan", "Arjun", "Aarav"), recentNames());
    }

    /** Views the names' details in this order, as far as the recent list is concerned. */
    private void save(int... nameIds) throws Exception {
        // Each id waits for the previous save's get(), so the ids in the table keep the call
        // order.
        for (int id : nameIds) {
            worker.submit(() -> {
                BabyName name = SydetecApp.database.getBabyNameDao().findById(id);
                // doInBackground is called directly on the worker, with null for the task's first
                // argument.
                return new RecentNameSaveTask(null, name).doInBackground();
            }).get();
        }
    }

    /** The recent names, newest first, as RecentBabyNameActivity orders them. */
    private List<String> recentNames() throws Exception {
        return worker.submit(() -> {
            List<String> names = new ArrayList<>();
            // Descending id lists the newest first, matching the recent list's order;
            // try-with-resources closes the cursor.
            try (Cursor rows = SydetecApp.database.getOpenHelper().getReadableDatabase().query("SELECT Name FROM RecentBabyName ORDER BY id DESC")) {
                while (rows.moveToNext()) {
                    names.add(rows.getString(0));
                }
            }
            return names;
        }).get();
    }
}
