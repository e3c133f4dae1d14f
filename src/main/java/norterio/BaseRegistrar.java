/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package norterio;

public abstract class BaseRegistrar {
}
