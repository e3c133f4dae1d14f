/*
 * Declares an empty final class with no fields or methods.
 */
package norterio;

public final class MarkerHolder {}
