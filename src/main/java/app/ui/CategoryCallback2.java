package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.CategoryLoadTask;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.MainActivity;
import com.sydetec.app.model.Category;
import com.sydetec.app.response.CategoryResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.babyname.dao.CategoryDaoImpl;
import app.ui.util.AppPrefs;
import app.ui.util.UIUtility;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the category fetch; onResponse handles a response and onFailure handles a
 * transport failure.
 */
public class CategoryCallback2 implements Callback<CategoryResponse> {

    public final CategoryLoadTask host;
    public CategoryCallback2(CategoryLoadTask host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        if(response != null) {
            Log.e(MainActivity.TAG, "onResponse: fetchData()");
            // Only a successful response with a non-empty category list is stored; an empty list
            // does nothing and shows no dialog.
            if (response.isSuccessful()) {
                CategoryResponse categories = response.body();
                if(categories != null) {
                    List<Category> categoryList = categories.getCategoryList();
                    if (categoryList != null && categoryList.size() > 0) {
                        AppPrefs prefs = SydetecApp.session;

                        // The delta date is saved as yyyy-MM-dd in an English locale, so the
                        // stored string does not depend on the device language.
                        String currentDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.putString("last_category_delta_date", currentDateString);
                        editor.apply();

                        // Database insert and image loading run off the main thread, and the
                        // baby-names load starts only after both finish.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                ((CategoryDaoImpl) SydetecApp.database.getCategoryDao()).insertAll(categoryList);
                                UIUtility.loadCategoryImages(host.activity, categoryList);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                MainActivity activity = host.activity;
                                Log.e(MainActivity.TAG, "getBabyNames: starting AsyncTask");
                                new MainStartupTask(activity).execute();
                            }
                        }.execute();
                    }

                } else
                    putErrorDialog(response.message());

            } else {
                // An unsuccessful response shows the server's error text in a non-cancelable
                // dialog.
                putErrorDialog(response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        Log.d("FAILED", "res:" + t.getLocalizedMessage());
        // Dialogs are skipped while the activity is finishing, since the window would be going
        // away.
        if (!host.activity.isFinishing()) {
            UIUtility.showErrorDialog(host.activity);
        }
    }

    private void putErrorDialog(String message) {
        if (!host.activity.isFinishing()) {
            new AlertDialog.Builder(host.activity)
                    .setTitle("Problem")
                    .setMessage((message != null && !message.trim().isEmpty()) ? message : "Something is not right!")
                    .setCancelable(false)
                    .setNeutralButton("Ok", new ExitDialogListener(this))
                    .show();
        }
    }

}
