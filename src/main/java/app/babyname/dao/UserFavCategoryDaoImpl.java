package app.babyname.dao;

import android.database.Cursor;

import com.sydetec.app.model.UserFavCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the {@code UserFavCategory} table.
 */
public final class UserFavCategoryDaoImpl implements UserFavCategoryDao {
    public final j.x.h database;
    /**
     * The update adapter shares the delete adapter's base type j.x.b. It is run the same way and
     * returns the count of affected rows.
     */
    public final j.x.c<UserFavCategory> favCategoryInsertionAdapter;
    public final j.x.b<UserFavCategory> favCategoryDeletionAdapter;
    public final j.x.b<UserFavCategory> favCategoryUpdateAdapter;
    public final j.x.m_2 deleteByUserIdStatement;

    public UserFavCategoryDaoImpl(j.x.h database) {
        this.database = database;


        // insertion of fav category
        this.favCategoryInsertionAdapter = new j.x.c<UserFavCategory>(database) {
            @Override
            public String c() {
                // A FavCategoryID of 0 gets a new row id. OR ABORT makes inserting an existing
                // FavCategoryID fail instead of overwriting that row.
                return "INSERT OR ABORT INTO `UserFavCategory` (`FavCategoryID`,`FavFolderId`,`Name`,`Description`,`Type`,`ColorID`,`CreatedOn`,`ModifiedOn`,`UserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(j.z.a.f statement, UserFavCategory entity) {
                statement.bindLong(1, (long) entity.getFavCategoryID());
                statement.bindLong(2, (long) entity.getFavFolderId());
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
                statement.bindLong(6, (long) entity.getColor());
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
                statement.bindLong(9, (long) entity.getUserId());
            }
        };
        // favcategory deletion
        this.favCategoryDeletionAdapter = new j.x.b<UserFavCategory>(database) {
            @Override
            public String c() {
                return "DELETE FROM `UserFavCategory` WHERE `FavCategoryID` = ?";
            }

            @Override
            public void e(j.z.a.f statement, UserFavCategory entity) {
                statement.bindLong(1, (long) entity.getFavCategoryID());
            }
        };
        // update of favourite category
        this.favCategoryUpdateAdapter = new j.x.b<UserFavCategory>(database) {
            @Override
            public String c() {
                // FavCategoryID is both set and matched, and both slots get the same value. The
                // row keeps its id and every other column is overwritten.
                return "UPDATE OR ABORT `UserFavCategory` SET `FavCategoryID` = ?,`FavFolderId` = ?,`Name` = ?,`Description` = ?,`Type` = ?,`ColorID` = ?,`CreatedOn` = ?,`ModifiedOn` = ?,`UserId` = ? WHERE `FavCategoryID` = ?";
            }

            @Override
            public void e(j.z.a.f statement, UserFavCategory entity) {
                statement.bindLong(1, (long) entity.getFavCategoryID());
                statement.bindLong(2, (long) entity.getFavFolderId());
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
                statement.bindLong(6, (long) entity.getColor());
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
                statement.bindLong(9, (long) entity.getUserId());
                // Bind index 10 fills the WHERE clause. It must be the same id as index 1, or a
                // different row would be rewritten.
                statement.bindLong(10, (long) entity.getFavCategoryID());
            }
        };
        // favcategory deletion by userId
        this.deleteByUserIdStatement = new j.x.m_2(database) {
            @Override
            public String c() {
                return "DELETE FROM UserFavCategory WHERE UserId = ?";
            }
        };
    }

    /**
     * Deletes every category the user owns in one statement, inside a transaction. A user with no
     * categories affects no rows.
     */
    public void deleteByUserId(int id) {
        this.database.b();
        // The deletion reuses one compiled statement, so id must be bound before the statement is
        // run.
        j.z.a.f stmt = this.deleteByUserIdStatement.a();
        stmt.bindLong(1, (long) id);
        this.database.c();
        try {
            stmt.executeUpdateDelete();
            this.database.j();
        } finally {
            this.database.f();
            // hand the shared statement back so it can be reused
            j.x.m_2 sharedStatement = this.deleteByUserIdStatement;
            // The lock flag is reset only when the shared statement instance was handed out.
            // Skipping this would make later calls build a new statement each time.
            if (stmt == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
        }
    }

    /**
     * Returns the user's categories that are not in any folder, which are those with FavFolderId
     * 0. Two names are left out, matched with NOT LIKE, so % and _ in them act as wildcards.
     * Neither name may be null, because bindString is called on both without a null check.
     */
    public List<UserFavCategory> getCategoriesWithoutFolder(int userId, String excludedName, String otherExcludedName) {
        // UserId is compared with LIKE. On an integer, this matches the same rows as an equality
        // test.
        j.x.j_2 _statement = j.x.j_2.g("SELECT * FROM UserFavCategory WHERE UserId LIKE ? AND FavFolderId = 0 AND Name NOT LIKE ? AND Name NOT LIKE ?", 3);
        _statement.bindLong(1, userId);
        _statement.bindString(2, excludedName);
        _statement.bindString(3, otherExcludedName);
        this.database.b();
        Cursor query = j.x.o.b.c(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = j.w.a.r(query, "FavCategoryID");
            int favFolderIdIndex = j.w.a.r(query, "FavFolderId");
            int nameIndex = j.w.a.r(query, "Name");
            int descriptionIndex = j.w.a.r(query, "Description");
            int typeIndex = j.w.a.r(query, "Type");
            int colorIndex = j.w.a.r(query, "ColorID");
            int createdOnIndex = j.w.a.r(query, "CreatedOn");
            int modifiedOnIndex = j.w.a.r(query, "ModifiedOn");
            int userIdIndex = j.w.a.r(query, "UserId");
            // The list is sized to the row count in advance. It is empty, not null, when nothing
            // matches.
            List<UserFavCategory> _result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserFavCategory category = new UserFavCategory();
                category.setFavCategoryID(query.getInt(favCategoryIdIndex));
                category.setFavFolderId(query.getInt(favFolderIdIndex));
                category.setName(query.getString(nameIndex));
                category.setDescription(query.getString(descriptionIndex));
                category.setType(query.getString(typeIndex));
                category.setColor(query.getInt(colorIndex));
                // A NULL timestamp column is kept as null, not turned into 0.
                category.setCreatedOn(query.isNull(createdOnIndex) ? null : Long.valueOf(query.getLong(createdOnIndex)));
                category.setModifiedOn(query.isNull(modifiedOnIndex) ? null : Long.valueOf(query.getLong(modifiedOnIndex)));
                category.setUserId(query.getInt(userIdIndex));
                _result.add(category);
            }
            return _result;
        } finally {
            query.close();
            _statement.h();
        }
    }

    /**
     * Returns null when no category has this id. LIMIT 1 stops the scan at the first match.
     */
    public UserFavCategory getCategoryById(int favCategoryId) {
        j.x.j_2 _statement = j.x.j_2.g("SELECT * FROM UserFavCategory WHERE favCategoryID = ? LIMIT 1", 1);
        _statement.bindLong(1, favCategoryId);
        this.database.b();
        UserFavCategory _result = null;
        Cursor query = j.x.o.b.c(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = j.w.a.r(query, "FavCategoryID");
            int favFolderIdIndex = j.w.a.r(query, "FavFolderId");
            int nameIndex = j.w.a.r(query, "Name");
            int descriptionIndex = j.w.a.r(query, "Description");
            int typeIndex = j.w.a.r(query, "Type");
            int colorIndex = j.w.a.r(query, "ColorID");
            int createdOnIndex = j.w.a.r(query, "CreatedOn");
            int modifiedOnIndex = j.w.a.r(query, "ModifiedOn");
            int userIdIndex = j.w.a.r(query, "UserId");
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
            _statement.h();
        }
    }

    /**
     * Type is matched with LIKE, so the match ignores ASCII case and treats % and _ as wildcards.
     * A null type is bound as NULL, and LIKE NULL matches no rows, so the result is an empty list.
     */
    public List<UserFavCategory> getCategoriesByType(String type, int userId) {
        j.x.j_2 _statement = j.x.j_2.g("SELECT * FROM UserFavCategory WHERE Type LIKE ? AND UserId = ?", 2);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        _statement.bindLong(2, userId);
        this.database.b();
        Cursor query = j.x.o.b.c(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = j.w.a.r(query, "FavCategoryID");
            int favFolderIdIndex = j.w.a.r(query, "FavFolderId");
            int nameIndex = j.w.a.r(query, "Name");
            int descriptionIndex = j.w.a.r(query, "Description");
            int typeIndex = j.w.a.r(query, "Type");
            int colorIndex = j.w.a.r(query, "ColorID");
            int createdOnIndex = j.w.a.r(query, "CreatedOn");
            int modifiedOnIndex = j.w.a.r(query, "ModifiedOn");
            int userIdIndex = j.w.a.r(query, "UserId");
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
            _statement.h();
        }
    }

    /**
     * Returns the first category that matches the user, name and type, or null. A null name or
     * type is bound as NULL, which matches nothing, so the method returns null.
     */
    public UserFavCategory getCategory(int userId, String name, String type) {
        j.x.j_2 _statement = j.x.j_2.g("SELECT * FROM UserFavCategory WHERE UserId LIKE ? AND Name LIKE ? AND Type LIKE ? LIMIT 1", 3);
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
        this.database.b();
        UserFavCategory _result = null;
        Cursor query = j.x.o.b.c(this.database, _statement, false, null);
        try {
            int favCategoryIdIndex = j.w.a.r(query, "FavCategoryID");
            int favFolderIdIndex = j.w.a.r(query, "FavFolderId");
            int nameIndex = j.w.a.r(query, "Name");
            int descriptionIndex = j.w.a.r(query, "Description");
            int typeIndex = j.w.a.r(query, "Type");
            int colorIndex = j.w.a.r(query, "ColorID");
            int createdOnIndex = j.w.a.r(query, "CreatedOn");
            int modifiedOnIndex = j.w.a.r(query, "ModifiedOn");
            int userIdIndex = j.w.a.r(query, "UserId");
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
            _statement.h();
        }
    }

    /**
     * Returns the new row id. A duplicate FavCategoryID aborts the insert and throws, and f()
     * still ends the transaction.
     */
    public long insertCategory(UserFavCategory category) {
        this.database.b();
        this.database.c();
        long rowId;
        try {
            rowId = this.favCategoryInsertionAdapter.h(category);
            this.database.j();
        } finally {
            this.database.f();
        }
        return rowId;
    }

    /**
     * Returns the number of rows updated, which is 0 when no row has the category's id.
     */
    public int updateCategory(UserFavCategory category) {
        this.database.b();
        this.database.c();
        int count;
        try {
            count = this.favCategoryUpdateAdapter.f(category) + 0;
            this.database.j();
        } finally {
            this.database.f();
        }
        return count;
    }

}
