/*
 * Empty abstract base class that declares no fields or methods.
 */
package norterio;

public abstract class BaseHandle {
}
