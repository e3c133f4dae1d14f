/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package norterio;

public abstract class MarkerFour {
}
