/*
 * Declares an abstract class with no members; subclasses supply all state and behavior.
 */
package norterio;

public abstract class Marker9 {
}
