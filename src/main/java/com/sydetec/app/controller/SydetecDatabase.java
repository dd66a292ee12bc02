package com.sydetec.app.controller;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.babyname.dao.CategoryDao;
import app.babyname.dao.CategoryMarker;
import app.babyname.dao.BabyNameDaoMarker;
import app.babyname.dao.EventTag;
import app.babyname.dao.SearchHistoryDao;
import app.babyname.dao.UserDao;
import app.babyname.dao.UserFavCategoryDao;

/**
 * Abstract database class whose accessors hand out the data-access objects, one per table.
 */
public abstract class SydetecDatabase extends RoomDatabase {

    /**
     * Returns null instead of a value; any caller that uses the result must allow for null.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }

    /**
     * Ignores the supplied config and returns null.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    public abstract EventTag getBabyNameDao();

    public abstract UserDao getUserDao();

    public abstract BabyNameDaoMarker getCategoryDao();

    public abstract CategoryMarker getRecentBabyNameDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract UserFavCategoryDao getUserFavCategoryDao();

    public abstract CategoryDao getFavouritesDao();
}
