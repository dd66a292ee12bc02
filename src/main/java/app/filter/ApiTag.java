/*
 * Empty interface with no members; implementing it requires no methods.
 */
package app.filter;

public interface ApiTag {
}
