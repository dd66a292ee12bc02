package app.babyname.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.sydetec.app.model.Category;
import java.util.List;

/**
 * Declares no methods. It is an empty type inside the dao package.
 */
public interface BabyNameDaoMarker {
    void insertAll(List<Category> data);

    List<Category> getAll(SupportSQLiteQuery query);

    List<Category> getByParentId(String parentID);

    Category getById(int id);

    Category getByCategoryCode(String categoryCode);

    int update(Category model);
}
