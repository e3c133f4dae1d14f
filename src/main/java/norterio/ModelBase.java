/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package norterio;

public abstract class ModelBase {}
