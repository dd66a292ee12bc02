package app.babyname.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydetec.app.model.SearchHistory;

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
                // A SearchID of 0 becomes NULL, so a new id is assigned. OR REPLACE overwrites an
                // existing row with the same SearchID instead of failing.
                return "INSERT OR REPLACE INTO `SearchHistory` (`SearchID`,`SearchDetails`,`CreatedOn`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement object, SearchHistory entity) {
                object.bindLong(1, (long) entity.getSearchID());
                if (entity.getSearchDetails() == null) {
                    object.bindNull(2);
                } else {
                    object.bindString(2, entity.getSearchDetails());
                }
                // CreatedOn is bound as a plain long with no null branch, so the getter must not
                // return null.
                object.bindLong(3, entity.getCreatedOn());
            }
        };
        // search history deletion
        this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                // The row is matched by SearchID alone. The other fields of the passed entity are
                // ignored.
                return "DELETE FROM `SearchHistory` WHERE `SearchID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement object, SearchHistory entity) {
                object.bindLong(1, (long) entity.getSearchID());
            }
        };
        new AtomicBoolean(false);
    }

}
