package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import k.f.b.m.k0;
import k.f.c.f.c;
import k.f.c.f.i_2;
import k.f.c.f.j_2;
import k.f.c.l.t_2;
import k.f.c.l.x;
import com.squareup.picasso.Target;

public class PdfExporter {
    public static final String TAG = "n";

    /**
     * Returns false for a null or empty list and for any exception. Returns true only after the
     * document has been closed.
     */
    public static boolean createPdf(List<BabyName> babyNames, String listName) {
        if (babyNames != null && babyNames.size() > 0) {

            final List<Target> pendingImageTasks = UIUtility.pendingImageTasks;
            String FILE = Environment.getExternalStorageDirectory().toString()
                    + File.separator + Environment.DIRECTORY_DOWNLOADS
                    + new Random().nextInt(100000);

            try {

                File diskDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "Cradle");
                File myFile;
                if (!diskDir.exists()) {
                    diskDir.mkdir();
                }
                // The file name has one-second resolution, so two exports within the same second
                // resolve to the same path.
                Date date = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String fileName = formatter.format(date);
                myFile = new File(diskDir + File.separator + "Cradle_BabyNames_" + fileName + ".pdf");

                k.f.b.m.n_2 pdfDocument = new k.f.b.m.n_2(new k0(myFile.getAbsolutePath()));
                pdfDocument.b = k.f.b.k.d.f;
                k.f.c.a document = new k.f.c.a(pdfDocument);
                Map<Integer, String> mapRel = new HashMap<>();

                List<Object> religionList = new ArrayList<>();

                try {
                    // The raw resource is looked up by name at runtime. If the logo cannot be
                    // loaded or added, the error is logged and the PDF is still produced without
                    // it.
                    Bitmap bm = BitmapFactory.decodeStream(SydetecApp.appContext.getResources().openRawResource(
                            SydetecApp.appContext.getResources().getIdentifier("sydetec",
                                    "raw", SydetecApp.appContext.getPackageName())));

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    k.f.a.e.e i = k.f.a.e.f.a(stream.toByteArray());

                    k.f.c.f.h image = new k.f.c.f.h(i);
                    document.e.add(image);
                    document.l0(image);
                    if (document.c_3) {
                        document.e.remove(document.e.size() - 1);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "something went wrong in adding image : " + e.getMessage());
                }

                //Add Header
                i_2 header = new i_2(listName);
                header.k(24, x.b(22.0F));
                header.k(70, t_2.LEFT);
                header.i0();
                header.k(43, x.b(20.0F));
                header.k(46, x.b(20.0F));
                document.j0(header);

                // Four columns. The four header cells and the four values added per row must stay
                // in the same order, or values land under the wrong heading.
                j_2 table = new j_2(4);

                c cell = new c();
                i_2 nameParagraph = new i_2("Name");
                nameParagraph.i0();
                cell.d.add(nameParagraph);
                table.n0(cell);

                c cell_1_2 = new c();
                i_2 nameParagraph_1_2 = new i_2("Meaning");
                nameParagraph_1_2.i0();
                cell_1_2.d.add(nameParagraph_1_2);
                table.n0(cell_1_2);

                c cell_2 = new c();
                i_2 nameParagraph_2 = new i_2("Gender");
                nameParagraph_2.i0();
                cell_2.d.add(nameParagraph_2);
                table.n0(cell_2);

                c cell_3 = new c();
                i_2 nameParagraph_3 = new i_2("Religion");
                nameParagraph_3.i0();
                cell_3.d.add(nameParagraph_3);
                table.n0(cell_3);

                for (BabyName name : babyNames) {

                    // A blank placeholder keeps the cell count per row at four when a field is
                    // null.
                    String nameVal = " ";
                    if (name.getBabyName() != null) {
                        nameVal = name.getBabyName();
                    }
                    table.o0(nameVal);

                    String meaningVal = " ";
                    if (name.getMeaning() != null) {
                        meaningVal = name.getMeaning();
                    }
                    table.o0(meaningVal);

                    // A null gender is treated as 1. Codes other than 1, 2 and 3 also fall through
                    // to "Boy".
                    Integer genderVal = 1;
                    if (name.getBabyGender() != null) {
                        genderVal = name.getBabyGender();
                    }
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

                    table.o0(genderString);


                    // A null religion makes formatReligion throw. The outer catch then aborts the
                    // whole export and returns false.
                    String religion = name.getReligion();
                    //separate religion in case of comma separated.
                    table.o0(formatReligion(religion));

                }
                document.j0(table);

                i_2 footer = new i_2("Visit us at : https://www.cradle.example \n Play store : https://play.google.com/store/apps/details?id=com.example.cradle");
                footer.k(70, t_2.CENTER);
                document.j0(footer);
                document.close();

            } catch (FileNotFoundException fnf) {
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
     * Lowercases the input, trims it, splits it on commas and maps each known code to a label,
     * joined by " : ". For example, "h, m" becomes "Hindu : Muslim". Unknown codes are skipped. If
     * no code is recognised, the lowercased, trimmed input is returned. A null argument throws.
     */
    public static String formatReligion(String religion) {
        String religionVal = religion.toLowerCase().trim();
        String[] arrayReligion = religionVal.split(",");
        // split yields an empty array only when the input consists solely of commas.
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


        return religionVal.trim();
    }
}
