package app.babyname.dao;

import com.sydetec.app.model.RecentBabyName;

/**
 * DAO for the {@code RecentBabyName} table.
 */
public interface RecentBabyNameDao {
    void insert(RecentBabyName recentBabyName);

    /**
     * Takes no argument, so which row counts as oldest is left to the implementation.
     */
    void deleteOldest();

    int getCount();
}
