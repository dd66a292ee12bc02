package app.ui;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import app.util.Utils;
import app.babyname.dao.CategoryDaoImpl;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.MainActivity;
import com.sydetec.app.model.Category;
import com.sydetec.app.response.CategoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores a delta of categories from the server, inserting new rows and updating existing ones.
 */
public class CategoryCallback implements Callback<CategoryResponse> {
    public final MainActivity activity;

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        if (response.isSuccessful()) {
            CategoryResponse categoryResponse = response.body();
            if (categoryResponse != null) {
                List<Category> categories = categoryResponse.getCategoryList();
                // An empty or null list leaves the saved delta date unchanged.
                if (categories != null && categories.size() > 0) {
                    // The first item's modifiedOn becomes the next delta date, formatted as
                    // yyyy-MM-dd in English; for example 1700000000000 ms gives 2023-11-14 in UTC.
                    // Only the first item is used, so the list order decides the date.
                    String lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(categories.get(0).getModifiedOn()));
                    // The date is saved before the database write, so a failed write is not
                    // fetched again on the next delta.
                    SharedPreferences.Editor editor = SydetecApp.session.prefs.edit();
                    editor.putString("last_category_delta_date", lastDate);
                    editor.apply();
                    List<Category> insertCategories = new ArrayList<>();
                    List<Category> updateCategories = new ArrayList<>();
                    new AsyncTask<Void, Void, Void>() {

                        @Override
                        public Void doInBackground(Void[] voids) {
                            for (Category category : categories) {
                                Category dbCategory = SydetecApp.database.getCategoryDao()
                                        .findById(category.getCategoryID());
                                // A row found with a non-negative id is treated as existing; the
                                // rest are inserted.
                                if (dbCategory != null && dbCategory.getCategoryID() >= 0) {
                                    updateCategories.add(category);
                                } else {
                                    insertCategories.add(category);
                                }
                            }
                            if (!insertCategories.isEmpty()) {
                                SydetecApp.database.getCategoryDao().insertAll(insertCategories);
                            }
                            if (!updateCategories.isEmpty()) {
                                // update the existing rows in one transaction
                                CategoryDaoImpl categoryDao = (CategoryDaoImpl) SydetecApp.database.getCategoryDao();
                                // The transaction is begun and committed, and the finally block
                                // ends it so a failed update rolls back.
                                categoryDao.database.assertNotMainThread();
                                categoryDao.database.beginTransaction();
                                try {
                                    categoryDao.__updateAdapterOfCategory.handleMultiple(updateCategories);
                                    categoryDao.database.setTransactionSuccessful();
                                } finally {
                                    categoryDao.database.endTransaction();
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            // Images load on the UI thread only after the rows are written.
                            UIUtility.loadCategoryImages(activity, categories);
                        }
                    }.execute();
                }
            }
        }
    }

    public CategoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        Log.d("FAILED", Utils.newStringBuilder("res:").append(t.getLocalizedMessage())
                .toString());
    }
}
