/*
 * Declares a single method that supplies a TypeDescriptor on demand.
 */
package norterio;

public interface TypeProvider {
    TypeDescriptor provide();
}
