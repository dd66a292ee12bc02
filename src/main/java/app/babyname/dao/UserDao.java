package app.babyname.dao;

import com.sydetec.app.model.User;

/**
 * DAO for the {@code User} table.
 */
public interface UserDao {
    long insertUser(User user);

    int deleteUser(User user);

    User getUser(int userId);
}
