/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.ui.util;

public interface Marker {
}
