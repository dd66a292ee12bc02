package app.babyname.dao;

import com.sydetec.app.model.UserFavourites;

/**
 * The favourites DAO as the database hands it out, implemented by FavouritesDaoImpl.
 */
public interface CategoryDao extends FavouritesDao {
    // The names the callers use for the FavouritesDao methods.
    default long insertFavourite(UserFavourites favourite) {
        return insert(favourite);
    }

    default void removeFavourite(int nameId, int userId) {
        deleteByNameAndUserId(nameId, userId);
    }

    default void deleteAllForUser(int userId) {
        deleteByUserId(userId);
    }
}
