/*
 * Abstract class declaring no fields or methods, so it cannot be instantiated directly.
 */
package norterio;

public abstract class ConstantHolderEpsilon {}
