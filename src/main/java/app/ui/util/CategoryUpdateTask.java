package app.ui.util;

import app.babyname.dao.CategoryDaoImpl;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

/**
 * Writes the given category back to the database; runs off the main thread because Room rejects
 * main-thread access by default.
 */
final class CategoryUpdateTask implements Runnable {

	private final Category category;

	CategoryUpdateTask(Category category) {
		this.category = category;
	}

	@Override
	public final void run() {
		final Category category = this.category;
		CategoryDaoImpl categoryDao = (CategoryDaoImpl) SydetecApp.database.getCategoryDao();
		categoryDao.update(category);
	}
}
