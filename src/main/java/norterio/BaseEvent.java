/*
 * Empty abstract base type; subclasses supply all state and behaviour.
 */
package norterio;

public abstract class BaseEvent {

}
