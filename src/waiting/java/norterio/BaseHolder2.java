/*
 * Declares an abstract subtype of StreamEncoder that adds no members of its own.
 */
package norterio;

public abstract class BaseHolder2 extends StreamEncoder {
}
