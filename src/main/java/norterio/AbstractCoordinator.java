/*
 * Declares an empty abstract base class with no fields or methods.
 */
package norterio;

public abstract class AbstractCoordinator {
}
