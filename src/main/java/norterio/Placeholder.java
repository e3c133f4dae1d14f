/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package norterio;

public abstract class Placeholder {

}
