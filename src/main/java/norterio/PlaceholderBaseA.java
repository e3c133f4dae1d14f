/*
 * Declares an empty abstract base class with no members or behavior.
 */
package norterio;

public abstract class PlaceholderBaseA {
}
