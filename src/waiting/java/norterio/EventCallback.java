/*
 * Declares one callback that receives an event string and its ConfigListener parameters.
 */
package norterio;

public interface EventCallback {
    void onEvent(String event, ConfigListener params);
}
