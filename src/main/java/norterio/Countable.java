/*
 * Defines a single-method contract for objects that report an integer count.
 */
package norterio;

public interface Countable {
    int count();
}
