/*
 * Declares one callback, onUpdate, which receives an UpdateEvent on each call.
 */
package norterio;

public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
