/*
 * Empty abstract supertype; subclasses inherit nothing beyond Object.
 */
package norterio;

public abstract class BaseStub3 {
}
