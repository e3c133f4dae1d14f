/*
 * Declares a single no-argument method that returns an object.
 */
package norterio;

public interface Supplier {
    Object get();
}
