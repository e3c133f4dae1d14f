/*
 * Callback contract that receives one integer argument per event.
 */
package norterio;

public interface EventListener2 {
    void onEvent(int i);
}
