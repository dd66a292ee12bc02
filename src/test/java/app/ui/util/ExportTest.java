/*
 * Drives the app's PDF and CSV exports through the real screens and reads back the files they
 * write. Setup starts MainActivity, steps past the first-run settings, waits until a user is
 * logged in and the share list size is loaded, then opens the home screen. Each test triggers an
 * export from a list's menu, from a favourite list's bottom sheet, or from the exporter classes
 * directly. It then waits for the toast that reports the outcome and inspects the newest file in a
 * Downloads subfolder: PDF text through iText's text extractor, and CSV as lines split on CRLF.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydetec.app.AppTest;
import com.sydetec.app.HomePageActivity;
import com.sydetec.app.MainActivity;
import com.sydetec.app.R;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

import app.favourites.FavCategoryAdapter;
import app.ui.FavouriteFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Export of a name list to PDF and CSV: from the menu of a category's name list and the bottom sheet of a favourite list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExportTest extends AppTest {

    private static File downloads;
    private HomePageActivity home;

    @Before
    public void startTheApp() {
        // The exporters' files land in subfolders of this folder, which newest and the failure
        // test use.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // On a device the public Downloads folder lies under external storage; the CSV path is built from the latter.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        Robolectric.buildActivity(MainActivity.class).setup();
        nextStarted(); // the first-run settings, which this test passes by
        // The await covers both asynchronous start-up steps: a user id above zero, and a
        // ShareNameListSize other than "0", which caps how many names an export holds.
        await(() -> SydetecApp.session.getLoggedInUserId() > 0 && !"0".equals(SydetecApp.session.getShareNameListSize()));
        home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
    }

    /** The "Sanskrit" religion (16) as the categories page opens it; girls are shown first. */
    private static SubCategoryActivity openSanskritNames() {
        // The extras are the ones the categories page sends, with ParentID "10" and CategoryID 16.
        // The list loads asynchronously, hence the await on both the name list and the title text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class);
        intent.putExtra("FromPage", "CategorySelection");
        intent.putExtra("CategoryID", 16);
        intent.putExtra("ParentID", "10");
        intent.putExtra("title", "Religion");
        SubCategoryActivity list = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().visible().get();
        await(() -> list.displayedNames != null && list.nameTextView.getText().length() > 0);
        return list;
    }

    /**
     * Picks the file with the latest modification time, so each test reads the file its own export
     * just wrote; an empty or absent folder fails the assertion.
     */
    private static File newest(String folder) {
        File[] files = new File(downloads, folder).listFiles();
        assertTrue(files != null && files.length > 0);
        return Arrays.stream(files).max(Comparator.comparingLong(File::lastModified)).get();
    }

    /**
     * iText numbers pages from 1; a newline separates pages, so a row is never joined to the first
     * line of the next page.
     */
    private static String pdfText(File pdf) throws Exception {
        StringBuilder text = new StringBuilder();
        try (PdfDocument document = new PdfDocument(new PdfReader(pdf))) {
            for (int page = 1; page <= document.getNumberOfPages(); page++) {
                text.append(PdfTextExtractor.getTextFromPage(document.getPage(page))).append('\n');
            }
        }
        return text.toString();
    }

    private static List<String> csvLines(File csv) throws Exception {
        // split drops trailing empty strings, so a final CRLF does not yield an empty last line.
        return Arrays.asList(new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8).split("\r\n"));
    }

    @Test
    public void pdfOfACategoryList() throws Exception {
        SubCategoryActivity list = openSanskritNames();
        // The menu click starts the export, which finishes in the background and reports its
        // outcome through a toast.
        shadowOf(list).clickMenuItem(R.id.ic_share_pdf);
        await(() -> list.getString(R.string.pdf_stored).equals(ShadowToast.getTextOfLatestToast()));

        File pdf = newest("Cradle");
        // The file name holds an 8-digit date and a 6-digit time after the prefix.
        assertTrue(pdf.getName().matches("Cradle_BabyNames_\\d{8}_\\d{6}\\.pdf"));
        String text = pdfText(pdf);
        // The extracted text puts the title and the header row on their own lines, with cells
        // separated by single spaces.
        assertTrue(text, text.contains("Sanskrit names\nName Meaning Gender Religion\n"));
        assertTrue(text, text.contains("Diya Lamp, light Girl Hindu : Sanskrit"));
        assertTrue(text, text.contains("Visit us at"));
        try (PdfDocument document = new PdfDocument(new PdfReader(pdf))) {
            // The single XObject resource on the first page is taken to be the logo image.
            assertEquals("the logo", 1, document.getPage(1).getResources().getResourceNames(PdfName.XObject).size());
        }
        assertEquals(4, list.displayedNames.size());
        // Each displayed name must appear as a full row: name, meaning, the label Girl and the
        // religion path.
        for (BabyName name : list.displayedNames) {
            assertTrue(name.getBabyName(), text.contains(name.getBabyName() + " " + name.getMeaning() + " Girl Hindu : Sanskrit"));
        }
        screenshot(list, "export-list");
    }

    /** The favourites tab: a list's bottom sheet exports the list's names. */
    @Test
    public void csvOfAFavouriteList() throws Exception {
        // The favourites are written on a worker thread, since Room refuses main-thread queries,
        // and join waits for all three.
        Thread add = new Thread(() -> {
            for (BabyName name : UIUtility.getNamesByIds(Arrays.asList(1036, 1001, 1025))) {
                UIUtility.addToFavourites(name);
            }
        });
        add.start();
        add.join();
        home.findViewById(R.id.navigation_favourites).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof FavouriteFragment);
        RecyclerView lists = ((FavouriteFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container)).myListRecyclerView;
        await(() -> lists.getChildCount() > 0);
        ((FavCategoryAdapter.CategoryViewHolder) lists.findViewHolderForAdapterPosition(0)).moreButton.performClick();
        // The more button of the first list row opened the bottom sheet, which is fetched here as
        // the latest dialog.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bottomSheet_export_csv).performClick();
        await(() -> home.getString(R.string.csv_stored).equals(ShadowToast.getTextOfLatestToast()));

        File csv = newest("Sydetec");
        assertTrue(csv.getName().matches("Sydetec_BabyNaems_\\d{8}_\\d{6}\\.csv"));
        // Rows follow in alphabetical order of name rather than the order the ids were added, and
        // meanings that contain a comma are written without quotes.
        assertEquals(Arrays.asList("Name,Meaning,Gender,Religion", "Aarav,Peaceful, calm,Boy,Hindu",
                "Kiran,Ray of light,Both,Hindu : Sikh", "Zara,Blooming flower, radiance,Girl,Muslim : Christian"), csvLines(csv));
    }

    /** A CSV that cannot be made is not reported as stored. */
    @Test
    public void aCsvThatCannotBeMadeIsNotReportedAsStored() throws Exception {
        // A file stands where the Sydetec folder goes.
        assertTrue(new File(downloads, "Sydetec").createNewFile());
        // With a plain file standing in the folder's place, the export cannot create its folder.
        SubCategoryActivity list = openSanskritNames();
        shadowOf(list).clickMenuItem(R.id.ic_share_csv);
        // Waits for any toast, then requires the failure message rather than the stored one.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(list.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Both exporters label gender codes 1, 2, 3 and the religion codes alike; a name without a religion keeps its row,
     * and a meaning with a full stop and a hyphen keeps its columns.
     */
    @Test
    public void genderAndReligionLabels() throws Exception {
        List<BabyName> names = new ArrayList<>();
        // Room refuses the main thread; the app reads these in a background task.
        Thread read = new Thread(() -> names.addAll(UIUtility.getNamesByIds(Arrays.asList(1001, 1025, 1036, 1007, 1040))));
        read.start();
        read.join();
        // The first name read loses its religion, and the second gets a meaning with a full stop
        // and a hyphen.
        names.get(0).setReligion(null);
        names.get(1).setMeaning("God is my judge. Hebrew-born");
        // createPdf returns whether it wrote the file; exportCsv is called directly, bypassing the
        // menus and their toasts.
        assertTrue(PdfExporter.createPdf(names, "Labels"));
        BabyNameCsvExporter.exportCsv(names);

        String pdf = pdfText(newest("Cradle"));
        List<String> csv = csvLines(newest("Sydetec"));
        String[][] rows = {
                {"Aarav", "Peaceful, calm", "Boy", ""},
                {"Daniel", "God is my judge. Hebrew-born", "Boy", "Christian"},
                {"Kiran", "Ray of light", "Both", "Hindu : Sikh"},
                {"Krishna", "Dark, the eighth avatar of Vishnu", "Boy", "Hindu : Sanskrit"},
                {"Zara", "Blooming flower, radiance", "Girl", "Muslim : Christian"}};
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i];
            // PDF cells are joined by spaces and the row is trimmed, so a missing religion leaves
            // no trailing space in the text.
            assertTrue(pdf, pdf.contains(String.join(" ", row).trim()));
            // i + 1 skips the header line; a row without a religion ends in a comma followed by
            // one space.
            assertEquals(String.join(",", row) + (row[3].isEmpty() ? " " : ""), csv.get(i + 1));
        }
    }

    /** A list is exported up to the config's ShareNameListSize names, in the order shown. */
    @Test
    public void exportStopsAtTheShareListSize() throws Exception {
        // Set before the list opens, so the export reads a limit of 2 from preferences.
        SydetecApp.session.prefs.edit().putString("ShareNameListSize", "2").apply();
        SubCategoryActivity list = openSanskritNames();
        shadowOf(list).clickMenuItem(R.id.ic_share_pdf);
        await(() -> list.getString(R.string.pdf_stored).equals(ShadowToast.getTextOfLatestToast()));

        String text = pdfText(newest("Cradle"));
        // The first two names shown are present, and the other two of the four are absent.
        assertTrue(text, text.contains("Diya") && text.contains("Kavya"));
        assertFalse(text, text.contains("Priya") || text.contains("Riya"));
    }
}
