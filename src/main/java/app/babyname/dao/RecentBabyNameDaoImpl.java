/*
 * Writes, trims and counts rows of the RecentBabyName table through a Room database that the
 * caller passes in. The constructor compiles two reusable statements. One is an insertion adapter
 * that maps each entity field onto 26 bound columns; the other is a shared delete that drops the
 * row with the smallest id. insert and deleteOldest each run in their own transaction. Together
 * with getCount, each first checks through assertNotMainThread that it is off the main thread.
 */
package app.babyname.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydetec.app.model.RecentBabyName;

import app.ui.util.ListConverter;

/**
 * DAO for the {@code RecentBabyName} table.
 */
public final class RecentBabyNameDaoImpl implements RecentBabyNameDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecentBabyName> recentBabyNameInsertionAdapter;
    /**
     * Turns the category id list into one text value for column 18.
     */
    public final ListConverter categoryConverter = new ListConverter();
    public final SharedSQLiteStatement deleteOldestStatement;

    public RecentBabyNameDaoImpl(RoomDatabase database) {
        this.database = database;
        // recent name insertion
        this.recentBabyNameInsertionAdapter = new EntityInsertionAdapter<RecentBabyName>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a new entity lets SQLite choose the
                // key when id is an integer primary key. OR ABORT makes a clash on a unique key
                // throw instead of overwriting the row.
                return "INSERT OR ABORT INTO `RecentBabyName` (`id`,`NameID`,`Name`,`Meaning`,`Gender`,`Length`,`GodNameId`,`CreatedBy`,`CreatedOn`,`ModifiedOn`,`NoOfViews`,`NoOfFavourite`,`VariantNameId`,`Religion`,`Popularity`,`Down`,`VarientOf`,`NameCategoryIDs`,`RashiId`,`Numerology`,`NakshatraId`,`Metaphone1`,`metaphone2`,`IsFavourite`,`IsActive`,`ModifiedBy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentBabyName entity) {
                // Indexes follow the column order of the INSERT text above, so moving a column
                // there means renumbering every bind below.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getNameId());
                if (entity.getBabyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBabyName());
                }
                if (entity.getMeaning() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMeaning());
                }
                statement.bindLong(5, entity.getBabyGender());
                statement.bindLong(6, entity.getLength());
                if (entity.getGodNameId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGodNameId());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreatedBy());
                }
                // CreatedOn and ModifiedOn are boxed, so a missing timestamp is stored as NULL
                // rather than 0.
                if (entity.getCreatedOn() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getCreatedOn());
                }
                if (entity.getModifiedOn() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getModifiedOn());
                }
                statement.bindLong(11, entity.getNoOfViews());
                statement.bindLong(12, entity.getNoOfFavourite());
                statement.bindLong(13, entity.getVariantNameId());
                if (entity.getReligion() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getReligion());
                }
                statement.bindLong(15, entity.getPopularity());
                statement.bindLong(16, entity.getDown());
                if (entity.getVarientOf() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getVarientOf());
                }
                // The converter's result is bound as text, or as NULL when the converter returns
                // null.
                String categoryToString = categoryConverter.toCsv(entity.getNameCategoryIDs());
                if (categoryToString == null){
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, categoryToString);
                }
                statement.bindLong(19, entity.getRashiId());
                statement.bindLong(20, entity.getNumerology());
                statement.bindLong(21, entity.getNakshatraId());
                if (entity.getMetaphone1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getMetaphone1());
                }
                if (entity.getMetaphone2() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getMetaphone2());
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(24, entity.isFavourite() ? 1 : 0);
                statement.bindLong(25, entity.isActive() ? 1 : 0);
                if(entity.getModifiedBy() == null){
                    statement.bindNull(26);
                }else{
                    statement.bindString(26, entity.getModifiedBy());
                }
            }
        };
        // deletion of the oldest recent name
        this.deleteOldestStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery picks the single smallest id. With ids 3, 5 and 9 only row 3 goes,
                // and an empty table deletes nothing.
                return "DELETE FROM RecentBabyName WHERE id IN (SELECT id FROM RecentBabyName ORDER BY id ASC LIMIT 1)";
            }
        };
    }

    public void insert(RecentBabyName recentBabyName) {
        // If the insert throws, setTransactionSuccessful is never reached, so endTransaction rolls
        // the transaction back.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.recentBabyNameInsertionAdapter.insert(recentBabyName);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the row with the lowest id, if any.
     */
    public void deleteOldest() {
        this.database.assertNotMainThread();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is handed back even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteOldestStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOldestStatement.release(stmt);
        }
    }

    public int getCount() {
        // A pooled query with no arguments; the finally block releases it after closing the
        // cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RecentBabyName", 0);
        this.database.assertNotMainThread();
        Cursor query = DBUtil.query(this.database, _statement, false, null);
        try {
            // COUNT(*) yields one row even on an empty table; the 0 fallback covers a cursor with
            // no row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            _statement.release();
        }
    }
}
