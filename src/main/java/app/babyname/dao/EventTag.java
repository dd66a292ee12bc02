package app.babyname.dao;

/**
 * Empty marker interface with no members to implement.
 */
public interface EventTag {
}
