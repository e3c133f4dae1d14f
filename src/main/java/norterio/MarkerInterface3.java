/*
 * Declares an empty public interface with no methods, usable only as a type marker.
 */
package norterio;

public interface MarkerInterface3 {}
