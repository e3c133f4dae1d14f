/*
 * Declares an empty abstract type with no members or behavior.
 */
package norterio;

public abstract class OverlayBase {
}
