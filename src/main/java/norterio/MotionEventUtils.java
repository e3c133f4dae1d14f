/*
 * Tests whether a motion event's source has every bit of the given source mask set.
 */
package norterio;

import android.view.MotionEvent;

public abstract class MotionEventUtils {

    public static boolean hasSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }
}
