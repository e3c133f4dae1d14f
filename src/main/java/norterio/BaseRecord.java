/*
 * Declares an empty abstract base type for record classes, adding no state.
 */
package norterio;

public abstract class BaseRecord {
}
