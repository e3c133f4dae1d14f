/*
 * Declares an empty abstract class with no members or behavior.
 */
package norterio;

public abstract class AbstractHolder4 {
}
