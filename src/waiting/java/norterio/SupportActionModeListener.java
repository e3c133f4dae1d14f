/*
 * Callbacks for support action mode start, finish and creation, using p5.
 */
package norterio;

public interface SupportActionModeListener {
    void onSupportActionModeStarted(p5 mode);

    void onSupportActionModeFinished(p5 mode);

    p5 onWindowStartingSupportActionMode(p5.a callback);
}
