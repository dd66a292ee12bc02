package app.babyname.dao;

import androidx.sqlite.db.SupportSQLiteQuery;
import com.sydetec.app.model.BabyName;
import java.util.List;

/**
 * Empty marker interface with no members to implement.
 */
public interface EventTag {
    void insertAll(List<BabyName> names);

    List<BabyName> searchByName(String prefix);

    List<BabyName> findByQuery(SupportSQLiteQuery query);

    BabyName findById(int nameId);

    List<BabyName> getActiveNames();
}
