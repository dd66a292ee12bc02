package app.babyname.dao;

/**
 * DAO for the {@code UserFavCategory} table.
 */
public interface UserFavCategoryDao {

}
