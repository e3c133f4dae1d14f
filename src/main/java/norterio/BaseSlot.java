/*
 * Empty abstract base class; it defines no state or behaviour.
 */
package norterio;

public abstract class BaseSlot {
}
