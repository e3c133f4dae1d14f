/*
 * Declares an empty abstract class with no members, so it cannot be instantiated directly.
 */
package norterio;

public abstract class MarkerStubF {}
