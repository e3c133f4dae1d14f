/*
 * Abstract type that adds no members of its own to ObservableBase.
 */
package norterio;

public abstract class BaseListener extends ObservableBase {
}
