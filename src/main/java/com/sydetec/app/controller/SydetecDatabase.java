package com.sydetec.app.controller;

import j.x.f;
import j.x.h;

import app.babyname.dao.CategoryDao;
import app.babyname.dao.CategoryMarker;
import app.babyname.dao.BabyNameDaoMarker;
import app.babyname.dao.EventTag;
import app.babyname.dao.SearchHistoryDao;
import app.babyname.dao.UserDao;
import app.babyname.dao.UserFavCategoryDao;

/**
 * Abstract database class whose accessors hand out the data-access objects; each accessor's return
 * type is taken as declared, whatever the method name suggests.
 */
public abstract class SydetecDatabase extends h {

    /**
     * Returns null instead of a value; any caller that uses the result must allow for null.
     */
    @Override
    public f d() {
        return null;
    }

    /**
     * Ignores the supplied config and returns null.
     */
    @Override
    public j.z.a.c e(j.x.a config) {
        return null;
    }

    public abstract EventTag getBabyNameDao();

    public abstract UserDao getCategoryDao();

    public abstract BabyNameDaoMarker getCombinerDao();

    public abstract CategoryMarker getCategoryInfoDao();

    public abstract SearchHistoryDao getBabyNameDetailDao();

    public abstract UserFavCategoryDao getNameCategoryDao();

    public abstract CategoryDao getFavouriteDao();
}
