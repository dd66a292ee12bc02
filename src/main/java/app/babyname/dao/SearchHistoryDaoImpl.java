/*
 * Reads, adds and removes SearchHistory rows through a Room database. The constructor builds an
 * insertion adapter that writes all three columns and a deletion adapter keyed on SearchID. insert
 * and delete each wrap one adapter call in a transaction, while getAll maps every row of a query
 * into a new list. All three methods first check through assertNotMainThread that they are off the
 * main thread.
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

import com.sydetec.app.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the {@code SearchHistory} table.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database;
    // insertion and deletion for search history
    public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;
    public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;
    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // search history insertion
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key replaces the existing one.
                // nullif turns a SearchID of 0 into NULL, so a new entry gets a key chosen by
                // SQLite when SearchID is an integer primary key.
                return "INSERT OR REPLACE INTO `SearchHistory` (`SearchID`,`SearchDetails`,`CreatedOn`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement object, SearchHistory entity) {
                object.bindLong(1, entity.getSearchID());
                if (entity.getSearchDetails() == null) {
                    object.bindNull(2);
                } else {
                    object.bindString(2, entity.getSearchDetails());
                }
                object.bindLong(3, entity.getCreatedOn());
            }
        };
        // search history deletion
        this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                // Only SearchID is bound, so the entity's other fields play no part in which row
                // goes.
                return "DELETE FROM `SearchHistory` WHERE `SearchID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement object, SearchHistory entity) {
                object.bindLong(1, entity.getSearchID());
            }
        };
        new AtomicBoolean(false);
    }

    // Newest search first.
    @Override
    public List<SearchHistory> getAll() {
        // Rows with equal CreatedOn values come back in no set order.
        final String _sql = "SELECT * FROM SearchHistory ORDER BY CreatedOn DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of reading a wrong index.
            final int _cursorIndexOfSearchID = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchID");
            final int _cursorIndexOfSearchDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchDetails");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
            // The list is sized to the row count; an empty table yields an empty list, never null.
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistory _item = new SearchHistory();
                _item.setSearchID(_cursor.getInt(_cursorIndexOfSearchID));
                _item.setSearchDetails(_cursor.getString(_cursorIndexOfSearchDetails));
                _item.setCreatedOn(_cursor.getLong(_cursorIndexOfCreatedOn));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is returned only after the cursor is closed, on both the normal and
            // the exception path.
            _statement.release();
        }
    }

    @Override
    public void insert(SearchHistory searchHistory) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            __insertionAdapterOfSearchHistory.insert(searchHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(SearchHistory searchHistory) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // handle binds the entity's SearchID and runs the delete. If it throws, the
            // transaction is rolled back.
            __deletionAdapterOfSearchHistory.handle(searchHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
