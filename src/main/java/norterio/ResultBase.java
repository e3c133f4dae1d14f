/*
 * Empty abstract base type that adds no fields or methods.
 */
package norterio;

public abstract class ResultBase {}
