/*
 * An empty abstract class; it defines no fields or methods at all.
 */
package norterio;

public abstract class AbstractSessionBase {
}
