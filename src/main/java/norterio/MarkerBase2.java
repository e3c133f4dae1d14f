/*
 * Empty abstract base class with no members; it can only be subclassed.
 */
package norterio;

public abstract class MarkerBase2 {}
