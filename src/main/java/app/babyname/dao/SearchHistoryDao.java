package app.babyname.dao;

/**
 * DAO for the {@code SearchHistory} table.
 *
 */
public interface SearchHistoryDao {

}
