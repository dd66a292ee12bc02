package app.ui;

import static org.junit.Assert.assertEquals;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.BabyNameDTL;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which seeded names NameDetailsLoadTask puts under a name's similar names and its variant names. */
@RunWith(RobolectricTestRunner.class)
public class SimilarAndVariantNamesTest {

    /**
     * Room refuses the main thread, so the details are loaded on this worker.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Test
    public void similarNamesShareMetaphoneGenderAndAReligionVariantsShareTheVariantId() throws Exception {
        // Sarah (c, SR, variant group 3): Zara sounds alike and is Christian too, but only Sara is a variant.
        assertEquals(Set.of("Sara", "Zara"), names(details(1045).getSimilarNames()));
        assertEquals(Set.of("Sara"), names(details(1045).getVariantNames()));
        // Zara (m, c): Sara is found under both religions and listed once; Sarah under Christian.
        BabyNameDTL zara = details(1036);
        assertEquals(Set.of("Sara", "Sarah"), names(zara.getSimilarNames()));
        // The set above would hide a duplicate; the list size of 2 shows that Sara is listed once.
        assertEquals(2, zara.getSimilarNames().size());
        // Arjun (h, s): Arjan is Sikh only, so it is found through Arjun's second religion.
        assertEquals(Set.of("Arjan"), names(details(1002).getSimilarNames()));
        assertEquals(Set.of("Arjan"), names(details(1002).getVariantNames()));
    }

    @Test
    public void otherGendersAndReligionsAreLeftOut() throws Exception {
        // Isha (girl, h, AX): Yash is a boy, Aisha Muslim; Isha has no variant group.
        assertEquals(Set.of(), names(details(1016).getSimilarNames()));
        // A name without a variant group gets an empty variant list, not null.
        assertEquals(Set.of(), names(details(1016).getVariantNames()));
        // Ayaan (boy, m, AN): Inaya sounds alike but is a girl.
        assertEquals(Set.of(), names(details(1034).getSimilarNames()));
    }

    /** The details NameDetailsLoadTask loads for the name, read off the main thread as the app does. */
    private BabyNameDTL details(int nameId) throws Exception {
        // doInBackground is called directly, so the load runs on the worker and its result is
        // returned.
        return worker.submit(() -> new NameDetailsLoadTask(null, nameId).doInBackground()).get();
    }

    private static Set<String> names(List<BabyName> names) {
        // A TreeSet compares equal to the expected Set.of regardless of order, and prints sorted
        // on failure.
        Set<String> set = new TreeSet<>();
        for (BabyName name : names) {
            set.add(name.getBabyName());
        }
        return set;
    }
}
