/*
 * Interface for a callback that runs once an application context has been set; it takes no
 * arguments.
 */
package app.core;

public interface ContextCallback {
    void onContextSet();
}
