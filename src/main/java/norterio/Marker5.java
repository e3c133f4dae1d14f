/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package norterio;

public interface Marker5 {
}
