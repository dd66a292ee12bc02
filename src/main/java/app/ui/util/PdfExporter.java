/*
 * Writes a list of baby names to a timestamped PDF in a folder under the public Downloads
 * directory, using iText. createPdf lays out an optional logo, then the list name as a heading,
 * then a four-column table of name, meaning, gender and religion, and finally a footer. It returns
 * whether the file was completed. formatReligion turns a comma-separated religion code string into
 * words for the table.
 */
package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.TextAlignment;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PdfExporter {
    public static final String TAG = "n";

    public static boolean createPdf(List<BabyName> babyNames, String listName) {
        // A null or empty list returns false without touching storage.
        if (babyNames != null && babyNames.size() > 0) {
            try {

                File diskDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "Cradle");
                File myFile;
                // mkdir's result is not checked. If the folder cannot be made, opening the writer
                // below throws FileNotFoundException, and the method returns false.
                if (!diskDir.exists()) {
                    diskDir.mkdir();
                }
                Date date = new Date();
                // The file name carries the local time to the second, so exports made in different
                // seconds get separate files.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String fileName = formatter.format(date);
                myFile = new File(diskDir + File.separator + "Cradle_BabyNames_" + fileName + ".pdf");

                // The writer opens the file here; document.close at the end flushes the content
                // and closes it.
                PdfDocument pdfDocument = new PdfDocument(new PdfWriter(myFile.getAbsolutePath()));
                pdfDocument.setDefaultPageSize(PageSize.A4);
                Document document = new Document(pdfDocument);

                try {
                    // The logo is found by resource name at run time. A missing resource, a failed
                    // decode or an iText error is only logged, and the PDF is built without the
                    // logo.
                    InputStream logo = SydetecApp.appContext.getResources().openRawResource(
                            SydetecApp.appContext.getResources().getIdentifier("sydetec",
                                    "raw", SydetecApp.appContext.getPackageName()));
                    Bitmap bm = BitmapFactory.decodeStream(logo);
                    logo.close();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The Bitmap is re-encoded to PNG bytes because ImageDataFactory takes raw
                    // image bytes, not an Android Bitmap.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    ImageData imageData = ImageDataFactory.create(stream.toByteArray());

                    Image image = new Image(imageData);
                    document.add(image);
                } catch (Exception e) {
                    Log.e(TAG, "something went wrong in adding image : " + e.getMessage());
                }

                //Add Header
                Paragraph header = new Paragraph(listName);
                header.setFontSize(22.0F);
                header.setTextAlignment(TextAlignment.LEFT);
                header.setBold();
                header.setMarginBottom(20.0F);
                header.setMarginTop(20.0F);
                document.add(header);

                // Four columns: the four bold heading cells fill the first row, and each name then
                // fills one row in the same column order.
                Table table = new Table(4);

                Cell nameCell = new Cell();
                Paragraph nameHeading = new Paragraph("Name");
                nameHeading.setBold();
                nameCell.add(nameHeading);
                table.addCell(nameCell);

                Cell meaningCell = new Cell();
                Paragraph meaningHeading = new Paragraph("Meaning");
                meaningHeading.setBold();
                meaningCell.add(meaningHeading);
                table.addCell(meaningCell);

                Cell genderCell = new Cell();
                Paragraph genderHeading = new Paragraph("Gender");
                genderHeading.setBold();
                genderCell.add(genderHeading);
                table.addCell(genderCell);

                Cell religionCell = new Cell();
                Paragraph religionHeading = new Paragraph("Religion");
                religionHeading.setBold();
                religionCell.add(religionHeading);
                table.addCell(religionCell);

                for (BabyName name : babyNames) {

                    // A null name or meaning is written as one space, keeping four cells in every
                    // row.
                    String nameVal = " ";
                    if (name.getBabyName() != null) {
                        nameVal = name.getBabyName();
                    }
                    table.addCell(nameVal);

                    String meaningVal = " ";
                    if (name.getMeaning() != null) {
                        meaningVal = name.getMeaning();
                    }
                    table.addCell(meaningVal);

                    // Codes other than 1, 2 and 3 fall through to "Boy".
                    int genderVal = name.getBabyGender();
                    String genderString = "Boy";
                    switch (genderVal) {
                        case 1:
                            genderString = "Boy";
                            break;
                        case 2:
                            genderString = "Girl";
                            break;
                        case 3:
                            genderString = "Both";
                            break;
                    }

                    table.addCell(genderString);


                    // A null religion is written as a blank cell.
                    String religion = name.getReligion();
                    //separate religion in case of comma separated.
                    table.addCell(religion != null ? formatReligion(religion) : " ");

                }
                document.add(table);

                Paragraph footer = new Paragraph("Visit us at : https://www.cradle.example \n Play store : https://play.google.com/store/apps/details?id=com.example.cradle");
                // The footer is centred below the table.
                footer.setTextAlignment(TextAlignment.CENTER);
                document.add(footer);
                // Closing writes the finished PDF; an exception thrown before this point sends
                // control to the catch blocks below.
                document.close();

            } catch (FileNotFoundException fnf) {
                // Both catch blocks log and return false, so true means the document was closed
                // without error.
                fnf.printStackTrace();
                Log.e(TAG, "createPDF: FileNotFoundException");
                Log.e(TAG, "createPDF: " + fnf.getMessage());
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "createPDF: Exception occure : " + e.getMessage());
                return false;


            }
            return true;
        }
        return false;
    }

    /**
     * Lowercases and trims the input, splits it on commas, and maps each recognised trimmed code
     * to a word. " :" is added after every code that is not last. Example: "M, h" splits to ["m",
     * " h"], which builds " Muslim : Hindu", returned as "Muslim : Hindu". Unrecognised codes add
     * nothing.
     */
    public static String formatReligion(String religion) {
        String religionVal = religion.toLowerCase().trim();
        String[] arrayReligion = religionVal.split(",");
        if (arrayReligion.length > 0) {
            String religionText = "";
            for (int i = 0; i < arrayReligion.length; i++) {
                if (arrayReligion[i].trim().equals("m")) {
                    religionText = new StringBuilder(religionText).append(arrayReligion.length - 1 == i ? " Muslim" : " Muslim :").toString();
                }
                if (arrayReligion[i].trim().equals("h")) {
                    religionText = new StringBuilder(religionText).append(arrayReligion.length - 1 == i ? " Hindu" : " Hindu :").toString();
                }
                if (arrayReligion[i].trim().equals("s")) {
                    religionText = new StringBuilder(religionText).append(arrayReligion.length - 1 == i ? " Sikh" : " Sikh :").toString();
                }
                if (arrayReligion[i].trim().equals("sn")) {
                    religionText = new StringBuilder(religionText).append(arrayReligion.length - 1 == i ? " Sanskrit" : " Sanskrit :").toString();
                }
                if (arrayReligion[i].trim().equals("c")) {
                    religionText = new StringBuilder(religionText).append(arrayReligion.length - 1 == i ? " Christian" : " Christian :").toString();
                }
            }

            // If no code was recognised, the lowercased input is kept, so "x" returns "x".
            if (!religionText.isEmpty()) {
                religionVal = religionText;
            }
        } else {
            if (religionVal.trim().equals("m")) {
                religionVal = "Muslim";
            }
            if (religionVal.trim().equals("h")) {
                religionVal = "Hindu";
            }
            if (religionVal.trim().equals("s")) {
                religionVal = "Sikh";
            }
            if (religionVal.trim().equals("sn")) {
                religionVal = "Sanskrit";
            }
            if (religionVal.trim().equals("c")) {
                religionVal = "Christian";
            }
        }


        // The final trim drops the leading space that each appended word starts with.
        return religionVal.trim();
    }
}
