/*
 * Reports the open state and the closed state through two separate boolean queries.
 */
package norterio;

public interface StatusProvider {
    boolean isOpen();
    boolean isClosed();
}
