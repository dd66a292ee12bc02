package app.babyname.dao;

/**
 * Declares no methods.
 */
public interface CategoryDao extends FavouritesDao {

}
