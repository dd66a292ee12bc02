/*
 * Saves a category's large image as a full-quality PNG in the app's external Pictures folder,
 * under a "cat_large_" name built by Utils.appendCategoryId. It then records the file path on the
 * category and saves the category on a new single-thread executor through CategoryRefreshTask.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.sydetec.app.model.Category;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

import app.util.Utils;

final class CategoryLargeImageSaver implements Runnable {

	private final Bitmap bitmap;
	private final Context context;
	private final Category category;

	CategoryLargeImageSaver(Context context, Category category, Bitmap bitmap) {
		this.context = context;
		this.category = category;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		StringBuilder dirPath = new StringBuilder().append(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).append("/cat_large_");
		String fileName = Utils.appendCategoryId(category, dirPath, ".png");
		File file = new File(fileName);
		FileOutputStream fos;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			// When compression fails, no path is recorded and no database update runs. An
			// IOException is only logged.
			if (!saved) {
				return;
			}
			category.setLocalLargeImagePath(file.getAbsolutePath());
			Executors.newSingleThreadExecutor().execute(new CategoryRefreshTask(category));
		} catch (IOException e) {
			Log.d("IOException", e.getLocalizedMessage());
		}
	}
}
