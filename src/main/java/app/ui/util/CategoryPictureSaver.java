/*
 * Saves a category's image as a full-quality PNG in the app's external Pictures folder, under a
 * "cat_" name built by Utils.appendCategoryId. It then records the path as the category's local
 * drawable and saves the category on a new single-thread executor through CategoryUpdateTask.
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

final class CategoryPictureSaver implements Runnable {

	private final Bitmap bitmap;
	private final Context context;
	private final Category category;

	CategoryPictureSaver(Context context, Category category, Bitmap bitmap) {
		this.context = context;
		this.category = category;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		StringBuilder dirPath = new StringBuilder().append(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).append("/cat_");
		String fileName = Utils.appendCategoryId(category, dirPath, ".png");
		File file = new File(fileName);
		FileOutputStream fos;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			// When compression fails, no path is recorded and no update runs. An IOException is
			// only logged.
			if (!saved) {
				return;
			}
			category.setLocalDrawablePath(file.getAbsolutePath());
			Executors.newSingleThreadExecutor().execute(new CategoryUpdateTask(category));
		} catch (IOException e) {
			Log.d("IOException", e.getLocalizedMessage());
		}
	}
}
