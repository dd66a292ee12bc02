package com.sydetec.app;

import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.model.Category;

import java.util.List;

import app.ui.CategoryCallback2;
import app.ui.CategoryCheckTask;

public class CategoryLoadTask extends AsyncTask<Void, Void, List<Category>> {
    public final MainActivity activity;

    public CategoryLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Category> doInBackground(Void... voids) {
        return SydetecApp.database.getCategoryDao().getCategories();
    }

    @Override
    protected void onPostExecute(List<Category> categories) {

        if (categories != null && categories.size() > 0) {
            Log.d("ELSE","INSIDE");
            Log.e(MainActivity.TAG, "onPostExecute: 326");
            new CategoryCheckTask(this).execute();
        } else {
            Log.d("IF","INSIDE");
            // load from api
            SydetecApp.apiService.getCategories().enqueue(new CategoryCallback2(this));
        }
    }
}
