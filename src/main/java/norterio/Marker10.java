/*
 * Declares an empty abstract class with no members or behaviour.
 */
package norterio;

public abstract class Marker10 {
}
