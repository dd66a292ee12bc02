package app.babyname.dao;

import com.sydetec.app.model.SearchHistory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the {@code SearchHistory} table.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final j.x.h database;
    // insertion and deletion for search history
    public final j.x.c<SearchHistory> __insertionAdapterOfSearchHistory;
    public final j.x.b<SearchHistory> __deletionAdapterOfSearchHistory;
    public SearchHistoryDaoImpl(j.x.h database) {
        this.database = database;
        // search history insertion
        this.__insertionAdapterOfSearchHistory = new j.x.c<SearchHistory>(database) {
            @Override
            public String c() {
                // A SearchID of 0 becomes NULL, so a new id is assigned. OR REPLACE overwrites an
                // existing row with the same SearchID instead of failing.
                return "INSERT OR REPLACE INTO `SearchHistory` (`SearchID`,`SearchDetails`,`CreatedOn`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(j.z.a.f object, SearchHistory entity) {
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
        this.__deletionAdapterOfSearchHistory = new j.x.b<SearchHistory>(database) {
            @Override
            public String c() {
                // The row is matched by SearchID alone. The other fields of the passed entity are
                // ignored.
                return "DELETE FROM `SearchHistory` WHERE `SearchID` = ?";
            }

            @Override
            public void e(j.z.a.f object, SearchHistory entity) {
                object.bindLong(1, (long) entity.getSearchID());
            }
        };
        new AtomicBoolean(false);
    }

}
