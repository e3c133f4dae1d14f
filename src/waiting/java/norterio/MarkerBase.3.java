/*
 * Abstract and memberless, so it can only serve as a supertype.
 */
package norterio;

public abstract class MarkerBase {
}
