/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package norterio;

public interface Marker13 {}
