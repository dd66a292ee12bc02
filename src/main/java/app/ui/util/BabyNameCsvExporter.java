/*
 * Writes a list of baby names to a timestamped, tab-separated CSV file under external storage's
 * Downloads/Sydetec folder, using the EasyCsv library to write the rows. exportCsv shows a
 * blocking progress dialog, builds a header row and one row per name, checks write permission,
 * then creates the file and pushes every row through an RxJava Observable into EasyCsv's row
 * observer. Each failure goes through one callback, which sets a shared flag that later picks the
 * final toast.
 */
package app.ui.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.Utils;
import io.reactivex.Observable;
import net.ozaydin.serkan.easy_csv.EasyCsv;
import net.ozaydin.serkan.easy_csv.FileCallback;

/**
 * Exports baby names as a CSV in the public Downloads area, under a Sydetec folder.
 */
public class BabyNameCsvExporter {

    private static String TAG = "j";

    /**
     * Returns before showing anything when the list is null or empty. All work, including the
     * dialog and the toast, runs on the calling thread, so call it from the UI thread.
     */
    public static void exportCsv(List<BabyName> categoryDataList) {

        // The dialog, the toast, the resources and the EasyCsv writer all use this shared
        // activity, so it must be set before an export starts.
        Activity activity = SydetecApp.homePage;

        if (categoryDataList == null || categoryDataList.size() <= 0)
            return;

        // It cannot be cancelled. The fail callback closes it, or the method closes it after the
        // toast.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Downloading CSV....");
        progressDialog.show();

        //Create folder in Sydetec directory
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Sydetec");
        if (!folder.exists()){
            folder.mkdir();
        }
        Date date = new Date();
        // The timestamp has one-second precision. Two exports in the same second get the same
        // name, and the second export overwrites the first file.
        String currentTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        String filePath = Environment.DIRECTORY_DOWNLOADS + File.separator + "Sydetec" + File.separator + "Sydetec_BabyNaems_" + currentTimeStamp;

        EasyCsv writer = new EasyCsv(activity);

        ArrayList<String> header = new ArrayList<>();
        // The separators are set below: a tab between fields and a newline at the end of each row,
        // which names and meanings do not hold.
        header.add("Name\tMeaning\tGender\tReligion\n");

        ArrayList<String> favouritesList = new ArrayList<>();
        // A null name, meaning or religion becomes a single space. Gender 1 maps to Boy, 2 to Girl
        // and 3 to Both, and any other value also falls back to Boy. Religion is lowercased and
        // trimmed before expansion, then trimmed again to drop the leading space that the
        // expansion adds.
        for (int i = 0; i < categoryDataList.size(); i++) {
            BabyName data = categoryDataList.get(i);
            favouritesList.add((data.getBabyName() != null ? data.getBabyName() : " ") + "\t" +
                    (data.getMeaning() != null ? data.getMeaning() : " ") + "\t" +
                    (data.getBabyGender() == 1 ? "Boy" : data.getBabyGender() == 2 ? "Girl" : data.getBabyGender() == 3 ? "Both" : "Boy") + "\t" + (data.getReligion() != null ? getFullFormOfReligion(data.getReligion().toLowerCase().trim()).trim() : " ") + "\n");
        }
        writer.separatorColumn = "\t";
        writer.separatorLine = "\n";
        final boolean[] failed = {false};
        // Logs the message, marks the export failed and closes the dialog. It does not stop the
        // method, so the steps after a failure still run.
        FileCallback failCallback = new FileCallback() {
            @Override
            public void onFail(String message) {
                Log.e(TAG, "onFail: " + message);
                failed[0] = true;
                progressDialog.dismiss();
            }
        };
        Activity activity1 = writer.activity;
        ArrayList<String> permissionsNeeded = new ArrayList<>();

        boolean permissionCheck = true;
        // Without the permission, nothing is written. The permission is requested with code 1000,
        // the failure is reported, and the user must start the export again after granting it.
        if (ContextCompat.checkSelfPermission(activity1.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissionCheck = false;
            ActivityCompat.requestPermissions(activity1, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1000);
        }

        if (permissionCheck) {
            String fileName = filePath.replace(" ", "_").replace(":", "_");
            // filePath starts with the Downloads folder name, so the file resolves under external
            // storage's Downloads/Sydetec.
            writer.file = new File(Environment.getExternalStorageDirectory() + File.separator + fileName + ".csv");
            // initialize FileOutputStream object
            writer.outputStream = null;
            try {
                // createNewFile returns false when the file already exists. That is not a failure,
                // because the exists check below decides whether writing goes ahead.
                writer.file.createNewFile();
            } catch (IOException e) {
                failCallback.onFail(e.getMessage());
            }

            List<String> dataHeader = EasyCsv.separatorReplace(writer.separatorColumn, writer.separatorLine, header);
            List<String> data = EasyCsv.separatorReplace(writer.separatorColumn, writer.separatorLine, favouritesList);

            File file = writer.file;
            ArrayList<String> list = new ArrayList<>();
            for (String row : dataHeader) {
                list.add(row);
            }
            for (String row : data) {
                list.add(row);
            }

            if (file.exists()) {
                try {
                    // If opening the stream fails, the callback records the failure and the rows
                    // are still handed to the observer.
                    writer.outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException fileNotFoundException) {
                    failCallback.onFail(fileNotFoundException.getMessage());
                }
                // emits every CSV row to the library's writer
                Observable<String> write = Observable.fromArray(list.toArray(new String[list.size() - 1]));
                // No scheduler is given, so subscribe emits every row synchronously here. Any
                // failure the observer reports through the callback is therefore already in the
                // flag when the toast is chosen.
                write.subscribe(new EasyCsv.RowObserver(writer.outputStream, failCallback));
            } else {
                failCallback.onFail("Couldn't create CSV file");
            }
            // The success toast is shown only when no step reported a failure.
            Toast.makeText(activity, activity.getResources().getString(failed[0] ? R.string.something_wrong : R.string.csv_stored), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {

            failCallback.onFail("Write Permission Error");
        }

    }

    /**
     * Expands comma-separated codes: m Muslim, h Hindu, s Sikh, sn Sanskrit, c Christian. Each
     * matched code adds its word with a leading space, plus " :" unless it is the last element.
     * For "m,h" this gives " Muslim :" and then " Muslim : Hindu", which the caller trims. Unknown
     * codes are skipped, and if none match, the input comes back unchanged.
     */
    private static String getFullFormOfReligion(String religionShortForm) {
        String religion = religionShortForm;

        String arr[] = religion.split(",");

        // split drops trailing empty strings, so the array is empty only for input made of commas
        // alone. Any other input, including an empty string, takes this branch.
        if (arr.length > 0) {
            // religions = "m,h";
            Log.e(TAG, "getFullFormOfReligion: " + "in if clause" + " : " + "array length : " + arr.length);
            String religions = "";
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].trim().equals("m")) {
                    religions = Utils.newStringBuilder(religions).append((arr.length - 1) == i ? " Muslim" : " Muslim :").toString();

                }
                if (arr[i].trim().equals("h")) {
                    religions = Utils.newStringBuilder(religions).append((arr.length - 1) == i ? " Hindu" : " Hindu :").toString();
                }

                if (arr[i].trim().equals("s")) {
                    religions = Utils.newStringBuilder(religions).append((arr.length - 1) == i ? " Sikh" : " Sikh :").toString();
                }

                if (arr[i].trim().equals("sn")) {
                    religions = Utils.newStringBuilder(religions).append((arr.length - 1) == i ? " Sanskrit" : " Sanskrit :").toString();
                }
                if (arr[i].trim().equals("c")) {
                    religions = Utils.newStringBuilder(religions).append((arr.length - 1) == i ? " Christian" : " Christian :").toString();
                }
            }
            if (!religions.isEmpty()) {
                religion = religions;
            }


        } else {
            if (religion.trim().equals("m")) {
                religion = "Muslim";
            }

            if (religion.trim().equals("h")) {
                religion = "Hindu";
            }


            if (religion.trim().equals("s")) {
                religion = "Sikh";
            }

            if (religion.trim().equals("sn")) {
                religion = "Sanskrit";
            }

            if (religion.trim().equals("c")) {
                religion = "Christian";
            }
            Log.e(TAG, "getFullFormOfReligion: " + "in end of else clause" + " : " + religion);
        }
        return religion;
    }
}
