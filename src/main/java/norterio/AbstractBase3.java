/*
 * Declares an empty abstract base class with no members or behaviour.
 */
package norterio;

public abstract class AbstractBase3 {
}
