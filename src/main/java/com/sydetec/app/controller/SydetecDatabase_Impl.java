package com.sydetec.app.controller;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.babyname.dao.BabyNameDaoImpl;
import app.babyname.dao.CategoryDaoImpl;
import app.babyname.dao.CategoryMarker;
import app.babyname.dao.BabyNameDaoMarker;
import app.babyname.dao.EventTag;
import app.babyname.dao.FavouritesDaoImpl;
import app.babyname.dao.RecentBabyNameDaoImpl;
import app.babyname.dao.SearchHistoryDao;
import app.babyname.dao.SearchHistoryDaoImpl;
import app.babyname.dao.UserDao;
import app.babyname.dao.UserDaoImpl;
import app.babyname.dao.UserFavCategoryDao;
import app.babyname.dao.UserFavCategoryDaoImpl;
import app.babyname.dao.CategoryDao;

/**
 * Room database implementation over seven tables at schema version 1. It builds the open helper,
 * checks the schema on disk against the entities, and hands out one lazily created DAO per
 * accessor.
 */
@SuppressWarnings("unchecked")
public final class SydetecDatabase_Impl extends SydetecDatabase {
    /**
     * Every DAO field is volatile because the getters use double-checked locking. Without
     * volatile, a second thread could see a non-null reference to a DAO that is not fully
     * constructed.
     */
    public volatile EventTag babyNameDao;

    public volatile UserDao userDao;

    public volatile BabyNameDaoMarker categoryDao;

    public volatile CategoryMarker recentBabyNameDao;

    public volatile SearchHistoryDao searchHistoryDao;

    public volatile UserFavCategoryDao userFavCategoryDao;

    public volatile CategoryDao userFavouritesDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version. Raising it without a matching migration
        // sends Room to its migration or destructive fallback path, depending on how the database
        // builder is configured.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // NameID is a plain INTEGER primary key with no AUTOINCREMENT, so the caller
                // supplies the id. Inserting an existing NameID conflicts unless the DAO picks a
                // conflict strategy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BabyName` (`NameID` INTEGER NOT NULL, `Name` TEXT, `Meaning` TEXT, `Gender` INTEGER NOT NULL, `Length` INTEGER NOT NULL, `GodNameId` TEXT, `CreatedBy` TEXT, `CreatedOn` INTEGER, `ModifiedOn` INTEGER, `NoOfViews` INTEGER NOT NULL, `NoOfFavourite` INTEGER NOT NULL, `VariantNameId` INTEGER NOT NULL, `Religion` TEXT, `Popularity` INTEGER NOT NULL, `Down` INTEGER NOT NULL, `VarientOf` TEXT, `NameCategoryIDs` TEXT, `RashiId` INTEGER NOT NULL, `Numerology` INTEGER NOT NULL, `NakshatraId` INTEGER NOT NULL, `Metaphone1` TEXT, `metaphone2` TEXT, `IsFavourite` INTEGER NOT NULL, `IsActive` INTEGER NOT NULL, `ModifiedBy` TEXT, PRIMARY KEY(`NameID`))");
                // AUTOINCREMENT on id means SQLite never reuses a deleted id. UserId is the
                // separate external identifier, and the next line makes it unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserId` INTEGER NOT NULL, `UserName` TEXT, `UserEmail` TEXT, `UserContactNumber` TEXT, `Password` TEXT, `DeviceID` TEXT, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT)");
                // Inserting a second row with the same UserId violates this unique index and fails
                // unless the DAO replaces or ignores on conflict.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_UserId` ON `User` (`UserId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`CategoryID` INTEGER NOT NULL, `ParentID` TEXT, `IsSuggested` INTEGER NOT NULL, `IsTrending` INTEGER NOT NULL, `Name` TEXT, `Details` TEXT, `ImagePath` TEXT, `Region` TEXT, `CategoryCode` TEXT, `Religion` TEXT, `LocalDrawablePath` TEXT, `SingleSelectionMode` INTEGER NOT NULL, `Gender` TEXT, `Sequence` TEXT, `IsActive` INTEGER NOT NULL, `CreatedOn` INTEGER, `CreatedBy` TEXT, `ModifiedOn` INTEGER, `ModifiedBy` TEXT, `AdditionalInfo` TEXT, `LargeImagePath` TEXT, `LocalLargeImagePath` TEXT, PRIMARY KEY(`CategoryID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavCategory` (`FavCategoryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FavFolderId` INTEGER NOT NULL, `Name` TEXT, `Description` TEXT, `Type` TEXT, `ColorID` INTEGER NOT NULL, `CreatedOn` INTEGER, `ModifiedOn` INTEGER, `UserId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`SearchID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SearchDetails` TEXT, `CreatedOn` INTEGER NOT NULL)");
                // This unique index keeps each search text once. SQLite treats NULL values as
                // distinct, so several rows with a NULL SearchDetails can still coexist.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistory_SearchDetails` ON `SearchHistory` (`SearchDetails`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavourites` (`FavouriteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FavCategoryID` INTEGER NOT NULL, `NameID` INTEGER NOT NULL, `CreatedOn` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `AdditionalInfo` TEXT, FOREIGN KEY(`FavCategoryID`) REFERENCES `UserFavCategory`(`FavCategoryID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`NameID`) REFERENCES `BabyName`(`NameID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing each foreign-key column lets cascading deletes find child rows without
                // a full scan of UserFavourites.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserFavourites_FavCategoryID` ON `UserFavourites` (`FavCategoryID`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserFavourites_NameID` ON `UserFavourites` (`NameID`)");
                // This table repeats the BabyName columns but has its own autoincrement id. NameID
                // is neither unique nor a foreign key, so the same name can appear more than once,
                // and rows stay after the matching BabyName row is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentBabyName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NameID` INTEGER NOT NULL, `Name` TEXT, `Meaning` TEXT, `Gender` INTEGER NOT NULL, `Length` INTEGER NOT NULL, `GodNameId` TEXT, `CreatedBy` TEXT, `CreatedOn` INTEGER, `ModifiedOn` INTEGER, `NoOfViews` INTEGER NOT NULL, `NoOfFavourite` INTEGER NOT NULL, `VariantNameId` INTEGER NOT NULL, `Religion` TEXT, `Popularity` INTEGER NOT NULL, `Down` INTEGER NOT NULL, `VarientOf` TEXT, `NameCategoryIDs` TEXT, `RashiId` INTEGER NOT NULL, `Numerology` INTEGER NOT NULL, `NakshatraId` INTEGER NOT NULL, `Metaphone1` TEXT, `metaphone2` TEXT, `IsFavourite` INTEGER NOT NULL, `IsActive` INTEGER NOT NULL, `ModifiedBy` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash. It must equal the first hash string passed to
                // the RoomOpenHelper constructor. On open, Room compares the two, and a mismatch
                // means the on-disk schema is treated as belonging to a different version.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f862144c8298450462084b78c4819fd6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `BabyName`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `Category`");
                _db.execSQL("DROP TABLE IF EXISTS `UserFavCategory`");
                _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `UserFavourites`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentBabyName`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the invalidation tracker is set up, because that
                // setup and later queries use this connection.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Creates the tracking table and triggers that let observers learn which tables
                // changed. It must run on each open, before callbacks that might query.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes the sync triggers Room keeps for FTS tables after a migration. None of
                // the tables declared here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema of every table with the one found on disk.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity matches the column count, 25 here. Each Column takes name,
                // type, notNull, and primary-key position, where 1 means the first key column and
                // 0 means not part of the key. For example, NameID is INTEGER, not null, and
                // position 1.
                final HashMap<String, TableInfo.Column> _columnsBabyName = new HashMap<String, TableInfo.Column>(25);
                _columnsBabyName.put("NameID", new TableInfo.Column("NameID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Meaning", new TableInfo.Column("Meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Gender", new TableInfo.Column("Gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Length", new TableInfo.Column("Length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("GodNameId", new TableInfo.Column("GodNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("ModifiedOn", new TableInfo.Column("ModifiedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("NoOfViews", new TableInfo.Column("NoOfViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("NoOfFavourite", new TableInfo.Column("NoOfFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("VariantNameId", new TableInfo.Column("VariantNameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Religion", new TableInfo.Column("Religion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Popularity", new TableInfo.Column("Popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Down", new TableInfo.Column("Down", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("VarientOf", new TableInfo.Column("VarientOf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("NameCategoryIDs", new TableInfo.Column("NameCategoryIDs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("RashiId", new TableInfo.Column("RashiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Numerology", new TableInfo.Column("Numerology", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("NakshatraId", new TableInfo.Column("NakshatraId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("Metaphone1", new TableInfo.Column("Metaphone1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("metaphone2", new TableInfo.Column("metaphone2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("IsFavourite", new TableInfo.Column("IsFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBabyName.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // BabyName declares no foreign keys and no indices. Both empty sets must still
                // match what is read from disk.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBabyName = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBabyName = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBabyName = new TableInfo("BabyName", _columnsBabyName, _foreignKeysBabyName, _indicesBabyName);
                final TableInfo _existingBabyName = TableInfo.read(_db, "BabyName");
                // Validation stops at the first table that differs. The message shows the expected
                // and the found layout side by side, and tables after the failing one are not
                // checked.
                if (!_infoBabyName.equals(_existingBabyName)) {
                    return new RoomOpenHelper.ValidationResult(false, "BabyName(com.sydetec.app.model.BabyName).\n"
                            + " Expected:\n" + _infoBabyName + "\n"
                            + " Found:\n" + _existingBabyName);
                }
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("UserEmail", new TableInfo.Column("UserEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("UserContactNumber", new TableInfo.Column("UserContactNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("Password", new TableInfo.Column("Password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("DeviceID", new TableInfo.Column("DeviceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
                // The true marks the index as unique. The name and column list must match the
                // CREATE INDEX statement exactly, or validation fails.
                _indicesUser.add(new TableInfo.Index("index_User_UserId", true, Arrays.asList("UserId")));
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.sydetec.app.model.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(22);
                _columnsCategory.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("ParentID", new TableInfo.Column("ParentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("IsSuggested", new TableInfo.Column("IsSuggested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("IsTrending", new TableInfo.Column("IsTrending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("Details", new TableInfo.Column("Details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("ImagePath", new TableInfo.Column("ImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("Region", new TableInfo.Column("Region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("CategoryCode", new TableInfo.Column("CategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("Religion", new TableInfo.Column("Religion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("LocalDrawablePath", new TableInfo.Column("LocalDrawablePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("SingleSelectionMode", new TableInfo.Column("SingleSelectionMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("Sequence", new TableInfo.Column("Sequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("ModifiedOn", new TableInfo.Column("ModifiedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("AdditionalInfo", new TableInfo.Column("AdditionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("LargeImagePath", new TableInfo.Column("LargeImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("LocalLargeImagePath", new TableInfo.Column("LocalLargeImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "Category");
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.sydetec.app.model.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsUserFavCategory = new HashMap<String, TableInfo.Column>(9);
                _columnsUserFavCategory.put("FavCategoryID", new TableInfo.Column("FavCategoryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("FavFolderId", new TableInfo.Column("FavFolderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("ColorID", new TableInfo.Column("ColorID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("ModifiedOn", new TableInfo.Column("ModifiedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavCategory.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserFavCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserFavCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFavCategory = new TableInfo("UserFavCategory", _columnsUserFavCategory, _foreignKeysUserFavCategory, _indicesUserFavCategory);
                final TableInfo _existingUserFavCategory = TableInfo.read(_db, "UserFavCategory");
                if (!_infoUserFavCategory.equals(_existingUserFavCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserFavCategory(com.sydetec.app.model.UserFavCategory).\n"
                            + " Expected:\n" + _infoUserFavCategory + "\n"
                            + " Found:\n" + _existingUserFavCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsSearchHistory.put("SearchID", new TableInfo.Column("SearchID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("SearchDetails", new TableInfo.Column("SearchDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
                // Unique index on SearchDetails. It must match the CREATE UNIQUE INDEX statement
                // in createAllTables.
                _indicesSearchHistory.add(new TableInfo.Index("index_SearchHistory_SearchDetails", true, Arrays.asList("SearchDetails")));
                final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.sydetec.app.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsUserFavourites = new HashMap<String, TableInfo.Column>(6);
                _columnsUserFavourites.put("FavouriteID", new TableInfo.Column("FavouriteID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavourites.put("FavCategoryID", new TableInfo.Column("FavCategoryID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavourites.put("NameID", new TableInfo.Column("NameID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavourites.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavourites.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFavourites.put("AdditionalInfo", new TableInfo.Column("AdditionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserFavourites = new HashSet<TableInfo.ForeignKey>(2);
                // ForeignKey arguments are referenced table, onDelete, onUpdate, local columns,
                // then referenced columns. They must mirror the CASCADE / NO ACTION clauses in the
                // UserFavourites CREATE statement.
                _foreignKeysUserFavourites.add(new TableInfo.ForeignKey("UserFavCategory", "CASCADE", "NO ACTION", Arrays.asList("FavCategoryID"), Arrays.asList("FavCategoryID")));
                _foreignKeysUserFavourites.add(new TableInfo.ForeignKey("BabyName", "CASCADE", "NO ACTION", Arrays.asList("NameID"), Arrays.asList("NameID")));
                final HashSet<TableInfo.Index> _indicesUserFavourites = new HashSet<TableInfo.Index>(2);
                // The false marks these indices as non-unique, so one name can sit in many
                // favourite categories, and one category can hold many names.
                _indicesUserFavourites.add(new TableInfo.Index("index_UserFavourites_FavCategoryID", false, Arrays.asList("FavCategoryID")));
                _indicesUserFavourites.add(new TableInfo.Index("index_UserFavourites_NameID", false, Arrays.asList("NameID")));
                final TableInfo _infoUserFavourites = new TableInfo("UserFavourites", _columnsUserFavourites, _foreignKeysUserFavourites, _indicesUserFavourites);
                final TableInfo _existingUserFavourites = TableInfo.read(_db, "UserFavourites");
                if (!_infoUserFavourites.equals(_existingUserFavourites)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserFavourites(com.sydetec.app.model.UserFavourites).\n"
                            + " Expected:\n" + _infoUserFavourites + "\n"
                            + " Found:\n" + _existingUserFavourites);
                }
                // The capacity is 26 because RecentBabyName has the 25 BabyName columns plus its
                // own id key.
                final HashMap<String, TableInfo.Column> _columnsRecentBabyName = new HashMap<String, TableInfo.Column>(26);
                _columnsRecentBabyName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("NameID", new TableInfo.Column("NameID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Meaning", new TableInfo.Column("Meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Gender", new TableInfo.Column("Gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Length", new TableInfo.Column("Length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("GodNameId", new TableInfo.Column("GodNameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("ModifiedOn", new TableInfo.Column("ModifiedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("NoOfViews", new TableInfo.Column("NoOfViews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("NoOfFavourite", new TableInfo.Column("NoOfFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("VariantNameId", new TableInfo.Column("VariantNameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Religion", new TableInfo.Column("Religion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Popularity", new TableInfo.Column("Popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Down", new TableInfo.Column("Down", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("VarientOf", new TableInfo.Column("VarientOf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("NameCategoryIDs", new TableInfo.Column("NameCategoryIDs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("RashiId", new TableInfo.Column("RashiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Numerology", new TableInfo.Column("Numerology", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("NakshatraId", new TableInfo.Column("NakshatraId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("Metaphone1", new TableInfo.Column("Metaphone1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("metaphone2", new TableInfo.Column("metaphone2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("IsFavourite", new TableInfo.Column("IsFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentBabyName.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentBabyName = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentBabyName = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentBabyName = new TableInfo("RecentBabyName", _columnsRecentBabyName, _foreignKeysRecentBabyName, _indicesRecentBabyName);
                final TableInfo _existingRecentBabyName = TableInfo.read(_db, "RecentBabyName");
                if (!_infoRecentBabyName.equals(_existingRecentBabyName)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentBabyName(com.sydetec.app.model.RecentBabyName).\n"
                            + " Expected:\n" + _infoRecentBabyName + "\n"
                            + " Found:\n" + _existingRecentBabyName);
                }
                // Reached only when all seven tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f862144c8298450462084b78c4819fd6", "a811facc8a3f7ebe4e7325083b3fbb40");
        // The RoomOpenHelper is installed as the SQLite callback, so the create, upgrade and open
        // events of the underlying helper reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        // The configured factory decides the concrete SQLite helper. This method only supplies the
        // name, the context and the callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are declared, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the tables listed here notify observers. A table created in createAllTables but
        // left off this list would change without observers being notified.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BabyName", "User", "Category", "UserFavCategory", "SearchHistory", "UserFavourites", "RecentBabyName");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // BabyName is deleted before UserFavourites. With foreign keys on, its cascade already
            // removes the dependent favourites, and the later DELETE on UserFavourites clears
            // whatever remains.
            _db.execSQL("DELETE FROM `BabyName`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `Category`");
            _db.execSQL("DELETE FROM `UserFavCategory`");
            _db.execSQL("DELETE FROM `SearchHistory`");
            _db.execSQL("DELETE FROM `UserFavourites`");
            _db.execSQL("DELETE FROM `RecentBabyName`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is closed in finally, so a failed DELETE rolls everything back
            // instead of leaving the transaction open.
            super.endTransaction();
            // A full WAL checkpoint writes the deletions into the main database file before
            // VACUUM, so the file can actually shrink.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already holds an outer
            // transaction, the space is not reclaimed here.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EventTag getBabyNameDao() {
        if (babyNameDao != null) {
            return babyNameDao;
        } else {
            synchronized(this) {
                if(babyNameDao == null) {
                    babyNameDao = new BabyNameDaoImpl(this);
                }
                return babyNameDao;
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public BabyNameDaoMarker getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public CategoryMarker getRecentBabyNameDao() {
        if (recentBabyNameDao != null) {
            return recentBabyNameDao;
        } else {
            synchronized(this) {
                if(recentBabyNameDao == null) {
                    recentBabyNameDao = new RecentBabyNameDaoImpl(this);
                }
                return recentBabyNameDao;
            }
        }
    }

    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized(this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return searchHistoryDao;
            }
        }
    }

    @Override
    public UserFavCategoryDao getUserFavCategoryDao() {
        if (userFavCategoryDao != null) {
            return userFavCategoryDao;
        } else {
            synchronized(this) {
                if(userFavCategoryDao == null) {
                    userFavCategoryDao = new UserFavCategoryDaoImpl(this);
                }
                return userFavCategoryDao;
            }
        }
    }

    @Override
    public CategoryDao getFavouritesDao() {
        if (userFavouritesDao != null) {
            return userFavouritesDao;
        } else {
            synchronized(this) {
                if(userFavouritesDao == null) {
                    userFavouritesDao = new FavouritesDaoImpl(this);
                }
                return userFavouritesDao;
            }
        }
    }
}
