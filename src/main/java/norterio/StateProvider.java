/*
 * Contract exposing two boolean states: whether connected and whether paused.
 */
package norterio;

public interface StateProvider {
    boolean isConnected();
    boolean isPaused();
}
