/*
 * Concrete class that implements ListenerCallback and declares no members of its own.
 */
package norterio;

public class ListenerAdapter implements ListenerCallback {
}
