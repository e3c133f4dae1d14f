/*
 * Empty abstract class with no members, usable only by subclassing.
 */
package norterio;

public abstract class BaseMarker {
}
