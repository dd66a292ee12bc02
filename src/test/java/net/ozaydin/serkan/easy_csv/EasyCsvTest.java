package net.ozaydin.serkan.easy_csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EasyCsvTest {

    @Test
    public void rowsAreJoinedByCommasAndWrittenToTheStream() {
        List<String> rows = EasyCsv.separatorReplace(".", "-",
                Arrays.asList("Name.Meaning.Gender.Religion-", "Zara.Princess.Girl.Muslim : Christian-"));
        assertEquals(Arrays.asList("Name,Meaning,Gender,Religion\r\n", "Zara,Princess,Girl,Muslim : Christian\r\n"), rows);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<String> failures = new ArrayList<>();
        Observable.fromIterable(rows).subscribe(new EasyCsv.RowObserver(out, failures::add));
        assertEquals("Name,Meaning,Gender,Religion\r\nZara,Princess,Girl,Muslim : Christian\r\n",
                new String(out.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void aMissingStreamIsReportedAndNothingIsWritten() {
        List<String> failures = new ArrayList<>();
        Observable.just("a,b\r\n").subscribe(new EasyCsv.RowObserver(null, failures::add));
        assertEquals(1, failures.size());
    }
}
