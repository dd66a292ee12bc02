/*
 * Maps UserFavCategory rows to and from the database through Room. The constructor builds three
 * entity adapters (an insert, a delete by FavCategoryID and a full-row update) plus a shared
 * statement that deletes every row for one user. The four write methods each wrap one of these in
 * a transaction and return a row id or a count. The four read methods run pooled queries and copy
 * the columns into new UserFavCategory objects with the same mapping, keeping a stored NULL
 * timestamp as null. Every method first checks through assertNotMainThread that it is off the main
 * thread.
 */
package app.babyname.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.sydetec.app.model.UserFavCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the {@code UserFavCategory} table.
 */
public final class UserFavCategoryDaoImpl implements UserFavCategoryDao {
    public final RoomDatabase database;
    /**
     * The update adapter shares the delete adapter's base type EntityDeletionOrUpdateAdapter. It is run the same way and
     * returns the count of affected rows.
     */
    public final EntityInsertionAdapter<UserFavCategory> favCategoryInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserFavCategory> favCategoryDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserFavCategory> favCategoryUpdateAdapter;
    /**
     * Compiled once and reused. A caller must acquire it, bind the user id and release it when
     * done, as deleteByUserId does.
     */
    public final SharedSQLiteStatement deleteByUserIdStatement;

    public UserFavCategoryDaoImpl(RoomDatabase database) {
        this.database = database;


        // insertion of fav category
        this.favCategoryInsertionAdapter = new EntityInsertionAdapter<UserFavCategory>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert that clashes on a unique key throw rather than replace
                // the row. nullif sends a FavCategoryID of 0 as NULL, so SQLite can assign the key
                // when that column is an integer primary key.
                return "INSERT OR ABORT INTO `UserFavCategory` (`FavCategoryID`,`FavFolderId`,`Name`,`Description`,`Type`,`ColorID`,`CreatedOn`,`ModifiedOn`,`UserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFavCategory entity) {
                // Bind indexes follow the column list: the two ids first, then the three text
                // fields (NULL when null), then color, the two boxed timestamps and the user id.
                statement.bindLong(1, entity.getFavCategoryID());
                statement.bindLong(2, entity.getFavFolderId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                // The color value is stored in the ColorID column.
                statement.bindLong(6, entity.getColor());
                // A null timestamp is bound as NULL rather than 0, and the readers below turn NULL
                // back into null.
                if (entity.getCreatedOn() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getCreatedOn());
                }
                if (entity.getModifiedOn() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getModifiedOn());
                }
                // UserId is bound last, matching the final column of the insert.
                statement.bindLong(9, entity.getUserId());
            }
        };
        // favcategory deletion
        this.favCategoryDeletionAdapter = new EntityDeletionOrUpdateAdapter<UserFavCategory>(database) {
            @Override
            public String createQuery() {
                // Only FavCategoryID is bound, so the rest of the passed entity plays no part in
                // which row goes.
                return "DELETE FROM `UserFavCategory` WHERE `FavCategoryID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFavCategory entity) {
                statement.bindLong(1, entity.getFavCategoryID());
            }
        };
        // update of favourite category
        this.favCategoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserFavCategory>(database) {
            @Override
            public String createQuery() {
                // Writes all nine columns of the row whose FavCategoryID matches. OR ABORT throws
                // on a constraint clash instead of skipping the row.
                return "UPDATE OR ABORT `UserFavCategory` SET `FavCategoryID` = ?,`FavFolderId` = ?,`Name` = ?,`Description` = ?,`Type` = ?,`ColorID` = ?,`CreatedOn` = ?,`ModifiedOn` = ?,`UserId` = ? WHERE `FavCategoryID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFavCategory entity) {
                statement.bindLong(1, entity.getFavCategoryID());
                statement.bindLong(2, entity.getFavFolderId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                statement.bindLong(6, entity.getColor());
                if (entity.getCreatedOn() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getCreatedOn());
                }
                if (entity.getModifiedOn() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getModifiedOn());
                }
                statement.bindLong(9, entity.getUserId());
                // The tenth argument is the WHERE key and carries the same FavCategoryID as the
                // first, so the key is rewritten with its own value. For example, an entity with
                // FavCategoryID 7 updates only row 7.
                statement.bindLong(10, entity.getFavCategoryID());
            }
        };
        // favcategory deletion by userId
        this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every favourite category of one user; when the user has none, nothing is
                // deleted.
                return "DELETE FROM UserFavCategory WHERE UserId = ?";
            }
        };
    }

    /**
     * Deletes all categories of one user in one transaction.
     */
    public void deleteByUserId(int id) {
        this.database.assertNotMainThread();
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally after the transaction ends, even if the delete throws.
        SupportSQLiteStatement stmt = this.deleteByUserIdStatement.acquire();
        stmt.bindLong(1, id);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // hand the shared statement back so it can be reused
            SharedSQLiteStatement sharedStatement = this.deleteByUserIdStatement;
            sharedStatement.release(stmt);
        }
    }

    /**
     * Returns the user's categories that sit in no folder and whose names match neither excluded
     * pattern.
     */
    public List<UserFavCategory> getCategoriesWithoutFolder(int userId, String excludedName, String otherExcludedName) {
        // In SQLite, LIKE compares as text, ignores ASCII case and treats % and _ in a bound value
        // as wildcards, so the excluded names act as patterns. For example, excluding "fav%" also
        // drops "Favourites". FavFolderId = 0 keeps only categories outside any folder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavCategory WHERE UserId LIKE ? AND FavFolderId = 0 AND Name NOT LIKE ? AND Name NOT LIKE ?", 3);
        _statement.bindLong(1, userId);
        _statement.bindString(2, excludedName);
        _statement.bindString(3, otherExcludedName);
        this.database.assertNotMainThread();
        Cursor query = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are resolved by name before reading; a missing column throws rather
            // than reading the wrong slot.
            int favCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavCategoryID");
            int favFolderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavFolderId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "Name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "Description");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "Type");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(query, "ColorID");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(query, "CreatedOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(query, "ModifiedOn");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "UserId");
            // The list is sized from the cursor's row count; no match gives an empty list.
            List<UserFavCategory> _result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserFavCategory category = new UserFavCategory();
                category.setFavCategoryID(query.getInt(favCategoryIdIndex));
                category.setFavFolderId(query.getInt(favFolderIdIndex));
                category.setName(query.getString(nameIndex));
                // getString gives null for a NULL text column.
                category.setDescription(query.getString(descriptionIndex));
                category.setType(query.getString(typeIndex));
                // ColorID is read into the color field, mirroring how the adapters bind getColor.
                category.setColor(query.getInt(colorIndex));
                // The isNull check keeps a stored NULL timestamp as null; reading with getLong
                // alone would give a number instead.
                category.setCreatedOn(query.isNull(createdOnIndex) ? null : Long.valueOf(query.getLong(createdOnIndex)));
                category.setModifiedOn(query.isNull(modifiedOnIndex) ? null : Long.valueOf(query.getLong(modifiedOnIndex)));
                category.setUserId(query.getInt(userIdIndex));
                _result.add(category);
            }
            return _result;
        } finally {
            query.close();
            // The pooled query is handed back only after the cursor is closed.
            _statement.release();
        }
    }

    public UserFavCategory getCategoryById(int favCategoryId) {
        // SQLite matches column names without regard to case, so favCategoryID here names the
        // FavCategoryID column. LIMIT 1 keeps at most one row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavCategory WHERE favCategoryID = ? LIMIT 1", 1);
        _statement.bindLong(1, favCategoryId);
        this.database.assertNotMainThread();
        UserFavCategory _result = null;
        Cursor query = DBUtil.query(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavCategoryID");
            int favFolderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavFolderId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "Name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "Description");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "Type");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(query, "ColorID");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(query, "CreatedOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(query, "ModifiedOn");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "UserId");
            // When no row matches, the result stays null.
            if (query.moveToFirst()) {
                _result = new UserFavCategory();
                _result.setFavCategoryID(query.getInt(favCategoryIdIndex));
                _result.setFavFolderId(query.getInt(favFolderIdIndex));
                _result.setName(query.getString(nameIndex));
                _result.setDescription(query.getString(descriptionIndex));
                _result.setType(query.getString(typeIndex));
                _result.setColor(query.getInt(colorIndex));
                _result.setCreatedOn(query.isNull(createdOnIndex) ? null : Long.valueOf(query.getLong(createdOnIndex)));
                _result.setModifiedOn(query.isNull(modifiedOnIndex) ? null : Long.valueOf(query.getLong(modifiedOnIndex)));
                _result.setUserId(query.getInt(userIdIndex));
            }
            return _result;
        } finally {
            query.close();
            _statement.release();
        }
    }

    /**
     * Returns every category of the given type for one user.
     */
    public List<UserFavCategory> getCategoriesByType(String type, int userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavCategory WHERE Type LIKE ? AND UserId = ?", 2);
        // A null type binds NULL, and LIKE against NULL is never true, so the result is then an
        // empty list. A non-null type acts as a case-insensitive pattern, as in
        // getCategoriesWithoutFolder.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // UserId is compared with = here, unlike the LIKE used on it in getCategory and
        // getCategoriesWithoutFolder.
        _statement.bindLong(2, userId);
        this.database.assertNotMainThread();
        Cursor query = DBUtil.query(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavCategoryID");
            int favFolderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavFolderId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "Name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "Description");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "Type");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(query, "ColorID");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(query, "CreatedOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(query, "ModifiedOn");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "UserId");
            List<UserFavCategory> _result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserFavCategory category = new UserFavCategory();
                category.setFavCategoryID(query.getInt(favCategoryIdIndex));
                category.setFavFolderId(query.getInt(favFolderIdIndex));
                category.setName(query.getString(nameIndex));
                category.setDescription(query.getString(descriptionIndex));
                category.setType(query.getString(typeIndex));
                category.setColor(query.getInt(colorIndex));
                category.setCreatedOn(query.isNull(createdOnIndex) ? null : Long.valueOf(query.getLong(createdOnIndex)));
                category.setModifiedOn(query.isNull(modifiedOnIndex) ? null : Long.valueOf(query.getLong(modifiedOnIndex)));
                category.setUserId(query.getInt(userIdIndex));
                _result.add(category);
            }
            return _result;
        } finally {
            query.close();
            _statement.release();
        }
    }

    public UserFavCategory getCategory(int userId, String name, String type) {
        // All three conditions use LIKE, so name and type match without regard to ASCII case. A
        // null name or type binds NULL, so no row can match and null is returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserFavCategory WHERE UserId LIKE ? AND Name LIKE ? AND Type LIKE ? LIMIT 1", 3);
        _statement.bindLong(1, userId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        if (type == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, type);
        }
        this.database.assertNotMainThread();
        UserFavCategory _result = null;
        Cursor query = DBUtil.query(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavCategoryID");
            int favFolderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "FavFolderId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "Name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "Description");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "Type");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(query, "ColorID");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(query, "CreatedOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(query, "ModifiedOn");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "UserId");
            // Only the first row is mapped; LIMIT 1 means at most one is fetched.
            if (query.moveToFirst()) {
                _result = new UserFavCategory();
                _result.setFavCategoryID(query.getInt(favCategoryIdIndex));
                _result.setFavFolderId(query.getInt(favFolderIdIndex));
                _result.setName(query.getString(nameIndex));
                _result.setDescription(query.getString(descriptionIndex));
                _result.setType(query.getString(typeIndex));
                _result.setColor(query.getInt(colorIndex));
                _result.setCreatedOn(query.isNull(createdOnIndex) ? null : Long.valueOf(query.getLong(createdOnIndex)));
                _result.setModifiedOn(query.isNull(modifiedOnIndex) ? null : Long.valueOf(query.getLong(modifiedOnIndex)));
                _result.setUserId(query.getInt(userIdIndex));
            }
            return _result;
        } finally {
            query.close();
            // The pooled query returns to the pool only after the cursor is closed, even when
            // mapping throws.
            _statement.release();
        }
    }

    /**
     * Returns the new row id. A duplicate FavCategoryID aborts the insert and throws, and endTransaction()
     * still ends the transaction.
     */
    public long insertCategory(UserFavCategory category) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long rowId;
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the insert back.
            rowId = this.favCategoryInsertionAdapter.insertAndReturnId(category);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Returns the number of rows updated, which is 0 when no row has the entity's FavCategoryID.
     */
    public int updateCategory(UserFavCategory category) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        int count;
        try {
            // handle binds the entity, runs the UPDATE and returns the rows changed; an exception
            // skips setTransactionSuccessful, so endTransaction rolls back.
            count = this.favCategoryUpdateAdapter.handle(category) + 0;
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return count;
    }

    /**
     * Returns the number of rows deleted; the category's favourites go with it (ON DELETE CASCADE).
     */
    @Override
    public int delete(UserFavCategory category) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        int count;
        try {
            // handle binds only FavCategoryID and returns 0 when no row has that id.
            count = this.favCategoryDeletionAdapter.handle(category);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return count;
    }
}
