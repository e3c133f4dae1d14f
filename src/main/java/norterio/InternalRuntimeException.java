/*
 * Declares a final unchecked exception type that adds no fields or constructors.
 */
package norterio;

public final class InternalRuntimeException extends RuntimeException {
}
