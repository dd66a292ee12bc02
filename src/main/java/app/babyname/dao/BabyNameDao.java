package app.babyname.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.sydetec.app.model.BabyName;
import java.util.List;

/**
 * DAO for the {@code BabyName} table, implemented by BabyNameDaoImpl.
 */
public interface BabyNameDao {
    void insertAll(List<BabyName> names);

    List<BabyName> searchByName(String prefix);

    /**
     * The caller builds the SupportSQLiteQuery, so it owns both the SQL and its bound arguments.
     */
    List<BabyName> findByQuery(SupportSQLiteQuery query);

    BabyName findById(int nameId);

    List<BabyName> getActiveNames();
}
