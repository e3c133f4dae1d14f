/*
 * Declares an abstract subclass of BaseBinder that adds no members.
 */
package norterio;

public abstract class AbstractBinder extends BaseBinder {
}
