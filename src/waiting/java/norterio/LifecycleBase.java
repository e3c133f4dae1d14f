/*
 * Abstract subclass of AbstractBase10 that adds no members of its own.
 */
package norterio;

public abstract class LifecycleBase extends AbstractBase10 {
}
