/*
 * Empty abstract base class with no members; subclasses share only this type.
 */
package norterio;

public abstract class BaseMarker6 {
}
