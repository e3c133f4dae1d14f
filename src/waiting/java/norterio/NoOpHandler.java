/*
 * Declares a TaskHandler implementation that adds no fields or methods.
 */
package norterio;

public final class NoOpHandler implements TaskHandler {
}
