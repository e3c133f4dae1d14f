/*
 * Declares an abstract class with no members of its own.
 */
package norterio;

public abstract class EmptyBase {}
