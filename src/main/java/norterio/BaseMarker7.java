/*
 * Empty abstract class with no members; it serves only as a type.
 */
package norterio;

public abstract class BaseMarker7 {
}
