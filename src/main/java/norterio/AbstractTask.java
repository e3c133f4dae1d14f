/*
 * Declares an empty abstract base type with no fields or methods.
 */
package norterio;

public abstract class AbstractTask {
}
