/*
 * Stores, deletes and looks up User rows through a Room database. The constructor prepares an
 * insertion adapter that writes all ten columns and a deletion adapter keyed on the id column.
 * insertUser and deleteUser each run one adapter call inside a transaction and return what the
 * adapter reports. getUser reads at most one row, matched on the separate UserId column, so
 * deletion and lookup key on different columns.
 */
package app.babyname.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.sydetec.app.model.User;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the {@code User} table.
 */
public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<User> userInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter<User> userDeletionAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.userInsertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE drops any row that conflicts on a unique key and inserts this one.
                // nullif sends an id of 0 as NULL, so SQLite can choose the key when id is an
                // integer primary key.
                return "INSERT OR REPLACE INTO `User` (`id`,`UserId`,`UserName`,`UserEmail`,`UserContactNumber`,`Password`,`DeviceID`,`firstName`,`lastName`,`displayName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // Bind indexes follow the column list above: id, then UserId, then the eight text
                // columns, each sent as NULL when its getter returns null.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                if (entity.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserName());
                }
                if (entity.getUserEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserEmail());
                }
                if (entity.getMobileNo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMobileNo());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPassword());
                }
                if (entity.getDeviceID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDeviceID());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLastName());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDisplayName());
                }
            }
        };
        this.userDeletionAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                // Only the entity's id is bound, so a User read by getUser still carries the id
                // this delete needs.
                return "DELETE FROM `User` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Runs the insert in a transaction. The row id is returned only after setTransactionSuccessful() marks it successful,
     * and endTransaction() always ends the transaction, even when the insert throws.
     */
    public long insertUser(User user) {
        // Checks that it is off the main thread before any transaction starts.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long rowId;
        try {
            // insertAndReturnId returns the rowid of the row just written.
            rowId = this.userInsertionAdapter.insertAndReturnId(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Returns how many rows the delete removed, which is 0 when no row has the user's id.
     */
    public int deleteUser(User user) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        int count;
        try {
            count = this.userDeletionAdapter.handle(user) + 0;
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return count;
    }

    public User getUser(int userId) {
        // A pooled query with one argument. It matches on UserId, not on the id column the
        // adapters use.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE UserId = ?", 1);
        _statement.bindLong(1, userId);
        this.database.assertNotMainThread();
        User _result = null;
        Cursor query = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are resolved before moveToFirst, so a missing column throws even when no row
            // matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "UserId");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(query, "UserName");
            int userEmailIndex = CursorUtil.getColumnIndexOrThrow(query, "UserEmail");
            int mobileIndex = CursorUtil.getColumnIndexOrThrow(query, "UserContactNumber");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(query, "Password");
            int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "DeviceID");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(query, "firstName");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(query, "lastName");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(query, "displayName");
            // Only the first matching row is read; with no match the method returns null.
            if (query.moveToFirst()) {
                _result = new User();
                _result.setId(query.getInt(idIndex));
                _result.setUserId(query.getInt(userIdIndex));
                // Text columns that hold NULL come back as null from getString.
                _result.setUserName(query.getString(userNameIndex));
                _result.setUserEmail(query.getString(userEmailIndex));
                _result.setMobileNo(query.getString(mobileIndex));
                _result.setPassword(query.getString(passwordIndex));
                _result.setDeviceID(query.getString(deviceIdIndex));
                _result.setFirstName(query.getString(firstNameIndex));
                _result.setLastName(query.getString(lastNameIndex));
                _result.setDisplayName(query.getString(displayNameIndex));
            }
            return _result;
        } finally {
            query.close();
            // The pooled query goes back only after the cursor is closed, even when mapping
            // throws.
            _statement.release();
        }
    }
}
