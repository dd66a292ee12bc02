package app.babyname.dao;

/**
 * Empty marker interface that declares no methods and no constants.
 */
public interface CategoryMarker {
}
