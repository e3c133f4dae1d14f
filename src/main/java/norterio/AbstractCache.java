/*
 * Declares an empty abstract class that adds no fields or methods of its own.
 */
package norterio;

public abstract class AbstractCache {}
