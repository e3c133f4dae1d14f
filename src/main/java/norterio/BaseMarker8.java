/*
 * Empty abstract class with no fields, methods or constructors of its own.
 */
package norterio;

public abstract class BaseMarker8 {
}
