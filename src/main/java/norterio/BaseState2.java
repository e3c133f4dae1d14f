/*
 * Abstract base class with no fields or methods of its own.
 */
package norterio;

public abstract class BaseState2 {

}
