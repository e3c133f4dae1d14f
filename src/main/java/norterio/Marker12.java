/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package norterio;

public interface Marker12 {
}
