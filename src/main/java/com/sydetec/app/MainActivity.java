/*
 * Launch screen that starts the app's startup sync and then decides where the user goes. onCreate
 * requests the app config. On a first load it clears the cache directory; otherwise a background
 * task starts the category and baby-name delta requests and resends the offline favourites and
 * deleted names. A user id of zero or less leads to a network check and an automatic sign-up
 * before the storage permissions are checked; a logged-in user goes straight to that check and
 * keeps the launching intent's data as sharedLink. Granted permissions, or the answer to request
 * code 3, run loadCategories, which starts CategoryLoadTask.
 */
package com.sydetec.app;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.UserFavourites;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.ui.CategoryDeltaCallback;
import app.ui.BabyNameDeltaCallback;
import app.ui.util.UIUtility;
import app.ui.util.LoginResponseCallback;
import app.ui.util.NoOpSyncCallback;
import app.ui.util.AppConfigCallback;
import com.google.firebase.FirebaseApp;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = MainActivity.class.getSimpleName();

    public AppCompatTextView tagLine;

    List<RandomName> randomNamesWithFilters = new LinkedList<>();

    /** A shared list's link the app was opened with; the favourites tab of the home screen maps it. */
    public Uri sharedLink;

    /**
     * A first load opens FirstSettingsActivity with no flags or data. Any other load opens
     * HomePageActivity in a new task and passes sharedLink, which is null unless onCreate took the
     * logged-in branch.
     */
    public final void openStartScreen() {
        Intent intent;
        if (SydetecApp.session.isFirstTimeLoad()) {
            intent = new Intent(MainActivity.this, FirstSettingsActivity.class);
        } else {
            intent = new Intent(MainActivity.this, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);// FLAG_ACTIVITY_CLEAR_TASK clears all opened activities, so no finishAffinity is needed
            intent.setData(sharedLink);
        }
        startActivity(intent);
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving
     * later siblings and the directory itself. A null path, or one that is neither a file nor a
     * directory, returns false. For a directory holding files a and b, it deletes a, then b, then
     * the directory.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteRecursively(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FirebaseApp.initializeApp(this);

        if (getActionBar() != null) {
            getActionBar().hide();
        }
        tagLine = findViewById(R.id.txtAppTagLine);

        Log.e("onResponse", "onResponse: calling api");
        // The config request is asynchronous; its result is handled only by AppConfigCallback.
        SydetecApp.apiService.getAppConfig().enqueue(new AppConfigCallback());
        // On a first load the cache is cleared, and no delta sync or offline resend runs.
        if (SydetecApp.session.isFirstTimeLoad()) {
            // Any exception thrown while clearing is logged and swallowed, so startup continues.
            try {
                deleteRecursively(MainActivity.this.getCacheDir());
            } catch (Exception e) {
                Log.d("MainActivity", "Cleaning Cache Exception");
            }
        } else {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    SydetecApp.apiService.getCategoriesDelta(SydetecApp.session.getLastCategoryDeltaDate()).enqueue(new CategoryDeltaCallback(MainActivity.this));
                    SydetecApp.apiService.getBabyNamesDelta(SydetecApp.session.getLastBabyNameDeltaDate()).enqueue(new BabyNameDeltaCallback(MainActivity.this));
                    List<UserFavourites> offlineFavourites = SydetecApp.session.getOfflineFavourites();
                    Iterator<UserFavourites> iterator;
                    UserFavourites userFavourites;
                    List<UserFavourites> favs;
                    // drop each offline favourite from the stored list, then send it to the server
                    for (UserFavourites offlineFavourite : offlineFavourites) {
                        favs = SydetecApp.session.getOfflineFavourites();
                        iterator = favs.iterator();
                        while (iterator.hasNext()) {
                            userFavourites = iterator.next();
                            if (userFavourites.getNameID() == offlineFavourite.getNameID() && userFavourites.getUserId() == offlineFavourite.getUserId() && userFavourites.getFavCategoryID() == offlineFavourite.getFavCategoryID()) {
                                iterator.remove();
                            }
                        }
                        SydetecApp.session.saveOfflineFavourites(favs);
                        UIUtility.postUserFavourite(offlineFavourite);
                    }

                    // drop the stored deleted names before sending them; a failed send stores them again
                    List<BabyName> deletedNames = SydetecApp.session.getOfflineDeletedNames();
                    SydetecApp.session.saveOfflineDeletedNames(new ArrayList<>());
                    UIUtility.saveFavouriteNames(deletedNames, new NoOpSyncCallback());

                    UIUtility.downloadUserFavourites();
                    return null;
                }
            }.execute();
        }

        // The tagline is taken from the session at this moment.
        tagLine.setText(SydetecApp.session.getAppTaglineName());
        // A user id of zero or less means no user is logged in.
        if (SydetecApp.session.getLoggedInUserId() <= 0) {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    // The connectivity check runs in doInBackground, so it stays off the main
                    // thread.
                    return UIUtility.isInternetAvailable();
                }

                @Override
                protected void onPostExecute(Boolean isInternetAvailable) {
                    if (isInternetAvailable) {
                        // The device id is used as user name and device id, and its MD5 hash as
                        // the password. The storage check runs right after the request is
                        // enqueued, without waiting for the sign-up response.
                        String deviceId = SydetecApp.session.getUniqueID();

                        SignUpUser user = new SignUpUser();
                        user.setUserName(deviceId);
                        user.setDeviceID(deviceId);
                        user.setPassword(UIUtility.md5(deviceId));
                        user.setRegisteredFrom("App-Auto");
                        SydetecApp.apiService.createUser(user).enqueue(new LoginResponseCallback(deviceId));
                        checkStoragePermissions();
                    } else {
                        // Without a network, checkStoragePermissions is not called here, so
                        // categories are not loaded from this path. The dialog is shown only while
                        // the activity is not finishing.
                        if (!isFinishing()) {
                            UIUtility.showNetworkDialog(MainActivity.this);
                        }
                    }
                }
            }.execute();
        } else {
            // Only this branch stores the intent's data Uri as sharedLink, which openStartScreen
            // later passes on.
            checkStoragePermissions();
            Intent intent =getIntent();
            String intentType= intent.getAction();
            Uri uri = intent.getData();
            sharedLink = uri;
        }
    }

    /**
     * Reached from checkStoragePermissions or from the answer to permission request code 3.
     */
    public void loadCategories() {

        Log.e(TAG, "onResponse: calling AsyncTask");
        new CategoryLoadTask(MainActivity.this).execute();
    }



    /**
     * Returns true when categories start loading at once. It returns false when it asks for both
     * permissions with request code 3; loading then continues in onRequestPermissionsResult.
     */
    public boolean checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                loadCategories();
                return true;
            } else {
                Log.v(TAG, "Permission is revoked1");
                ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted1");
            loadCategories();
            return true;
        }
    }

    public void goToNavigation(View view) {
        openStartScreen();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 only logs. Code 3 checks only the first result and loads categories whether it
        // was granted or not, so grantResults [DENIED, DENIED] still calls loadCategories.
        if (requestCode == 2) {
            Log.d(TAG, "External storage2");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            }
        } else if (requestCode == 3) {
            Log.d(TAG, "External storage1");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            }
            loadCategories();
        }
    }




}
