/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package norterio;

public abstract class AbstractTaskBase {
}
