package app.babyname.dao;

/**
 * Declares no methods. It is an empty type inside the dao package.
 */
public interface BabyNameDaoMarker {
}
