/*
 * Declares the queries on Category rows. The two default methods build raw SQL and pass it through
 * getAll, so an implementation supplies only the abstract methods.
 */
package app.babyname.dao;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.sydetec.app.model.Category;
import java.util.List;

/**
 * DAO for the {@code Category} table, implemented by CategoryDaoImpl.
 */
public interface CategoryDao {
    void insertAll(List<Category> data);

    List<Category> getAll(SupportSQLiteQuery query);

    List<Category> getByParentId(String parentID);

    Category getById(int id);

    Category getByCategoryCode(String categoryCode);

    int update(Category model);

    default List<Category> getCategories() {
        return getAll(new SimpleSQLiteQuery("SELECT * FROM Category"));
    }

    default Category getCategoryByName(String name) {
        // The name is bound as an argument. When several active rows share it, the first row the
        // query yields is returned, and null when none match.
        List<Category> categories = getAll(new SimpleSQLiteQuery("SELECT * FROM Category WHERE Name = ? AND IsActive = 1", new Object[]{name}));
        return categories.isEmpty() ? null : categories.get(0);
    }
}
