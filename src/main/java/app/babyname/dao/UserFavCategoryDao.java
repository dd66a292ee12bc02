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

    // The names the callers use.
    default UserFavCategory findFavCategory(int userId, String name, String type) {
        return getCategory(userId, name, type);
    }

    default UserFavCategory getFavCategory(int favCategoryId) {
        return getCategoryById(favCategoryId);
    }

    default long insertFavCategory(UserFavCategory category) {
        return insertCategory(category);
    }

    default long insert(UserFavCategory category) {
        return insertCategory(category);
    }

    default int updateFavCategory(UserFavCategory category) {
        return updateCategory(category);
    }

    default int update(UserFavCategory category) {
        return updateCategory(category);
    }

    default int deleteFavCategory(UserFavCategory category) {
        return delete(category);
    }

    default List<UserFavCategory> getFavCategoriesByType(String type, int userId) {
        return getCategoriesByType(type, userId);
    }

    default List<UserFavCategory> getFavCategories(String type, int userId) {
        return getCategoriesByType(type, userId);
    }

    default List<UserFavCategory> getRootCategoriesExcluding(int userId, String excludedName, String otherExcludedName) {
        return getCategoriesWithoutFolder(userId, excludedName, otherExcludedName);
    }

    default List<UserFavCategory> getCategoriesByNames(int userId, String excludedName, String otherExcludedName) {
        return getCategoriesWithoutFolder(userId, excludedName, otherExcludedName);
    }

    default List<UserFavCategory> getCategories(int userId, String excludedName, String otherExcludedName) {
        return getCategoriesWithoutFolder(userId, excludedName, otherExcludedName);
    }

    default void deleteAllForUser(int userId) {
        deleteByUserId(userId);
    }
}
