package app.babyname.dao;

/**
 * DAO for the {@code User} table.
 */
public interface UserDao {

}
