/*
 * Declares an empty abstract base class without fields or methods.
 */
package norterio;

public abstract class ReservedBase3 {}
