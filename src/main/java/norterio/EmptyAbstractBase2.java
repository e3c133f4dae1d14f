/*
 * Declares a second abstract class with no members, usable only as a supertype.
 */
package norterio;

public abstract class EmptyAbstractBase2 {
}
