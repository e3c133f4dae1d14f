/*
 * Declares an abstract class with no members, used only as a supertype.
 */
package norterio;

public abstract class EmptyBaseC {

}
