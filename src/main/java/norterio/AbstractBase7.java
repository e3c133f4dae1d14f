/*
 * Declares an empty abstract class for use as a shared base type.
 */
package norterio;

public abstract class AbstractBase7 {}
