/*
 * Declares the lookups, inserts, updates and deletes on UserFavCategory rows, filtered by user,
 * name, type and folder. Write calls return either an affected-row count or a new row id.
 */
package app.babyname.dao;

import com.sydetec.app.model.UserFavCategory;
import java.util.List;

/**
 * DAO for the {@code UserFavCategory} table.
 */
public interface UserFavCategoryDao {
    void deleteByUserId(int id);

    List<UserFavCategory> getCategoriesWithoutFolder(int userId, String excludedName, String otherExcludedName);

    UserFavCategory getCategoryById(int favCategoryId);

    List<UserFavCategory> getCategoriesByType(String type, int userId);

    UserFavCategory getCategory(int userId, String name, String type);

    long insertCategory(UserFavCategory category);

    int updateCategory(UserFavCategory category);

    int delete(UserFavCategory category);
}
