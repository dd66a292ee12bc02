package app.babyname.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sydetec.app.model.UserFavourites;

import java.util.List;

/**
 * Room DAO over UserFavourites. Every query is scoped by UserId, so rows of other users are never
 * read or removed by these calls.
 */
@Dao
public interface FavouritesDao {

    // get the Favourites of a user for a name
    @Query("SELECT * FROM UserFavourites WHERE UserId = :userId AND NameID = :nameId")
    public abstract List<UserFavourites> getFavouritesByUserAndName(int userId, int nameId);

    // get the Favourites by category
    @Query("SELECT * FROM UserFavourites WHERE FavCategoryID like :categoryID AND UserId = :userId ORDER BY NameID ASC")
    public abstract List<UserFavourites> getFavouritesByCategory(int categoryID, int userId);

    // get one Favourite
    @Query("SELECT * FROM UserFavourites WHERE FavCategoryID like :categoryID AND UserId = :userId AND NameID = :nameId LIMIT 1")
    public abstract UserFavourites getFavourite(int categoryID, int userId, int nameId);

    // create a Favourite
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insert(UserFavourites UserFavourites);

    // update a Favourite
    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract int update(UserFavourites Favourite);

    // Delete the Favourites of a user
    @Query("DELETE FROM UserFavourites WHERE UserId = :userId")
    public abstract void deleteByUserId(int userId);

    // deleting favourites from UserFavourites table by its NameId and UserId
    @Query("DELETE FROM UserFavourites WHERE NameID = :nameId AND UserId = :userId")
    public abstract void deleteByNameAndUserId(int nameId, int userId);

    // deleting a favourite from one category by its NameId, FavCategoryID and UserId
    @Query("DELETE FROM UserFavourites WHERE NameID = :nameId AND FavCategoryID = :categoryID AND UserId = :userId")
    public abstract void deleteByNameCategoryAndUserId(int nameId, int categoryID, int userId);


}
