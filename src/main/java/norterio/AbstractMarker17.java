/*
 * Declares an abstract class with no fields or methods, usable only as a supertype.
 */
package norterio;

public abstract class AbstractMarker17 {
}
