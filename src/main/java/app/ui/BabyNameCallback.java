package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MainActivity;
import com.sydetec.app.response.BabyNameResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.babyname.dao.BabyNameDaoImpl;
import app.ui.util.AppPrefs;
import app.ui.util.UIUtility;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the downloaded baby names, then opens the start screen.
 */
public class BabyNameCallback implements Callback<BabyNameResponse> {
    public final MainStartupTask parent;

    @Override
    public void onResponse(Call<BabyNameResponse> call, Response<BabyNameResponse> response) {
        String str = MainActivity.TAG;
        Log.e(MainActivity.TAG, "onResponse: getbabyname response");
        if (response != null) {
            // A failure, empty body or empty name list shows an error, but only while the activity is still alive,
            // to avoid showing a dialog on a finishing window.
            if (!response.isSuccessful() || response.body() == null || response.body().getBabyNameList() == null || response.body().getBabyNameList().isEmpty()) {
                if (!this.parent.activity.isFinishing()) {
                    UIUtility.showErrorDialog(this.parent.activity);
                }
                return;
            }
            final List babyNameList = response.body().getBabyNameList();
            if (babyNameList != null && babyNameList.size() > 0) {
                AppPrefs appPrefs = SydetecApp.session;
                // The delta date is saved before the insert finishes, so a failed insert will not
                // be fetched again. Locale.ENGLISH keeps the digits ASCII.
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                SharedPreferences.Editor edit = appPrefs.prefs.edit();
                edit.putString("last_baby_name_delta_date", format);
                edit.apply();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voidArr) {
                        ((BabyNameDaoImpl) SydetecApp.database.getBabyNameDao()).insertAll(babyNameList);
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void voidR) {
                        BabyNameCallback.this.parent.activity.openStartScreen();
                    }
                }.execute(new Void[0]);
            }
        }
    }

    @Override
    public void onFailure(Call<BabyNameResponse> call, Throwable th) {
        // Network failure shows the exception message in a dialog with one Ok button.
        if (!this.parent.activity.isFinishing()) {
            new AlertDialog.Builder(this.parent.activity).setTitle("Problem").setMessage(th.getMessage()).setNeutralButton("Ok", NameSuggestionCancelListener.instance).show();
        }
    }

    public BabyNameCallback(MainStartupTask mainStartupTask) {
        this.parent = mainStartupTask;
    }
}
