package app.babyname.dao;

import com.sydetec.app.model.SearchHistory;

import java.util.List;

/**
 * DAO for the {@code SearchHistory} table.
 *
 */
public interface SearchHistoryDao {

    List<SearchHistory> getAll();

    void insert(SearchHistory searchHistory);

    void delete(SearchHistory searchHistory);
}
