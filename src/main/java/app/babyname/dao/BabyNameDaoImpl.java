/*
 * Maps BabyName objects to and from rows of the BabyName SQLite table through Room. The
 * constructor builds two statement adapters, one for insert and one for update. Each adapter pairs
 * fixed SQL with a bind method that copies the entity's fields into numbered placeholders, and
 * insertAll drives the insert adapter inside one transaction. The three fixed read queries resolve
 * column indexes once per cursor and then copy each row into a new BabyName; findByQuery instead
 * hands every row of a caller-supplied query to a converter that tolerates missing columns. The
 * shared ListConverter turns the category id list into one text column on write and back on read.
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

import com.sydetec.app.model.BabyName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.util.ListConverter;

/**
 * Instances keep no cursor or statement between calls: each read method opens and closes its own
 * cursor, and insertAll opens and ends its own transaction. The only state is the database, the
 * two adapters and the converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BabyNameDaoImpl implements BabyNameDao {
  // The one database that both adapters and every query run against; insertAll's transaction and
  // every main-thread assertion also go through it.
  public final RoomDatabase __db;

  // Its insert(list) call binds and executes the INSERT statement once per entity, using the bind
  // method defined in the constructor.
  public final EntityInsertionAdapter<BabyName> __insertionAdapterOfBabyName;

  // Binds 26 values, one more than the insert: the extra last value is the key for the WHERE
  // clause, so rows are matched by their current NameID.
  public final EntityDeletionOrUpdateAdapter<BabyName> __updateAdapterOfBabyName;

  // One instance is used on both paths, so the text written by toCsv in the adapters is what
  // fromCsv later parses in the read methods; changing either side changes both.
  public final ListConverter __listConverter = new ListConverter();

  // Only stores the database and builds the two adapters. No statement runs here; SQL executes
  // later, when insertAll or another adapter call uses them.
  public BabyNameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement names 25 columns in a fixed order. The bind method below must bind exactly
    // that many values at positions 1 to 25, in the same order.
    this.__insertionAdapterOfBabyName = new EntityInsertionAdapter<BabyName>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation makes SQLite undo just this statement's change and
        // raise an error, which reaches the caller as an exception from insert. The column is
        // spelled `metaphone2` in lowercase here, and the read code looks it up with exactly that
        // spelling.
        return "INSERT OR ABORT INTO `BabyName` (`NameID`,`Name`,`Meaning`,`Gender`,`Length`,`GodNameId`,`CreatedBy`,`CreatedOn`,`ModifiedOn`,`NoOfViews`,`NoOfFavourite`,`VariantNameId`,`Religion`,`Popularity`,`Down`,`VarientOf`,`NameCategoryIDs`,`RashiId`,`Numerology`,`NakshatraId`,`Metaphone1`,`metaphone2`,`IsFavourite`,`IsActive`,`ModifiedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Reference-typed fields are checked for null and bound with bindNull, so they become SQL
      // NULL. Primitive int fields are bound directly with bindLong, which widens them without
      // changing the value. Booleans become 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, BabyName value) {
        // Position 1 is NameID. Positions follow the column list in createQuery(), so moving a column there
        // means shifting every bind after it.
        stmt.bindLong(1, value.getNameId());
        // On Android, bindString rejects a null argument, so each nullable text field is tested
        // first. This keeps a missing name as SQL NULL rather than failing the whole insert.
        if (value.getBabyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBabyName());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning());
        }
        // Gender and length are plain ints, so they can never be null and need no check; a stored
        // value of 3 is read back as 3 by getInt.
        stmt.bindLong(4, value.getBabyGender());
        stmt.bindLong(5, value.getLength());
        if (value.getGodNameId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodNameId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        // CreatedOn is a boxed Long. The null test is needed because passing a null Long to
        // bindLong would unbox it and throw a NullPointerException.
        if (value.getCreatedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedOn());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getModifiedOn());
        }
        // Views, favourite count and variant id are primitive counters bound as they are, so a
        // fresh entity with default values writes them as stored numbers rather than NULL.
        stmt.bindLong(10, value.getNoOfViews());
        stmt.bindLong(11, value.getNoOfFavourite());
        stmt.bindLong(12, value.getVariantNameId());
        if (value.getReligion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReligion());
        }
        stmt.bindLong(14, value.getPopularity());
        stmt.bindLong(15, value.getDown());
        if (value.getVarientOf() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVarientOf());
        }
        final String _tmp;
        // The category id list is flattened into one text value by the shared converter. Whatever
        // toCsv returns for an empty or null list decides what lands in the column; a null result
        // is stored as SQL NULL by the branch below.
        _tmp = __listConverter.toCsv(value.getNameCategoryIDs());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getRashiId());
        stmt.bindLong(19, value.getNumerology());
        stmt.bindLong(20, value.getNakshatraId());
        if (value.getMetaphone1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMetaphone1());
        }
        if (value.getMetaphone2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMetaphone2());
        }
        final int _tmp_1;
        // Stored as 1 for true and 0 for false. The read path treats any nonzero integer as true,
        // so a round trip keeps the flag unchanged.
        _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        // ModifiedBy is the 25th and last column, which matches the 25th placeholder; adding a
        // column means extending both the column list and this bind method.
        if (value.getModifiedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModifiedBy());
        }
      }
    };
    new AtomicBoolean(false);
    // Builds the update adapter. Its column order is the same as the insert's, so a change to one
    // bind method has to be mirrored in the other.
    this.__updateAdapterOfBabyName = new EntityDeletionOrUpdateAdapter<BabyName>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, NameID included, for the row whose NameID equals the 26th
        // placeholder. An entity whose id matches no row changes nothing, and the abort rule again
        // turns a constraint violation into an exception.
        return "UPDATE OR ABORT `BabyName` SET `NameID` = ?,`Name` = ?,`Meaning` = ?,`Gender` = ?,`Length` = ?,`GodNameId` = ?,`CreatedBy` = ?,`CreatedOn` = ?,`ModifiedOn` = ?,`NoOfViews` = ?,`NoOfFavourite` = ?,`VariantNameId` = ?,`Religion` = ?,`Popularity` = ?,`Down` = ?,`VarientOf` = ?,`NameCategoryIDs` = ?,`RashiId` = ?,`Numerology` = ?,`NakshatraId` = ?,`Metaphone1` = ?,`metaphone2` = ?,`IsFavourite` = ?,`IsActive` = ?,`ModifiedBy` = ? WHERE `NameID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyName value) {
        // Positions 1 to 25 repeat the insert binding field for field, including the null checks
        // and the 1 or 0 encoding of the two flags.
        stmt.bindLong(1, value.getNameId());
        if (value.getBabyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBabyName());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMeaning());
        }
        stmt.bindLong(4, value.getBabyGender());
        stmt.bindLong(5, value.getLength());
        if (value.getGodNameId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodNameId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedOn());
        }
        if (value.getModifiedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getModifiedOn());
        }
        stmt.bindLong(10, value.getNoOfViews());
        stmt.bindLong(11, value.getNoOfFavourite());
        stmt.bindLong(12, value.getVariantNameId());
        if (value.getReligion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReligion());
        }
        stmt.bindLong(14, value.getPopularity());
        stmt.bindLong(15, value.getDown());
        if (value.getVarientOf() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVarientOf());
        }
        final String _tmp;
        _tmp = __listConverter.toCsv(value.getNameCategoryIDs());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getRashiId());
        stmt.bindLong(19, value.getNumerology());
        stmt.bindLong(20, value.getNakshatraId());
        if (value.getMetaphone1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMetaphone1());
        }
        if (value.getMetaphone2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMetaphone2());
        }
        final int _tmp_1;
        _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        if (value.getModifiedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModifiedBy());
        }
        // The key comes from the same getter as position 1, so an update never moves a row to a
        // new id. For example, an entity with id 42 runs SET NameID = 42, … WHERE NameID = 42.
        stmt.bindLong(26, value.getNameId());
      }
    };
  }

  // Writes the whole list as one unit. If any row fails, for example through OR ABORT, setTransactionSuccessful() is
  // never reached, while endTransaction() in the finally block still runs.
  @Override
  public void insertAll(List<BabyName> names) {
    // This call must come before beginTransaction() and the try block so that every write happens
    // inside the transaction.
    __db.assertNotMainThread();
    // From here until endTransaction, the inserts for all entities share one transaction, so
    // either every row is committed or none is.
    __db.beginTransaction();
    try {
      // An empty list adds no rows and still begins, marks and ends the transaction.
      __insertionAdapterOfBabyName.insert(names);
      // Reached only when insert returned for every entity without throwing; it marks the
      // transaction so that endTransaction commits instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction begun above is always ended.
      __db.endTransaction();
    }
  }

  // The argument is used as the LIKE pattern exactly as given, with no wildcard added, so the
  // caller supplies any `%`. For example, "Ann%" matches Anna and Annika, while plain "Ann"
  // matches only a name equal to Ann; by default SQLite's LIKE ignores case for ASCII letters. A
  // null argument binds NULL, LIKE NULL is never true, and an empty list comes back. Rows are
  // sorted by Name ignoring case.
  @Override
  public List<BabyName> searchByName(String prefix) {
    final String _sql = "SELECT * FROM BabyName WHERE Name LIKE ? ORDER BY Name COLLATE NOCASE ASC";
    // The 1 is the number of argument slots in the SQL. The statement comes from Room's shared
    // pool, which is why it is handed back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries. It runs before the query so that no cursor is opened in that case.
    __db.assertNotMainThread();
    // The false asks Room not to copy the cursor into memory first, and the null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once per query rather than once per row. A missing column throws an
      // IllegalArgumentException here, before any row is read, whereas findByQuery's converter
      // skips absent columns.
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "NameID");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfBabyGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "Length");
      final int _cursorIndexOfGodNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "GodNameId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedOn");
      final int _cursorIndexOfNoOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfViews");
      final int _cursorIndexOfNoOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfFavourite");
      final int _cursorIndexOfVariantNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "VariantNameId");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "Religion");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "Popularity");
      final int _cursorIndexOfDown = CursorUtil.getColumnIndexOrThrow(_cursor, "Down");
      final int _cursorIndexOfVarientOf = CursorUtil.getColumnIndexOrThrow(_cursor, "VarientOf");
      final int _cursorIndexOfNameCategoryIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "NameCategoryIDs");
      final int _cursorIndexOfRashiId = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiId");
      final int _cursorIndexOfNumerology = CursorUtil.getColumnIndexOrThrow(_cursor, "Numerology");
      final int _cursorIndexOfNakshatraId = CursorUtil.getColumnIndexOrThrow(_cursor, "NakshatraId");
      final int _cursorIndexOfMetaphone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Metaphone1");
      final int _cursorIndexOfMetaphone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "metaphone2");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavourite");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      // Sized to the cursor's row count, so no resizing happens while filling. A query that
      // matches nothing returns this empty list, never null.
      final List<BabyName> _result = new ArrayList<BabyName>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends once the last row has been read.
      while (_cursor.moveToNext()) {
        final BabyName _item;
        _item = new BabyName();
        final int _tmpNameId;
        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
        _item.setNameId(_tmpNameId);
        final String _tmpBabyName;
        _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        _item.setBabyName(_tmpBabyName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final int _tmpBabyGender;
        _tmpBabyGender = _cursor.getInt(_cursorIndexOfBabyGender);
        _item.setBabyGender(_tmpBabyGender);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final String _tmpGodNameId;
        _tmpGodNameId = _cursor.getString(_cursorIndexOfGodNameId);
        _item.setGodNameId(_tmpGodNameId);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        // The timestamp is tested with isNull before getLong so that a NULL stays null in the
        // entity, instead of depending on what getLong returns for a NULL value.
        final Long _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _item.setCreatedOn(_tmpCreatedOn);
        final Long _tmpModifiedOn;
        if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
          _tmpModifiedOn = null;
        } else {
          _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
        }
        _item.setModifiedOn(_tmpModifiedOn);
        final int _tmpNoOfViews;
        _tmpNoOfViews = _cursor.getInt(_cursorIndexOfNoOfViews);
        _item.setNoOfViews(_tmpNoOfViews);
        final int _tmpNoOfFavourite;
        _tmpNoOfFavourite = _cursor.getInt(_cursorIndexOfNoOfFavourite);
        _item.setNoOfFavourite(_tmpNoOfFavourite);
        final int _tmpVariantNameId;
        _tmpVariantNameId = _cursor.getInt(_cursorIndexOfVariantNameId);
        _item.setVariantNameId(_tmpVariantNameId);
        final String _tmpReligion;
        _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        _item.setReligion(_tmpReligion);
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        _item.setPopularity(_tmpPopularity);
        final int _tmpDown;
        _tmpDown = _cursor.getInt(_cursorIndexOfDown);
        _item.setDown(_tmpDown);
        final String _tmpVarientOf;
        _tmpVarientOf = _cursor.getString(_cursorIndexOfVarientOf);
        _item.setVarientOf(_tmpVarientOf);
        final NameListHolder _tmpNameCategoryIDs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNameCategoryIDs);
        // The stored text is handed back to the same converter that wrote it, so the entity gets a
        // NameListHolder parsed by fromCsv. The converter alone decides what a NULL or empty
        // column becomes.
        _tmpNameCategoryIDs = __listConverter.fromCsv(_tmp);
        _item.setNameCategoryIDs(_tmpNameCategoryIDs);
        final int _tmpRashiId;
        _tmpRashiId = _cursor.getInt(_cursorIndexOfRashiId);
        _item.setRashiId(_tmpRashiId);
        final int _tmpNumerology;
        _tmpNumerology = _cursor.getInt(_cursorIndexOfNumerology);
        _item.setNumerology(_tmpNumerology);
        final int _tmpNakshatraId;
        _tmpNakshatraId = _cursor.getInt(_cursorIndexOfNakshatraId);
        _item.setNakshatraId(_tmpNakshatraId);
        final String _tmpMetaphone1;
        _tmpMetaphone1 = _cursor.getString(_cursorIndexOfMetaphone1);
        _item.setMetaphone1(_tmpMetaphone1);
        final String _tmpMetaphone2;
        _tmpMetaphone2 = _cursor.getString(_cursorIndexOfMetaphone2);
        _item.setMetaphone2(_tmpMetaphone2);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        // Any nonzero value counts as true: 1 gives true, 0 gives false, and a stray 2 would also
        // read as true.
        _tmpIsFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setActive(_tmpIsActive);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        _result.add(_item);
      }
      // Rows are already in the order set by ORDER BY, and the list keeps that order.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs whatever query the caller built, so its SQL, arguments and column set are the caller's.
  // Each row goes through the tolerant converter. For example, SELECT NameID, Name FROM BabyName
  // yields items with only the id and name set, and every other field keeps the value left by
  // BabyName's no-argument constructor.
  @Override
  public List<BabyName> findByQuery(SupportSQLiteQuery query) {
    __db.assertNotMainThread();
    // No pooled statement is acquired here, so only the cursor needs cleaning up afterwards.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized to the cursor's row count; with no rows, the caller gets an empty list.
      final List<BabyName> _result = new ArrayList<BabyName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BabyName item;
        // The converter repeats its column lookup on every call, so here the lookup runs once for
        // each row.
        item = __entityCursorConverter_appBabynameModelBabyName(_cursor);
        _result.add(item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query object is the caller's and is left as it was.
      _cursor.close();
    }
  }

  // Returns the row whose NameID equals the argument, or null when none exists. The int id is
  // widened to a long for binding, so an id of 7 binds as 7L.
  @Override
  public BabyName findById(int nameId) {
    final String _sql = "SELECT * FROM BabyName WHERE NameID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nameId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "NameID");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfBabyGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "Length");
      final int _cursorIndexOfGodNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "GodNameId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedOn");
      final int _cursorIndexOfNoOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfViews");
      final int _cursorIndexOfNoOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfFavourite");
      final int _cursorIndexOfVariantNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "VariantNameId");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "Religion");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "Popularity");
      final int _cursorIndexOfDown = CursorUtil.getColumnIndexOrThrow(_cursor, "Down");
      final int _cursorIndexOfVarientOf = CursorUtil.getColumnIndexOrThrow(_cursor, "VarientOf");
      final int _cursorIndexOfNameCategoryIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "NameCategoryIDs");
      final int _cursorIndexOfRashiId = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiId");
      final int _cursorIndexOfNumerology = CursorUtil.getColumnIndexOrThrow(_cursor, "Numerology");
      final int _cursorIndexOfNakshatraId = CursorUtil.getColumnIndexOrThrow(_cursor, "NakshatraId");
      final int _cursorIndexOfMetaphone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Metaphone1");
      final int _cursorIndexOfMetaphone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "metaphone2");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavourite");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final BabyName _result;
      // moveToFirst returns false on an empty cursor, which is what selects the null branch. If
      // several rows matched, only the first would be mapped.
      if (_cursor.moveToFirst()) {
        _result = new BabyName();
        final int _tmpNameId;
        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
        _result.setNameId(_tmpNameId);
        final String _tmpBabyName;
        _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        _result.setBabyName(_tmpBabyName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _result.setMeaning(_tmpMeaning);
        final int _tmpBabyGender;
        _tmpBabyGender = _cursor.getInt(_cursorIndexOfBabyGender);
        _result.setBabyGender(_tmpBabyGender);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _result.setLength(_tmpLength);
        final String _tmpGodNameId;
        _tmpGodNameId = _cursor.getString(_cursorIndexOfGodNameId);
        _result.setGodNameId(_tmpGodNameId);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final Long _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreatedOn);
        final Long _tmpModifiedOn;
        if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
          _tmpModifiedOn = null;
        } else {
          _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
        }
        _result.setModifiedOn(_tmpModifiedOn);
        final int _tmpNoOfViews;
        _tmpNoOfViews = _cursor.getInt(_cursorIndexOfNoOfViews);
        _result.setNoOfViews(_tmpNoOfViews);
        final int _tmpNoOfFavourite;
        _tmpNoOfFavourite = _cursor.getInt(_cursorIndexOfNoOfFavourite);
        _result.setNoOfFavourite(_tmpNoOfFavourite);
        final int _tmpVariantNameId;
        _tmpVariantNameId = _cursor.getInt(_cursorIndexOfVariantNameId);
        _result.setVariantNameId(_tmpVariantNameId);
        final String _tmpReligion;
        _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        _result.setReligion(_tmpReligion);
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        _result.setPopularity(_tmpPopularity);
        final int _tmpDown;
        _tmpDown = _cursor.getInt(_cursorIndexOfDown);
        _result.setDown(_tmpDown);
        final String _tmpVarientOf;
        _tmpVarientOf = _cursor.getString(_cursorIndexOfVarientOf);
        _result.setVarientOf(_tmpVarientOf);
        final NameListHolder _tmpNameCategoryIDs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNameCategoryIDs);
        _tmpNameCategoryIDs = __listConverter.fromCsv(_tmp);
        _result.setNameCategoryIDs(_tmpNameCategoryIDs);
        final int _tmpRashiId;
        _tmpRashiId = _cursor.getInt(_cursorIndexOfRashiId);
        _result.setRashiId(_tmpRashiId);
        final int _tmpNumerology;
        _tmpNumerology = _cursor.getInt(_cursorIndexOfNumerology);
        _result.setNumerology(_tmpNumerology);
        final int _tmpNakshatraId;
        _tmpNakshatraId = _cursor.getInt(_cursorIndexOfNakshatraId);
        _result.setNakshatraId(_tmpNakshatraId);
        final String _tmpMetaphone1;
        _tmpMetaphone1 = _cursor.getString(_cursorIndexOfMetaphone1);
        _result.setMetaphone1(_tmpMetaphone1);
        final String _tmpMetaphone2;
        _tmpMetaphone2 = _cursor.getString(_cursorIndexOfMetaphone2);
        _result.setMetaphone2(_tmpMetaphone2);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        _result.setFavourite(_tmpIsFavourite);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
      } else {
        // No row matched the id, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes no arguments and returns only rows whose IsActive equals exactly 1, sorted by Name
  // ignoring case. Rows written by the adapters here hold 0 or 1 in that column, so they qualify
  // exactly when isActive() was true.
  @Override
  public List<BabyName> getActiveNames() {
    final String _sql = "SELECT * FROM BabyName where IsActive = 1 ORDER BY Name COLLATE NOCASE ASC";
    // The 0 declares that the SQL has no placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "NameID");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfBabyGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "Length");
      final int _cursorIndexOfGodNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "GodNameId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedOn");
      final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedOn");
      final int _cursorIndexOfNoOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfViews");
      final int _cursorIndexOfNoOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "NoOfFavourite");
      final int _cursorIndexOfVariantNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "VariantNameId");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "Religion");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "Popularity");
      final int _cursorIndexOfDown = CursorUtil.getColumnIndexOrThrow(_cursor, "Down");
      final int _cursorIndexOfVarientOf = CursorUtil.getColumnIndexOrThrow(_cursor, "VarientOf");
      final int _cursorIndexOfNameCategoryIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "NameCategoryIDs");
      final int _cursorIndexOfRashiId = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiId");
      final int _cursorIndexOfNumerology = CursorUtil.getColumnIndexOrThrow(_cursor, "Numerology");
      final int _cursorIndexOfNakshatraId = CursorUtil.getColumnIndexOrThrow(_cursor, "NakshatraId");
      final int _cursorIndexOfMetaphone1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Metaphone1");
      final int _cursorIndexOfMetaphone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "metaphone2");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavourite");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      // Sized to the row count; when no name is active, the result is an empty list rather than
      // null.
      final List<BabyName> _result = new ArrayList<BabyName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BabyName _item;
        _item = new BabyName();
        final int _tmpNameId;
        _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
        _item.setNameId(_tmpNameId);
        final String _tmpBabyName;
        _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        _item.setBabyName(_tmpBabyName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final int _tmpBabyGender;
        _tmpBabyGender = _cursor.getInt(_cursorIndexOfBabyGender);
        _item.setBabyGender(_tmpBabyGender);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final String _tmpGodNameId;
        _tmpGodNameId = _cursor.getString(_cursorIndexOfGodNameId);
        _item.setGodNameId(_tmpGodNameId);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final Long _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _item.setCreatedOn(_tmpCreatedOn);
        final Long _tmpModifiedOn;
        if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
          _tmpModifiedOn = null;
        } else {
          _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
        }
        _item.setModifiedOn(_tmpModifiedOn);
        final int _tmpNoOfViews;
        _tmpNoOfViews = _cursor.getInt(_cursorIndexOfNoOfViews);
        _item.setNoOfViews(_tmpNoOfViews);
        final int _tmpNoOfFavourite;
        _tmpNoOfFavourite = _cursor.getInt(_cursorIndexOfNoOfFavourite);
        _item.setNoOfFavourite(_tmpNoOfFavourite);
        final int _tmpVariantNameId;
        _tmpVariantNameId = _cursor.getInt(_cursorIndexOfVariantNameId);
        _item.setVariantNameId(_tmpVariantNameId);
        final String _tmpReligion;
        _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        _item.setReligion(_tmpReligion);
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        _item.setPopularity(_tmpPopularity);
        final int _tmpDown;
        _tmpDown = _cursor.getInt(_cursorIndexOfDown);
        _item.setDown(_tmpDown);
        final String _tmpVarientOf;
        _tmpVarientOf = _cursor.getString(_cursorIndexOfVarientOf);
        _item.setVarientOf(_tmpVarientOf);
        final NameListHolder _tmpNameCategoryIDs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNameCategoryIDs);
        _tmpNameCategoryIDs = __listConverter.fromCsv(_tmp);
        _item.setNameCategoryIDs(_tmpNameCategoryIDs);
        final int _tmpRashiId;
        _tmpRashiId = _cursor.getInt(_cursorIndexOfRashiId);
        _item.setRashiId(_tmpRashiId);
        final int _tmpNumerology;
        _tmpNumerology = _cursor.getInt(_cursorIndexOfNumerology);
        _item.setNumerology(_tmpNumerology);
        final int _tmpNakshatraId;
        _tmpNakshatraId = _cursor.getInt(_cursorIndexOfNakshatraId);
        _item.setNakshatraId(_tmpNakshatraId);
        final String _tmpMetaphone1;
        _tmpMetaphone1 = _cursor.getString(_cursorIndexOfMetaphone1);
        _item.setMetaphone1(_tmpMetaphone1);
        final String _tmpMetaphone2;
        _tmpMetaphone2 = _cursor.getString(_cursorIndexOfMetaphone2);
        _item.setMetaphone2(_tmpMetaphone2);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setActive(_tmpIsActive);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement returned even if reading a row threw, the
      // same as in the other fixed queries.
      _cursor.close();
      _statement.release();
    }
  }

  // Raw queries may leave out columns, so each one is read only when present.
  public final BabyName __entityCursorConverter_appBabynameModelBabyName(Cursor cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks, instead of throwing. Every check
    // below compares against that value.
    final int _cursorIndexOfNameId = cursor.getColumnIndex("NameID");
    final int _cursorIndexOfBabyName = cursor.getColumnIndex("Name");
    final int _cursorIndexOfMeaning = cursor.getColumnIndex("Meaning");
    final int _cursorIndexOfBabyGender = cursor.getColumnIndex("Gender");
    final int _cursorIndexOfLength = cursor.getColumnIndex("Length");
    final int _cursorIndexOfGodNameId = cursor.getColumnIndex("GodNameId");
    final int _cursorIndexOfCreatedBy = cursor.getColumnIndex("CreatedBy");
    final int _cursorIndexOfCreatedOn = cursor.getColumnIndex("CreatedOn");
    final int _cursorIndexOfModifiedOn = cursor.getColumnIndex("ModifiedOn");
    final int _cursorIndexOfNoOfViews = cursor.getColumnIndex("NoOfViews");
    final int _cursorIndexOfNoOfFavourite = cursor.getColumnIndex("NoOfFavourite");
    final int _cursorIndexOfVariantNameId = cursor.getColumnIndex("VariantNameId");
    final int _cursorIndexOfReligion = cursor.getColumnIndex("Religion");
    final int _cursorIndexOfPopularity = cursor.getColumnIndex("Popularity");
    final int _cursorIndexOfDown = cursor.getColumnIndex("Down");
    final int _cursorIndexOfVarientOf = cursor.getColumnIndex("VarientOf");
    final int _cursorIndexOfNameCategoryIDs = cursor.getColumnIndex("NameCategoryIDs");
    final int _cursorIndexOfRashiId = cursor.getColumnIndex("RashiId");
    final int _cursorIndexOfNumerology = cursor.getColumnIndex("Numerology");
    final int _cursorIndexOfNakshatraId = cursor.getColumnIndex("NakshatraId");
    final int _cursorIndexOfMetaphone1 = cursor.getColumnIndex("Metaphone1");
    final int _cursorIndexOfMetaphone2 = cursor.getColumnIndex("metaphone2");
    final int _cursorIndexOfIsFavourite = cursor.getColumnIndex("IsFavourite");
    final int _cursorIndexOfIsActive = cursor.getColumnIndex("IsActive");
    final int _cursorIndexOfModifiedBy = cursor.getColumnIndex("ModifiedBy");
    // Starts from the no-argument constructor, so any field whose column is absent keeps that
    // constructor's value rather than a value from the database.
    final BabyName item = new BabyName();
    // A cursor without NameID leaves the id unset. For example, getColumnIndex("NameID") returning
    // -1 skips this block entirely.
    if (_cursorIndexOfNameId != -1) {
      final int _tmpNameId;
      _tmpNameId = cursor.getInt(_cursorIndexOfNameId);
      item.setNameId(_tmpNameId);
    }
    if (_cursorIndexOfBabyName != -1) {
      final String _tmpBabyName;
      _tmpBabyName = cursor.getString(_cursorIndexOfBabyName);
      item.setBabyName(_tmpBabyName);
    }
    if (_cursorIndexOfMeaning != -1) {
      final String _tmpMeaning;
      _tmpMeaning = cursor.getString(_cursorIndexOfMeaning);
      item.setMeaning(_tmpMeaning);
    }
    if (_cursorIndexOfBabyGender != -1) {
      final int _tmpBabyGender;
      _tmpBabyGender = cursor.getInt(_cursorIndexOfBabyGender);
      item.setBabyGender(_tmpBabyGender);
    }
    if (_cursorIndexOfLength != -1) {
      final int _tmpLength;
      _tmpLength = cursor.getInt(_cursorIndexOfLength);
      item.setLength(_tmpLength);
    }
    if (_cursorIndexOfGodNameId != -1) {
      final String _tmpGodNameId;
      _tmpGodNameId = cursor.getString(_cursorIndexOfGodNameId);
      item.setGodNameId(_tmpGodNameId);
    }
    if (_cursorIndexOfCreatedBy != -1) {
      final String _tmpCreatedBy;
      _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
      item.setCreatedBy(_tmpCreatedBy);
    }
    // Here a column that is present but NULL sets the field to null explicitly. That differs from
    // an absent column, which leaves the field untouched.
    if (_cursorIndexOfCreatedOn != -1) {
      final Long _tmpCreatedOn;
      if (cursor.isNull(_cursorIndexOfCreatedOn)) {
        _tmpCreatedOn = null;
      } else {
        _tmpCreatedOn = cursor.getLong(_cursorIndexOfCreatedOn);
      }
      item.setCreatedOn(_tmpCreatedOn);
    }
    if (_cursorIndexOfModifiedOn != -1) {
      final Long _tmpModifiedOn;
      if (cursor.isNull(_cursorIndexOfModifiedOn)) {
        _tmpModifiedOn = null;
      } else {
        _tmpModifiedOn = cursor.getLong(_cursorIndexOfModifiedOn);
      }
      item.setModifiedOn(_tmpModifiedOn);
    }
    if (_cursorIndexOfNoOfViews != -1) {
      final int _tmpNoOfViews;
      _tmpNoOfViews = cursor.getInt(_cursorIndexOfNoOfViews);
      item.setNoOfViews(_tmpNoOfViews);
    }
    if (_cursorIndexOfNoOfFavourite != -1) {
      final int _tmpNoOfFavourite;
      _tmpNoOfFavourite = cursor.getInt(_cursorIndexOfNoOfFavourite);
      item.setNoOfFavourite(_tmpNoOfFavourite);
    }
    if (_cursorIndexOfVariantNameId != -1) {
      final int _tmpVariantNameId;
      _tmpVariantNameId = cursor.getInt(_cursorIndexOfVariantNameId);
      item.setVariantNameId(_tmpVariantNameId);
    }
    if (_cursorIndexOfReligion != -1) {
      final String _tmpReligion;
      _tmpReligion = cursor.getString(_cursorIndexOfReligion);
      item.setReligion(_tmpReligion);
    }
    if (_cursorIndexOfPopularity != -1) {
      final int _tmpPopularity;
      _tmpPopularity = cursor.getInt(_cursorIndexOfPopularity);
      item.setPopularity(_tmpPopularity);
    }
    if (_cursorIndexOfDown != -1) {
      final int _tmpDown;
      _tmpDown = cursor.getInt(_cursorIndexOfDown);
      item.setDown(_tmpDown);
    }
    if (_cursorIndexOfVarientOf != -1) {
      final String _tmpVarientOf;
      _tmpVarientOf = cursor.getString(_cursorIndexOfVarientOf);
      item.setVarientOf(_tmpVarientOf);
    }
    // When the column is present, its text goes through fromCsv, the same parsing the fixed
    // queries use, so both read paths produce the same category holder.
    if (_cursorIndexOfNameCategoryIDs != -1) {
      final NameListHolder _tmpNameCategoryIDs;
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfNameCategoryIDs);
      _tmpNameCategoryIDs = __listConverter.fromCsv(_tmp);
      item.setNameCategoryIDs(_tmpNameCategoryIDs);
    }
    if (_cursorIndexOfRashiId != -1) {
      final int _tmpRashiId;
      _tmpRashiId = cursor.getInt(_cursorIndexOfRashiId);
      item.setRashiId(_tmpRashiId);
    }
    if (_cursorIndexOfNumerology != -1) {
      final int _tmpNumerology;
      _tmpNumerology = cursor.getInt(_cursorIndexOfNumerology);
      item.setNumerology(_tmpNumerology);
    }
    if (_cursorIndexOfNakshatraId != -1) {
      final int _tmpNakshatraId;
      _tmpNakshatraId = cursor.getInt(_cursorIndexOfNakshatraId);
      item.setNakshatraId(_tmpNakshatraId);
    }
    if (_cursorIndexOfMetaphone1 != -1) {
      final String _tmpMetaphone1;
      _tmpMetaphone1 = cursor.getString(_cursorIndexOfMetaphone1);
      item.setMetaphone1(_tmpMetaphone1);
    }
    if (_cursorIndexOfMetaphone2 != -1) {
      final String _tmpMetaphone2;
      _tmpMetaphone2 = cursor.getString(_cursorIndexOfMetaphone2);
      item.setMetaphone2(_tmpMetaphone2);
    }
    // The same nonzero-means-true rule as the fixed queries, applied only when the query returned
    // the column.
    if (_cursorIndexOfIsFavourite != -1) {
      final boolean _tmpIsFavourite;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsFavourite);
      _tmpIsFavourite = _tmp_1 != 0;
      item.setFavourite(_tmpIsFavourite);
    }
    if (_cursorIndexOfIsActive != -1) {
      final boolean _tmpIsActive;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsActive);
      _tmpIsActive = _tmp_2 != 0;
      item.setActive(_tmpIsActive);
    }
    if (_cursorIndexOfModifiedBy != -1) {
      final String _tmpModifiedBy;
      _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
      item.setModifiedBy(_tmpModifiedBy);
    }
    // The item is returned even when none of the columns was found. For example, a query selecting
    // only COUNT(*) gives one BabyName per row with every field left at its default.
    return item;
  }
}
