/*
 * Declares an empty abstract base class that has no members and no behavior.
 */
package norterio;

public abstract class AbstractMarker16 {}
