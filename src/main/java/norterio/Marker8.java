/*
 * Interface with no methods, so any class can implement it without adding code.
 */
package norterio;

public interface Marker8 {
}
