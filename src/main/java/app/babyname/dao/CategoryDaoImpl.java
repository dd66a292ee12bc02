/*
 * Reads and writes rows of the Category table through a Room database, mapping each of the 22
 * columns named here to and from a Category object. The constructor builds two statement adapters:
 * an INSERT OR REPLACE adapter used by insertAll, and an UPDATE OR ABORT adapter keyed on
 * CategoryID used by update. Both turn the list-valued fields into text with the shared
 * ListConverter. The read methods run SQL through DBUtil.query, walk the Cursor, and rebuild
 * Category objects, turning integer flags back into booleans and text back into lists with the
 * same converter. Each method that runs SQL first asserts it is off the main thread, and it closes
 * its cursor and releases any pooled statement in a finally block.
 */
package app.babyname.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.sydetec.app.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.util.ListConverter;

/**
 * One instance holds a single converter and two adapters that are reused on every call. Room's
 * adapters reuse one compiled statement each rather than compiling SQL per call.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Every query and transaction in this class runs on this database. Both adapters are built on
     * it, so their writes join the transactions that insertAll and update open here.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor. insertAll hands it a whole list, and it binds and executes
     * its INSERT OR REPLACE statement once for each element.
     */
    public final EntityInsertionAdapter< Category> insertAdapter;

    /**
     * Field initializers run before the constructor body, so this converter already exists when
     * the anonymous adapters below capture it. The two adapters and every read path share this one
     * instance for the ParentID, Region, Religion and Gender columns.
     */
    public final ListConverter converter = new ListConverter();

    /**
     * Runs no SQL itself. Each adapter's createQuery only supplies a text template, which Room
     * compiles when that adapter is first used.
     */
    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Category>
                (database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a new row which collides with a stored one on a primary or
                // unique key replaces it instead of failing. Re-inserting an existing category
                // therefore overwrites it. The 22 placeholders are filled by bind in the order the
                // columns are listed.
                return "INSERT OR REPLACE INTO `Category` (`CategoryID`,`ParentID`,`IsSuggested`,`IsTrending`,`Name`,`Details`,`ImagePath`,`Region`,`CategoryCode`,`Religion`,`LocalDrawablePath`,`SingleSelectionMode`,`Gender`,`Sequence`,`IsActive`,`CreatedOn`,`CreatedBy`,`ModifiedOn`,`ModifiedBy`,`AdditionalInfo`,`LargeImagePath`,`LocalLargeImagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 22 in exactly the order of the column list in createQuery.
            // Moving a column in the SQL without moving its bind call would store values in the
            // wrong columns without any error.
            @Override
            public void bind(SupportSQLiteStatement f,
                          Category object) {
                f.bindLong(1, object.getCategoryID());
                // A list field becomes one text value through the converter. When the converter
                // yields null, the column gets SQL NULL, because Android's bindString rejects a
                // null argument.
                final String _tmp1 = converter.toCsv(object.getParentID());
                if (_tmp1 == null) {
                    f.bindNull(2);
                } else {
                    f.bindString(2, _tmp1);
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0. The read paths turn
                // them back by testing for a non-zero value.
                _tmp = object.isSuggested() ? 1 : 0;
                f.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = object.isTrending() ? 1 : 0;
                f.bindLong(4, _tmp_1);
                // Nullable text is tested first, so a missing name is stored as SQL NULL instead
                // of reaching bindString.
                if (object.getName() == null) {
                    f.bindNull(5);
                } else {
                    f.bindString(5, object.getName());
                }
                if (object.getSubCategoryDetails() == null) {
                    f.bindNull(6);
                } else {
                    f.bindString(6, object.getSubCategoryDetails());
                }
                if (object.getSubcategoryImagePath() == null) {
                    f.bindNull(7);
                } else {
                    f.bindString(7, object.getSubcategoryImagePath());
                }
                // Region, Religion and Gender follow the same rule as ParentID: the list is
                // converted to text, and a null conversion is stored as NULL.
                final String _tmp_2 = converter.toCsv(object.getRegionIDs());
                if (_tmp_2 == null) {
                    f.bindNull(8);
                } else {
                    f.bindString(8, _tmp_2);
                }
                if (object.getCategoryCode() == null) {
                    f.bindNull(9);
                } else {
                    f.bindString(9, object.getCategoryCode());
                }
                final String _tmp_3 = converter.toCsv(object.getReligionIDs());
                if (_tmp_3 == null) {
                    f.bindNull(10);
                } else {
                    f.bindString(10, _tmp_3);
                }
                if (object.getLocalDrawablePath() == null) {
                    f.bindNull(11);
                } else {
                    f.bindString(11, object.getLocalDrawablePath());
                }
                final int _tmp_4;
                _tmp_4 = object.isSingleSelecteionMode() ? 1 : 0;
                f.bindLong(12, _tmp_4);
                final String _tmp_5 = converter.toCsv(object.getGenderIDs());
                if (_tmp_5 == null) {
                    f.bindNull(13);
                } else {
                    f.bindString(13, _tmp_5);
                }
                // Sequence is bound as text, not as a number. getByParentId allows for this by
                // ordering on the text's length before its value.
                if (object.getSequence() == null) {
                    f.bindNull(14);
                } else {
                    f.bindString(14, object.getSequence());
                }
                final int _tmp_6;
                _tmp_6 = object.isActive() ? 1 : 0;
                f.bindLong(15, _tmp_6);
                // CreatedOn is a boxed Long. The null test keeps a missing time as NULL rather
                // than 0, and it avoids the NullPointerException that unboxing a null into
                // bindLong would throw.
                if (object.getCreatedOn() == null) {
                    f.bindNull(16);
                } else {
                    f.bindLong(16, object.getCreatedOn());
                }
                if (object.getCreatedBy() == null) {
                    f.bindNull(17);
                } else {
                    f.bindString(17, object.getCreatedBy());
                }
                // ModifiedOn is guarded the same way as CreatedOn, for the same unboxing reason.
                if (object.getModifiedOn() == null) {
                    f.bindNull(18);
                } else {
                    f.bindLong(18, object.getModifiedOn());
                }
                if (object.getModifiedBy() == null) {
                    f.bindNull(19);
                } else {
                    f.bindString(19, object.getModifiedBy());
                }
                if (object.getCategoryAdditionalInfo() == null) {
                    f.bindNull(20);
                } else {
                    f.bindString(20, object.getCategoryAdditionalInfo());
                }
                if (object.getLargeImagePath() == null) {
                    f.bindNull(21);
                } else {
                    f.bindString(21, object.getLargeImagePath());
                }
                if (object.getLocalLargeImagePath() == null) {
                    f.bindNull(22);
                } else {
                    f.bindString(22, object.getLocalLargeImagePath());
                }
            }
        };
        new AtomicBoolean(false);
        // Built on the same database, so the handle call in update runs inside the transaction
        // that update opens.
        this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>
                (database) {
            @Override
            public String createQuery() {
                // Under OR ABORT, a constraint failure undoes this statement's changes and throws,
                // and update lets that exception escape. The 23rd placeholder, in the WHERE
                // clause, picks the row to change. A model whose CategoryID matches no row changes
                // nothing.
                return "UPDATE OR ABORT `Category` SET `CategoryID` = ?,`ParentID` = ?,`IsSuggested` = ?,`IsTrending` = ?,`Name` = ?,`Details` = ?,`ImagePath` = ?,`Region` = ?,`CategoryCode` = ?,`Religion` = ?,`LocalDrawablePath` = ?,`SingleSelectionMode` = ?,`Gender` = ?,`Sequence` = ?,`IsActive` = ?,`CreatedOn` = ?,`CreatedBy` = ?,`ModifiedOn` = ?,`ModifiedBy` = ?,`AdditionalInfo` = ?,`LargeImagePath` = ?,`LocalLargeImagePath` = ? WHERE `CategoryID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement f,
                          Category object) {
                // Placeholders 1 to 22 mirror the insert adapter's bind exactly. A column added to
                // one adapter has to be added to the other at the same position, or the two writes
                // will disagree.
                f.bindLong(1, object.getCategoryID());
                final String _tmp1 = converter.toCsv(object.getParentID());
                if (_tmp1 == null) {
                    f.bindNull(2);
                } else {
                    f.bindString(2, _tmp1);
                }
                final int _tmp;
                _tmp = object.isSuggested() ? 1 : 0;
                f.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = object.isTrending() ? 1 : 0;
                f.bindLong(4, _tmp_1);
                if (object.getName() == null) {
                    f.bindNull(5);
                } else {
                    f.bindString(5, object.getName());
                }
                if (object.getSubCategoryDetails() == null) {
                    f.bindNull(6);
                } else {
                    f.bindString(6, object.getSubCategoryDetails());
                }
                if (object.getSubcategoryImagePath() == null) {
                    f.bindNull(7);
                } else {
                    f.bindString(7, object.getSubcategoryImagePath());
                }
                final String _tmp_2 = converter.toCsv(object.getRegionIDs());
                if (_tmp_2 == null) {
                    f.bindNull(8);
                } else {
                    f.bindString(8, _tmp_2);
                }
                if (object.getCategoryCode() == null) {
                    f.bindNull(9);
                } else {
                    f.bindString(9, object.getCategoryCode());
                }
                final String _tmp_3 = converter.toCsv(object.getReligionIDs());
                if (_tmp_3 == null) {
                    f.bindNull(10);
                } else {
                    f.bindString(10, _tmp_3);
                }
                if (object.getLocalDrawablePath() == null) {
                    f.bindNull(11);
                } else {
                    f.bindString(11, object.getLocalDrawablePath());
                }
                final int _tmp_4;
                _tmp_4 = object.isSingleSelecteionMode() ? 1 : 0;
                f.bindLong(12, _tmp_4);
                final String _tmp_5 = converter.toCsv(object.getGenderIDs());
                if (_tmp_5 == null) {
                    f.bindNull(13);
                } else {
                    f.bindString(13, _tmp_5);
                }
                if (object.getSequence() == null) {
                    f.bindNull(14);
                } else {
                    f.bindString(14, object.getSequence());
                }
                final int _tmp_6;
                _tmp_6 = object.isActive() ? 1 : 0;
                f.bindLong(15, _tmp_6);
                if (object.getCreatedOn() == null) {
                    f.bindNull(16);
                } else {
                    f.bindLong(16, object.getCreatedOn());
                }
                if (object.getCreatedBy() == null) {
                    f.bindNull(17);
                } else {
                    f.bindString(17, object.getCreatedBy());
                }
                if (object.getModifiedOn() == null) {
                    f.bindNull(18);
                } else {
                    f.bindLong(18, object.getModifiedOn());
                }
                if (object.getModifiedBy() == null) {
                    f.bindNull(19);
                } else {
                    f.bindString(19, object.getModifiedBy());
                }
                if (object.getCategoryAdditionalInfo() == null) {
                    f.bindNull(20);
                } else {
                    f.bindString(20, object.getCategoryAdditionalInfo());
                }
                if (object.getLargeImagePath() == null) {
                    f.bindNull(21);
                } else {
                    f.bindString(21, object.getLargeImagePath());
                }
                if (object.getLocalLargeImagePath() == null) {
                    f.bindNull(22);
                } else {
                    f.bindString(22, object.getLocalLargeImagePath());
                }
                // The WHERE key takes the same CategoryID that position 1 writes. For a model with
                // id 12, the statement reads SET CategoryID = 12 ... WHERE CategoryID = 12. The
                // row is found by its current id and keeps that id, so this path cannot move a
                // category to a new id.
                f.bindLong(23, object.getCategoryID());
            }
        };
    }

    /**
     * Declared after the constructor but assigned inside it. Java allows a final field to be set
     * in the constructor wherever the field is declared.
     */
    public final EntityDeletionOrUpdateAdapter< Category> __updateAdapterOfCategory;


    /**
     * Writes all the given categories in one transaction. setTransactionSuccessful() is reached only if insert(data) returns
     * without throwing.
     */
    @Override
    public void insertAll(List<Category> data) {
        // Room throws IllegalStateException here on the main thread, unless the database was built
        // to allow main-thread queries. Because the check runs before beginTransaction, that
        // failure never leaves a transaction open.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Room binds and executes the shared statement once for each element, in list order.
            // Because of OR REPLACE, two entries with the same key in one list leave the later one
            // stored. An empty list runs no statement and commits an empty transaction. If any
            // element throws, the rows this call already wrote are rolled back when the
            // transaction ends.
            insertAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction() is in a finally block, so it runs even when the insert throws. This keeps every
            // beginTransaction() call paired with an endTransaction() call.
            database.endTransaction();
        }
    }


    /**
     * Runs a query that the caller builds and maps every row through readCategory, which skips
     * columns the cursor lacks. The query may therefore select any subset of Category's columns.
     * The caller keeps ownership of the query object: only the cursor is closed here. A query with
     * no rows yields an empty list, not null.
     */
    @Override
    public List<Category> getAll(SupportSQLiteQuery query) {
        database.assertNotMainThread();
        // With maybeCopy false, Room returns the live cursor instead of first copying it into
        // memory. The null cancellation signal means this query cannot be cancelled.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sized to the row count, so the list does not have to grow inside the loop.
            final List<Category> result = new ArrayList<Category>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Category item = readCategory(cursor);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }


    /**
     * Returns the active rows whose ParentID text matches the argument, sorted by Sequence. Unlike
     * the single-row finders, it returns a list, which is empty when nothing matches.
     */
    public List<Category> getByParentId(String parentID) {
        // LIKE treats the argument as a pattern. Without % or _, it matches only when the whole
        // stored ParentID text equals it, ignoring ASCII letter case; a caller who adds % can
        // match part of the stored text. The ORDER BY puts NULL sequences last, then shorter text
        // before longer, then alphabetical order. For "10", "2", NULL and "1" the result is "1",
        // "2", "10", NULL, which equals numeric order for digit strings without leading zeros.
        final String _sql = "SELECT * from Category WHERE ParentID LIKE ? and IsActive = 1 ORDER BY CASE WHEN Sequence IS NULL THEN 1 ELSE 0 END, length(Sequence), Sequence ASC";
        // Borrows a pooled statement with room for one argument. It has to be released so it can
        // go back to the pool, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null parentID binds SQL NULL. Since ParentID LIKE NULL is never true, such a call
        // returns an empty list.
        if (parentID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentID);
        }

        // Same main-thread check as the write methods; here it runs before any query is sent.
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks a named column, whereas readCategory
            // just skips it.
            final int categoryIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int parentIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentID");
            final int isSuggestedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsSuggested");
            final int isTrendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsTrending");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int subCategoryDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Details");
            final int subCategoryImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ImagePath");
            final int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Region");
            final int categoryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryCode");
            final int religionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Religion");
            final int localDrawablePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LocalDrawablePath");
            final int singleSelectionModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SingleSelectionMode");
            final int genderIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Gender");
            final int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Sequence");
            final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            final int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
            final int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedBy");
            final int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedOn");
            final int modifiedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedBy");
            final int additionalInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AdditionalInfo");
            final int largeImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LargeImagePath");
            final int extraLargeLocalImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LocalLargeImagePath");
            // Sized to the row count so adding rows never grows the list.
            final List<Category> result = new ArrayList<Category>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Category item;
                item = new Category();
                final int _tmpCategoryID;
                _tmpCategoryID = cursor.getInt(categoryIDIndex);
                item.setCategoryID(_tmpCategoryID);
                final String _tmpParentID;
                _tmpParentID = cursor.getString(parentIDIndex);
                // ParentID text is turned back into a list by the same converter that wrote it.
                // toCsv and fromCsv have to stay inverse to each other, or a round trip through
                // the table changes the list.
                item.setParentID(converter.fromCsv(_tmpParentID));
                final boolean _tmpIsSuggested;
                // Any non-zero integer reads as true, so a stored 2 still means true. Only 0 reads
                // as false.
                _tmpIsSuggested = cursor.getInt(isSuggestedIndex) != 0;
                item.setSuggested(_tmpIsSuggested);
                final boolean _tmpIsTrending;
                _tmpIsTrending = cursor.getInt(isTrendingIndex) != 0;
                item.setTrending(_tmpIsTrending);
                final String _tmpName;
                _tmpName = cursor.getString(nameIndex);
                item.setName(_tmpName);
                final String _tmpSubCategoryDetail;
                _tmpSubCategoryDetail = cursor.getString(subCategoryDetailIndex);
                item.setSubCategoryDetails(_tmpSubCategoryDetail);
                final String _tmpSubCategoryImagePath;
                _tmpSubCategoryImagePath = cursor.getString(subCategoryImagePathIndex);
                item.setSubcategoryImagePath(_tmpSubCategoryImagePath);
                final String _tmpRegionID;
                _tmpRegionID = cursor.getString(regionIdIndex);
                item.setRegionIDs(converter.fromCsv(_tmpRegionID));
                final String _tmpCategoryCode;
                _tmpCategoryCode = cursor.getString(categoryCodeIndex);
                item.setCategoryCode(_tmpCategoryCode);
                final String _tmpReligionIDs;
                _tmpReligionIDs = cursor.getString(religionIDIndex);
                item.setReligionIDs(converter.fromCsv(_tmpReligionIDs));
                final String _tmpLocalDrawablePath;
                _tmpLocalDrawablePath = cursor.getString(localDrawablePathIndex);
                item.setLocalDrawablePath(_tmpLocalDrawablePath);
                final boolean _tmpSingleSelectionMode;
                _tmpSingleSelectionMode = cursor.getInt(singleSelectionModeIndex) != 0;
                item.setSingleSelecteionMode(_tmpSingleSelectionMode);
                final String _tmpGenderIDs;
                _tmpGenderIDs = cursor.getString(genderIDIndex);
                item.setGenderIDs(converter.fromCsv(_tmpGenderIDs));
                final String _tmpSeq;
                _tmpSeq = cursor.getString(sequenceIndex);
                item.setSequence(_tmpSeq);
                final boolean _tmpIsActive;
                _tmpIsActive = cursor.getInt(isActiveIndex) != 0;
                item.setActive(_tmpIsActive);
                final Long _tmpCreatedOn;
                // Tested with isNull first, so a NULL cell becomes a null Long. A plain getLong
                // can only return a primitive number.
                if (cursor.isNull(createdOnIndex)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = cursor.getLong(createdOnIndex);
                }
                item.setCreatedOn(_tmpCreatedOn);
                final String _tmpCreatedBy;
                _tmpCreatedBy = cursor.getString(createdByIndex);
                item.setCreatedBy(_tmpCreatedBy);
                final Long _tmpModifiedOn;
                // ModifiedOn keeps NULL as null in the same way as CreatedOn.
                if (cursor.isNull(modifiedOnIndex)) {
                    _tmpModifiedOn = null;
                } else {
                    _tmpModifiedOn = cursor.getLong(modifiedOnIndex);
                }
                item.setModifiedOn(_tmpModifiedOn);
                final String _tmpModifiedBy;
                _tmpModifiedBy = cursor.getString(modifiedByIndex);
                item.setModifiedBy(_tmpModifiedBy);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = cursor.getString(additionalInfoIndex);
                item.setCategoryAdditionalInfo(_tmpAdditionalInfo);
                final String _tmpLargeImagePath;
                _tmpLargeImagePath = cursor.getString(largeImagePathIndex);
                item.setLargeImagePath(_tmpLargeImagePath);
                final String _tmpLargeLocalImagePath;
                _tmpLargeLocalImagePath = cursor.getString(extraLargeLocalImagePathIndex);
                item.setLocalLargeImagePath(_tmpLargeLocalImagePath);
                // Every matching row is added in cursor order, so the list keeps the ORDER BY
                // sequence.
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            // The statement is released only after the cursor is closed.
            _statement.release();
        }
    }

    /**
     * Looks up one active category by id. CategoryID is compared with LIKE, so the bound number is
     * matched as text. For example, 5 matches a stored CategoryID of 5 but not 15 or 50, because a
     * number's text holds no % or _. Returns null when no active row matches; if several match,
     * only the first row is used.
     */
    @Override
    public Category getById(int id) {
        final String _sql = "SELECT * FROM Category WHERE CategoryID LIKE ? and IsActive = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is a primitive int, so unlike the string finders there is no null case to bind.
        _statement.bindLong(_argIndex, id);

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Resolved once per call. A missing column throws, as in getByParentId.
            final int categoryIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int parentIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentID");
            final int isSuggestedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsSuggested");
            final int isTrendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsTrending");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int subCategoryDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Details");
            final int subCategoryImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ImagePath");
            final int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Region");
            final int categoryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryCode");
            final int religionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Religion");
            final int localDrawablePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LocalDrawablePath");
            final int singleSelectionModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SingleSelectionMode");
            final int genderIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Gender");
            final int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Sequence");
            final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            final int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
            final int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedBy");
            final int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedOn");
            final int modifiedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedBy");
            final int additionalInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AdditionalInfo");
            final int largeImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LargeImagePath");
            final int extraLargeLocalImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LocalLargeImagePath");
            final Category _result;
            // When moveToFirst finds no row, the result is null rather than an empty Category, so
            // callers have to check for null.
            if (cursor.moveToFirst()) {
                _result = new Category();
                final int _tmpCategoryID;
                _tmpCategoryID = cursor.getInt(categoryIDIndex);
                _result.setCategoryID(_tmpCategoryID);
                final String _tmpParentID;
                _tmpParentID = cursor.getString(parentIDIndex);
                _result.setParentID(converter.fromCsv(_tmpParentID));
                final boolean _tmpIsSuggested;
                _tmpIsSuggested = cursor.getInt(isSuggestedIndex) != 0;
                _result.setSuggested(_tmpIsSuggested);
                final boolean _tmpIsTrending;
                _tmpIsTrending = cursor.getInt(isTrendingIndex) != 0;
                _result.setTrending(_tmpIsTrending);
                final String _tmpName;
                _tmpName = cursor.getString(nameIndex);
                _result.setName(_tmpName);
                final String _tmpSubCategoryDetail;
                _tmpSubCategoryDetail = cursor.getString(subCategoryDetailIndex);
                _result.setSubCategoryDetails(_tmpSubCategoryDetail);
                final String _tmpSubCategoryImagePath;
                _tmpSubCategoryImagePath = cursor.getString(subCategoryImagePathIndex);
                _result.setSubcategoryImagePath(_tmpSubCategoryImagePath);
                final String _tmpRegionID;
                _tmpRegionID = cursor.getString(regionIdIndex);
                _result.setRegionIDs(converter.fromCsv(_tmpRegionID));
                final String _tmpCategoryCode;
                _tmpCategoryCode = cursor.getString(categoryCodeIndex);
                _result.setCategoryCode(_tmpCategoryCode);
                final String _tmpReligionIDs;
                _tmpReligionIDs = cursor.getString(religionIDIndex);
                _result.setReligionIDs(converter.fromCsv(_tmpReligionIDs));
                final String _tmpLocalDrawablePath;
                _tmpLocalDrawablePath = cursor.getString(localDrawablePathIndex);
                _result.setLocalDrawablePath(_tmpLocalDrawablePath);
                final boolean _tmpSingleSelectionMode;
                _tmpSingleSelectionMode = cursor.getInt(singleSelectionModeIndex) != 0;
                _result.setSingleSelecteionMode(_tmpSingleSelectionMode);
                final String _tmpGenderIDs;
                _tmpGenderIDs = cursor.getString(genderIDIndex);
                _result.setGenderIDs(converter.fromCsv(_tmpGenderIDs));
                final String _tmpSeq;
                _tmpSeq = cursor.getString(sequenceIndex);
                _result.setSequence(_tmpSeq);
                final boolean _tmpIsActive;
                _tmpIsActive = cursor.getInt(isActiveIndex) != 0;
                _result.setActive(_tmpIsActive);
                final Long _tmpCreatedOn;
                if (cursor.isNull(createdOnIndex)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = cursor.getLong(createdOnIndex);
                }
                _result.setCreatedOn(_tmpCreatedOn);
                final String _tmpCreatedBy;
                _tmpCreatedBy = cursor.getString(createdByIndex);
                _result.setCreatedBy(_tmpCreatedBy);
                final Long _tmpModifiedOn;
                if (cursor.isNull(modifiedOnIndex)) {
                    _tmpModifiedOn = null;
                } else {
                    _tmpModifiedOn = cursor.getLong(modifiedOnIndex);
                }
                _result.setModifiedOn(_tmpModifiedOn);
                final String _tmpModifiedBy;
                _tmpModifiedBy = cursor.getString(modifiedByIndex);
                _result.setModifiedBy(_tmpModifiedBy);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = cursor.getString(additionalInfoIndex);
                _result.setCategoryAdditionalInfo(_tmpAdditionalInfo);
                final String _tmpLargeImagePath;
                _tmpLargeImagePath = cursor.getString(largeImagePathIndex);
                _result.setLargeImagePath(_tmpLargeImagePath);
                final String _tmpLargeLocalImagePath;
                _tmpLargeLocalImagePath = cursor.getString(extraLargeLocalImagePathIndex);
                _result.setLocalLargeImagePath(_tmpLargeLocalImagePath);
            } else {
                // Inactive rows are filtered out by the SQL, so an id that exists only with
                // IsActive = 0 also lands here and returns null.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches CategoryCode with = instead of LIKE, so % and _ in the argument are ordinary
     * characters. Only active rows count. If several rows share a code, LIMIT 1 keeps one of them,
     * and with no ORDER BY the choice is left to SQLite.
     */
    @Override
    public Category getByCategoryCode(String categoryCode) {
        final String _sql = "SELECT * from Category where CategoryCode = ? and IsActive = 1 limit 1";
        // One-argument pooled statement. It is released in the finally block after the cursor
        // closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds SQL NULL. Since CategoryCode = NULL is never true, such a call returns
        // null.
        if (categoryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryCode);
        }

        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once; a column missing from the table throws here,
            // before any row is read.
            final int categoryIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int parentIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ParentID");
            final int isSuggestedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsSuggested");
            final int isTrendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsTrending");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            final int subCategoryDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Details");
            final int subCategoryImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ImagePath");
            final int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Region");
            final int categoryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryCode");
            final int religionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Religion");
            final int localDrawablePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LocalDrawablePath");
            final int singleSelectionModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SingleSelectionMode");
            final int genderIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Gender");
            final int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Sequence");
            final int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            final int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
            final int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedBy");
            final int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedOn");
            final int modifiedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedBy");
            final int additionalInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AdditionalInfo");
            final int largeImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LargeImagePath");
            final int extraLargeLocalImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LocalLargeImagePath");
            final Category _result;
            // Same contract as getById: the first row is mapped, and no row gives null.
            if (cursor.moveToFirst()) {
                _result = new Category();
                final int _tmpCategoryID;
                _tmpCategoryID = cursor.getInt(categoryIDIndex);
                _result.setCategoryID(_tmpCategoryID);
                final String _tmpParentID;
                _tmpParentID = cursor.getString(parentIDIndex);
                _result.setParentID(converter.fromCsv(_tmpParentID));
                final boolean _tmpIsSuggested;
                _tmpIsSuggested = cursor.getInt(isSuggestedIndex) != 0;
                _result.setSuggested(_tmpIsSuggested);
                final boolean _tmpIsTrending;
                _tmpIsTrending = cursor.getInt(isTrendingIndex) != 0;
                _result.setTrending(_tmpIsTrending);
                final String _tmpName;
                _tmpName = cursor.getString(nameIndex);
                _result.setName(_tmpName);
                final String _tmpSubCategoryDetail;
                _tmpSubCategoryDetail = cursor.getString(subCategoryDetailIndex);
                _result.setSubCategoryDetails(_tmpSubCategoryDetail);
                final String _tmpSubCategoryImagePath;
                _tmpSubCategoryImagePath = cursor.getString(subCategoryImagePathIndex);
                _result.setSubcategoryImagePath(_tmpSubCategoryImagePath);
                final String _tmpRegionID;
                _tmpRegionID = cursor.getString(regionIdIndex);
                _result.setRegionIDs(converter.fromCsv(_tmpRegionID));
                final String _tmpCategoryCode;
                _tmpCategoryCode = cursor.getString(categoryCodeIndex);
                _result.setCategoryCode(_tmpCategoryCode);
                final String _tmpReligionIDs;
                _tmpReligionIDs = cursor.getString(religionIDIndex);
                _result.setReligionIDs(converter.fromCsv(_tmpReligionIDs));
                final String _tmpLocalDrawablePath;
                _tmpLocalDrawablePath = cursor.getString(localDrawablePathIndex);
                _result.setLocalDrawablePath(_tmpLocalDrawablePath);
                final boolean _tmpSingleSelectionMode;
                _tmpSingleSelectionMode = cursor.getInt(singleSelectionModeIndex) != 0;
                _result.setSingleSelecteionMode(_tmpSingleSelectionMode);
                final String _tmpGenderIDs;
                _tmpGenderIDs = cursor.getString(genderIDIndex);
                // Gender text is converted back to a list through the shared converter, just as in
                // the other finders.
                _result.setGenderIDs(converter.fromCsv(_tmpGenderIDs));
                final String _tmpSeq;
                _tmpSeq = cursor.getString(sequenceIndex);
                _result.setSequence(_tmpSeq);
                final boolean _tmpIsActive;
                _tmpIsActive = cursor.getInt(isActiveIndex) != 0;
                _result.setActive(_tmpIsActive);
                final Long _tmpCreatedOn;
                if (cursor.isNull(createdOnIndex)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = cursor.getLong(createdOnIndex);
                }
                _result.setCreatedOn(_tmpCreatedOn);
                final String _tmpCreatedBy;
                _tmpCreatedBy = cursor.getString(createdByIndex);
                _result.setCreatedBy(_tmpCreatedBy);
                final Long _tmpModifiedOn;
                if (cursor.isNull(modifiedOnIndex)) {
                    _tmpModifiedOn = null;
                } else {
                    _tmpModifiedOn = cursor.getLong(modifiedOnIndex);
                }
                _result.setModifiedOn(_tmpModifiedOn);
                final String _tmpModifiedBy;
                _tmpModifiedBy = cursor.getString(modifiedByIndex);
                _result.setModifiedBy(_tmpModifiedBy);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = cursor.getString(additionalInfoIndex);
                _result.setCategoryAdditionalInfo(_tmpAdditionalInfo);
                final String _tmpLargeImagePath;
                _tmpLargeImagePath = cursor.getString(largeImagePathIndex);
                _result.setLargeImagePath(_tmpLargeImagePath);
                final String _tmpExtraLargeLocalImagePath;
                _tmpExtraLargeLocalImagePath = cursor.getString(extraLargeLocalImagePathIndex);
                _result.setLocalLargeImagePath(_tmpExtraLargeLocalImagePath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the number of rows the UPDATE changed, as reported by the adapter. It is 0 when no
     * row has the model's CategoryID.
     */
    @Override
    public int update(Category model) {
        int total = 0;
        // Same beginTransaction() and endTransaction() pairing as insertAll. setTransactionSuccessful() is reached only when the update did not
        // throw.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // handle binds the model, runs the UPDATE and returns how many rows changed. total
            // starts at 0, so a call that matches nothing reports 0.
            total += __updateAdapterOfCategory.handle(model);
            database.setTransactionSuccessful();
        } finally {
            // If the update throws, endTransaction() still runs and the exception passes through. In that case
            // no count is returned.
            database.endTransaction();
        }
        // Reached only when the update returned normally and the transaction committed.
        return total;
    }

    /**
     * Maps the cursor's current row without moving the cursor, so the caller has to position it.
     * getColumnIndex returns -1 for a column the cursor lacks, and that column's setter is then
     * never called. For a query like SELECT CategoryID, Name, only setCategoryID and setName run,
     * and every other field keeps whatever value Category's constructor gave it.
     */
    public final Category readCategory(Cursor cursor) {
        final Category item;
        item = new Category();
        // Each block below runs only when its column is present in the cursor.
        final int categoryIDIndex = cursor.getColumnIndex("CategoryID");
        if (categoryIDIndex != -1) {
            final int _tmpCategoryID;
            _tmpCategoryID = cursor.getInt(categoryIDIndex);
            item.setCategoryID(_tmpCategoryID);
        }
        final int parentIDIndex = cursor.getColumnIndex("ParentID");
        if (parentIDIndex != -1) {
            final String _tmpParentID;
            _tmpParentID = cursor.getString(parentIDIndex);
            // A present ParentID column is converted back to a list by the same converter the
            // adapters write with.
            item.setParentID(converter.fromCsv(_tmpParentID));
        }
        final int isSuggestedIndex = cursor.getColumnIndex("IsSuggested");
        if (isSuggestedIndex != -1) {
            final boolean _tmpIsSuggested;
            _tmpIsSuggested = cursor.getInt(isSuggestedIndex) != 0;
            item.setSuggested(_tmpIsSuggested);
        }
        final int isTrendingIndex = cursor.getColumnIndex("IsTrending");
        if (isTrendingIndex != -1) {
            final boolean _tmpIsTrending;
            _tmpIsTrending = cursor.getInt(isTrendingIndex) != 0;
            item.setTrending(_tmpIsTrending);
        }
        final int nameIndex = cursor.getColumnIndex("Name");
        if (nameIndex != -1) {
            final String _tmpName;
            _tmpName = cursor.getString(nameIndex);
            item.setName(_tmpName);
        }
        final int subCategoryDetailIndex = cursor.getColumnIndex("Details");
        if (subCategoryDetailIndex != -1) {
            final String _tmpSubCategoryDetail;
            _tmpSubCategoryDetail = cursor.getString(subCategoryDetailIndex);
            item.setSubCategoryDetails(_tmpSubCategoryDetail);
        }
        final int subCategoryImagePathIndex = cursor.getColumnIndex("ImagePath");
        if (subCategoryImagePathIndex != -1) {
            final String _tmpSubCategoryImagePath;
            _tmpSubCategoryImagePath = cursor.getString(subCategoryImagePathIndex);
            item.setSubcategoryImagePath(_tmpSubCategoryImagePath);
        }
        final int regionIdIndex = cursor.getColumnIndex("Region");
        if (regionIdIndex != -1) {
            final String _tmpRegionID;
            _tmpRegionID = cursor.getString(regionIdIndex);
            item.setRegionIDs(converter.fromCsv(_tmpRegionID));
        }
        final int categoryCodeIndex = cursor.getColumnIndex("CategoryCode");
        if (categoryCodeIndex != -1) {
            final String _tmpCategoryCode;
            _tmpCategoryCode = cursor.getString(categoryCodeIndex);
            item.setCategoryCode(_tmpCategoryCode);
        }
        final int religionIDIndex = cursor.getColumnIndex("Religion");
        if (religionIDIndex != -1) {
            final String _tmpReligionIDs;
            _tmpReligionIDs = cursor.getString(religionIDIndex);
            item.setReligionIDs(converter.fromCsv(_tmpReligionIDs));
        }
        final int localDrawablePathIndex = cursor.getColumnIndex("LocalDrawablePath");
        if (localDrawablePathIndex != -1) {
            final String _tmpLocalDrawablePath;
            _tmpLocalDrawablePath = cursor.getString(localDrawablePathIndex);
            item.setLocalDrawablePath(_tmpLocalDrawablePath);
        }
        final int singleSelectionModeIndex = cursor.getColumnIndex("SingleSelectionMode");
        if (singleSelectionModeIndex != -1) {
            final boolean _tmpSingleSelectionMode;
            // Non-zero means true, matching the 1 and 0 that the adapters write.
            _tmpSingleSelectionMode = cursor.getInt(singleSelectionModeIndex) != 0;
            item.setSingleSelecteionMode(_tmpSingleSelectionMode);
        }
        final int genderIDIndex = cursor.getColumnIndex("Gender");
        if (genderIDIndex != -1) {
            final String _tmpGenderIDs;
            _tmpGenderIDs = cursor.getString(genderIDIndex);
            item.setGenderIDs(converter.fromCsv(_tmpGenderIDs));
        }
        final int sequenceIndex = cursor.getColumnIndex("Sequence");
        if (sequenceIndex != -1) {
            final String _tmpSeq;
            _tmpSeq = cursor.getString(sequenceIndex);
            item.setSequence(_tmpSeq);
        }
        final int isActiveIndex = cursor.getColumnIndex("IsActive");
        if (isActiveIndex != -1) {
            final boolean _tmpIsActive;
            _tmpIsActive = cursor.getInt(isActiveIndex) != 0;
            item.setActive(_tmpIsActive);
        }
        final int createdOnIndex = cursor.getColumnIndex("CreatedOn");
        if (createdOnIndex != -1) {
            final Long _tmpCreatedOn;
            // isNull comes first so a NULL time stays null instead of a number.
            if (cursor.isNull(createdOnIndex)) {
                _tmpCreatedOn = null;
            } else {
                _tmpCreatedOn = cursor.getLong(createdOnIndex);
            }
            item.setCreatedOn(_tmpCreatedOn);
        }
        final int createdByIndex = cursor.getColumnIndex("CreatedBy");
        if (createdByIndex != -1) {
            final String _tmpCreatedBy;
            _tmpCreatedBy = cursor.getString(createdByIndex);
            item.setCreatedBy(_tmpCreatedBy);
        }
        final int modifiedOnIndex = cursor.getColumnIndex("ModifiedOn");
        if (modifiedOnIndex != -1) {
            final Long _tmpModifiedOn;
            // ModifiedOn keeps NULL as null in the same way.
            if (cursor.isNull(modifiedOnIndex)) {
                _tmpModifiedOn = null;
            } else {
                _tmpModifiedOn = cursor.getLong(modifiedOnIndex);
            }
            item.setModifiedOn(_tmpModifiedOn);
        }
        final int modifiedByIndex = cursor.getColumnIndex("ModifiedBy");
        if (modifiedByIndex != -1) {
            final String _tmpModifiedBy;
            _tmpModifiedBy = cursor.getString(modifiedByIndex);
            item.setModifiedBy(_tmpModifiedBy);
        }
        final int additionalInfoIndex = cursor.getColumnIndex("AdditionalInfo");
        if (additionalInfoIndex != -1) {
            final String _tmpAdditionalInfo;
            _tmpAdditionalInfo = cursor.getString(additionalInfoIndex);
            item.setCategoryAdditionalInfo(_tmpAdditionalInfo);
        }
        final int largeImagePathIndex = cursor.getColumnIndex("LargeImagePath");
        if (largeImagePathIndex != -1) {
            final String _tmpLargeImagePath;
            _tmpLargeImagePath = cursor.getString(largeImagePathIndex);
            item.setLargeImagePath(_tmpLargeImagePath);
        }
        // Looked up by the exact column name used in the SQL above; a projection that renames this
        // column leaves the field unset.
        final int extraLargeLocalImagePathIndex = cursor.getColumnIndex("LocalLargeImagePath");
        if (extraLargeLocalImagePathIndex != -1) {
            final String _tmpExtraLargeLocalImagePath;
            _tmpExtraLargeLocalImagePath = cursor.getString(extraLargeLocalImagePathIndex);
            item.setLocalLargeImagePath(_tmpExtraLargeLocalImagePath);
        }
        // Never null: even a cursor holding none of these columns yields a fresh Category.
        return item;
    }

}
