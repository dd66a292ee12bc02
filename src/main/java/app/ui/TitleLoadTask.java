/*
 * Works out the heading for a sub-category name list in the background and writes it into the
 * activity's name text view. It takes the first parent category in the activity's map, looks it up
 * by id, and reads the JSON additional info of its sub-categories. It then fills the "{category}"
 * and "{parentcategory}" placeholders of the name-list title template. Without a template, the
 * activity's current title is reused.
 */
package app.ui;

import android.os.AsyncTask;

import app.babyname.dao.CategoryDaoImpl;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.SubCategoryActivity;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.CategoryAdditionalInfo;

import java.util.Set;
import java.util.regex.Pattern;
import com.google.gson.Gson;

public class TitleLoadTask extends AsyncTask<Void, Void, Object> {

	public final SubCategoryActivity	activity;

	@Override
	public Object doInBackground(final Void... params) {
		Category parentCategory = null;
		Category category = null;
		CategoryAdditionalInfo info = null;
		if (activity.map != null && !activity.map.isEmpty()) {
			boolean addSubName = true;
			for (final String parentCategoryId : activity.map.keySet()) {
				// addSubName turns false after the first key, so only the first parent in the
				// map's iteration order is looked up; later keys are passed over.
				if (addSubName) {
					// Map keys are parent category ids stored as strings and parsed to int here; a
					// non-numeric key would throw NumberFormatException.
					parentCategory = ((CategoryDaoImpl) SydetecApp.database.getCategoryDao())
							.getById(Integer.parseInt(parentCategoryId));
					final Set<Category> subCategories = activity.map.get(parentCategoryId);
					// Each pass overwrites category and info, so the last sub-category in the
					// set's iteration order supplies both.
					for (final Category subCategory : subCategories) {
						category = subCategory;
						info = new Gson().fromJson(category.getCategoryAdditionalInfo(),
								CategoryAdditionalInfo.class);
					}
					addSubName = false;
				}
			}
		}
		// Info present but without a title template also falls through to the current activity
		// title.
		if (info != null && info.getNameListTitle() != null) {
			// Placeholders match in any case, and Pattern.quote keeps the braces literal. For
			// example, "Names for {Category}" with category X becomes "Names for X". A missing
			// category or parent is replaced with an empty string.
			return info.getNameListTitle()
					.replaceAll(new StringBuilder("(?i)").append(Pattern.quote("{category}"))
							.toString(), category != null ? category.getName() : "")
					.replaceAll(new StringBuilder("(?i)")
							.append(Pattern.quote("{parentcategory}")).toString()
							, parentCategory != null ? parentCategory.getName() : "");
		} else {
			// Without a title template the activity's current title is kept; a list opened with
			// no title has none yet.
			if (activity.getTitle() == null) {
				return "";
			}
			return activity.getTitle().toString();
		}
	}

	@Override
	public void onPostExecute(final Object result) {
		// The cast holds because doInBackground returns a String on every path.
		activity.nameTextView.setText((String) result);
	}

	public TitleLoadTask(final SubCategoryActivity activity) {
		this.activity = activity;
	}
}
