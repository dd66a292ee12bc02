/*
 * Reads and writes UserFavourites rows through Room. The constructor builds one insert adapter,
 * one update adapter and three delete statements on the given database. Reads are mapped into
 * objects by query(), and deletes bind their arguments in delete(). Insert, update and delete each
 * run inside a transaction. Every public method asserts it is off the main thread, so callers must
 * run it from a background thread such as an AsyncTask.
 */
package app.babyname.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of {@link FavouritesDao} over the {@code UserFavourites} table, in the form
 * of the other DAO implementations.
 */
public final class FavouritesDaoImpl implements FavouritesDao {
    /**
     * Every statement below is compiled against this database, and every transaction begins and
     * ends on it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<UserFavourites> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<UserFavourites> updateAdapter;

    public final SharedSQLiteStatement deleteByUserIdStatement;

    public final SharedSQLiteStatement deleteByNameAndUserIdStatement;

    public final SharedSQLiteStatement deleteByNameCategoryAndUserIdStatement;

    public FavouritesDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR ABORT makes a constraint violation abort the statement and throw. nullif(?, 0) turns
        // a FavouriteID of 0 into NULL, so an entity whose id was never set is not inserted with
        // an explicit 0 key.
        this.insertionAdapter = new EntityInsertionAdapter<UserFavourites>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `UserFavourites` (`FavouriteID`,`FavCategoryID`,`NameID`,`CreatedOn`,`UserId`,`AdditionalInfo`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFavourites entity) {
                bindFavourite(statement, entity);
            }
        };
        // Binds the six column values, then the entity's own FavouriteID again as the WHERE value,
        // so the row is matched by its current id; an id that matches no row updates nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserFavourites>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `UserFavourites` SET `FavouriteID` = ?,`FavCategoryID` = ?,`NameID` = ?,`CreatedOn` = ?,`UserId` = ?,`AdditionalInfo` = ? WHERE `FavouriteID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFavourites entity) {
                bindFavourite(statement, entity);
                statement.bindLong(7, entity.getFavouriteID());
            }
        };
        // Shared statements are compiled once and handed out by acquire(), so delete() must
        // release each one it takes.
        this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserFavourites WHERE UserId = ?";
            }
        };
        this.deleteByNameAndUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserFavourites WHERE NameID = ? AND UserId = ?";
            }
        };
        this.deleteByNameCategoryAndUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserFavourites WHERE NameID = ? AND FavCategoryID = ? AND UserId = ?";
            }
        };
    }

    /**
     * Positions 1 to 6 follow the column order written in both the INSERT and the UPDATE, so those
     * column lists must stay in step with this method. A null AdditionalInfo goes through
     * bindNull, since bindString needs a non-null string.
     */
    private static void bindFavourite(SupportSQLiteStatement statement, UserFavourites entity) {
        statement.bindLong(1, entity.getFavouriteID());
        statement.bindLong(2, entity.getFavCategoryID());
        statement.bindLong(3, entity.getNameID());
        statement.bindLong(4, entity.getCreatedOn());
        statement.bindLong(5, entity.getUserId());
        if (entity.getAdditionalInfo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getAdditionalInfo());
        }
    }

    @Override
    public List<UserFavourites> getFavouritesByUserAndName(int userId, int nameId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavourites WHERE UserId = ? AND NameID = ?", 2);
        statement.bindLong(1, userId);
        statement.bindLong(2, nameId);
        return query(statement);
    }

    @Override
    public List<UserFavourites> getFavouritesByCategory(int categoryID, int userId) {
        // LIKE with a bound integer and no wildcard compares the text forms, so category 3 matches
        // only 3, not 13.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavourites WHERE FavCategoryID like ? AND UserId = ? ORDER BY NameID ASC", 2);
        statement.bindLong(1, categoryID);
        statement.bindLong(2, userId);
        return query(statement);
    }

    @Override
    public UserFavourites getFavourite(int categoryID, int userId, int nameId) {
        // At most one row is read; an empty result becomes null at the return below, so callers
        // must test for null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavourites WHERE FavCategoryID like ? AND UserId = ? AND NameID = ? LIMIT 1", 3);
        statement.bindLong(1, categoryID);
        statement.bindLong(2, userId);
        statement.bindLong(3, nameId);
        List<UserFavourites> result = query(statement);
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Maps each row into a new UserFavourites. Columns are found by name, so SELECT * may return
     * them in any order, but a missing column makes getColumnIndexOrThrow throw before any row is
     * read. An empty result gives an empty list.
     */
    private List<UserFavourites> query(RoomSQLiteQuery statement) {
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int favouriteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FavouriteID");
            int favCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FavCategoryID");
            int nameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NameID");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UserId");
            int additionalInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AdditionalInfo");
            List<UserFavourites> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserFavourites item = new UserFavourites();
                item.setFavouriteID(cursor.getInt(favouriteIdIndex));
                item.setFavCategoryID(cursor.getInt(favCategoryIdIndex));
                item.setNameID(cursor.getInt(nameIdIndex));
                item.setCreatedOn(cursor.getLong(createdOnIndex));
                item.setUserId(cursor.getInt(userIdIndex));
                item.setAdditionalInfo(cursor.getString(additionalInfoIndex));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public long insert(UserFavourites favourite) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long rowId = insertionAdapter.insertAndReturnId(favourite);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(UserFavourites favourite) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // handle returns how many rows changed, which is 0 when no row has this FavouriteID.
            int count = updateAdapter.handle(favourite);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByUserId(int userId) {
        delete(deleteByUserIdStatement, userId);
    }

    @Override
    public void deleteByNameAndUserId(int nameId, int userId) {
        delete(deleteByNameAndUserIdStatement, nameId, userId);
    }

    @Override
    public void deleteByNameCategoryAndUserId(int nameId, int categoryID, int userId) {
        delete(deleteByNameCategoryAndUserIdStatement, nameId, categoryID, userId);
    }

    /**
     * Binds args to placeholders 1, 2, 3 in the order given, so callers must pass them in
     * placeholder order: deleteByNameCategoryAndUserId(5, 2, 9) binds NameID 5, FavCategoryID 2
     * and UserId 9.
     */
    private void delete(SharedSQLiteStatement shared, long... args) {
        database.assertNotMainThread();
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing in finally returns the statement even after a failure, so the next delete
            // of the same kind can acquire it.
            shared.release(statement);
        }
    }
}
