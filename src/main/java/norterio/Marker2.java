/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package norterio;

public interface Marker2 {
}
