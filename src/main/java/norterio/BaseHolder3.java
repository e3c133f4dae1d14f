/*
 * Empty abstract base type that declares no fields or methods.
 */
package norterio;

public abstract class BaseHolder3 {
}
