/*
 * Empty abstract class; it declares nothing and cannot be instantiated directly.
 */
package norterio;

public abstract class AbstractHolder5 {}
