/*
 * Callback with a single no-argument method, run, that returns nothing.
 */
package norterio;

public interface Action {
    void run();
}
