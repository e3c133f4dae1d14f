/*
 * Empty abstract type with no members that subclasses can extend.
 */
package norterio;

public abstract class AbstractBase9 {}
