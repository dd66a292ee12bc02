package app.ui.util;

import app.babyname.dao.CategoryDaoImpl;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.Category;

/**
 * Persists a category after its large-image path changes; must run off the main thread for Room.
 */
final class CategoryRefreshTask implements Runnable {

	private final Category category;

	CategoryRefreshTask(Category category) {
		this.category = category;
	}

	@Override
	public final void run() {
		final Category category = this.category;
		CategoryDaoImpl categoryDao = (CategoryDaoImpl) SydetecApp.database.getCategoryDao();
		categoryDao.update(category);
	}
}
