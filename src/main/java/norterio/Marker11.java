/*
 * Declares an empty interface with no methods, so it carries no behaviour.
 */
package norterio;

public interface Marker11 {
}
