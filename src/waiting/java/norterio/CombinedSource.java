/*
 * Combines the Source and Producer2 contracts into one type without adding methods.
 */
package norterio;

public interface CombinedSource extends Source, Producer2 {}
