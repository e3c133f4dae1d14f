/*
 * Exposes the ActivityResultRegistry that implementers provide for activity result handling.
 */
package norterio;

public interface ActivityResultHost {
    ActivityResultRegistry getActivityResultRegistry();
}
