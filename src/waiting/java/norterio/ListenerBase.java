/*
 * Abstract class implementing Listener3 with no members of its own.
 */
package norterio;

public abstract class ListenerBase implements Listener3 {
}
