/*
 * Declares one method that supplies an Object value to callers.
 */
package norterio;

public interface ValueProvider {
    Object getOptionalValue();
}
