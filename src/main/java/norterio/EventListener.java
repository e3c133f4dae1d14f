/*
 * Callback interface that receives a listening-state flag and text messages.
 */
package norterio;

public interface EventListener {

    void onStateChanged(boolean listening);

    void onMessage(String message);
}
