package app.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import app.util.Utils;
import app.babyname.dao.BabyNameDaoImpl;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MainActivity;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.response.BabyNameResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/* Delta update */
public class BabyNameCallback2 implements Callback<BabyNameResponse> {

    /**
     * The activity argument is ignored.
     */
    public BabyNameCallback2(MainActivity a) {

    }

    @Override
    public void onResponse(Call<BabyNameResponse> call, Response<BabyNameResponse> response) {
        if (response.isSuccessful()) {
            BabyNameResponse babyNameResponse = response.body();
            if (babyNameResponse != null) {
                List<BabyName> list = babyNameResponse.getBabyNameList();
                // An empty or null list leaves the saved delta date unchanged.
                if (list != null && list.size() > 0) {
                    // The first item's modifiedOn becomes the next delta date, formatted as
                    // yyyy-MM-dd; for example 1700000000000 ms gives 2023-11-14 in UTC.
                    String lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(list.get(0).getModifiedOn()));
                    // The date is saved before the rows are written.
                    SharedPreferences.Editor editor = SydetecApp.session.prefs.edit();
                    editor.putString("last_baby_name_delta_date", lastDate);
                    editor.apply();
                    final List<BabyName> insertNames = new ArrayList<>();
                    final List<BabyName> updateNames = new ArrayList<>();
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        public Void doInBackground(Void[] voids) {
                            for (BabyName name : list) {
                                BabyName dbName = SydetecApp.database.getBabyNameDao()
                                        .findById(name.getNameId());
                                // A row found with a non-negative id is updated; the others are
                                // inserted.
                                if (dbName != null && dbName.getNameId() >= 0) {
                                    updateNames.add(name);
                                } else {
                                    insertNames.add(name);
                                }
                            }
                            if (!insertNames.isEmpty()) {
                                SydetecApp.database.getBabyNameDao().insertAll(insertNames);
                            }
                            if (!updateNames.isEmpty()) {
                                // update the existing rows in one transaction
                                BabyNameDaoImpl babyNameDao = (BabyNameDaoImpl) SydetecApp.database.getBabyNameDao();
                                // The updates are committed only if all succeed; the finally block
                                // always ends the transaction.
                                babyNameDao.__db.assertNotMainThread();
                                babyNameDao.__db.beginTransaction();
                                try {
                                    babyNameDao.__updateAdapterOfBabyName.handleMultiple(updateNames);
                                    babyNameDao.__db.setTransactionSuccessful();
                                } finally {
                                    babyNameDao.__db.endTransaction();
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                        }
                    }.execute();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BabyNameResponse> call, Throwable t) {
        Log.d("FAILED", Utils.newStringBuilder("res:").append(t.getLocalizedMessage())
                .toString());
    }
}
