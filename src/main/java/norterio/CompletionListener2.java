/*
 * Callback contract with a single no-argument completion notification method.
 */
package norterio;

public interface CompletionListener2 {
    void onComplete();
}
