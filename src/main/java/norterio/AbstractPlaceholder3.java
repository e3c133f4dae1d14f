/*
 * Abstract class that declares no members; it cannot be instantiated, only subclassed.
 */
package norterio;

public abstract class AbstractPlaceholder3 {
}
