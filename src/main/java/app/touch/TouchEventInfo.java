package app.touch;

import android.app.Activity;
import android.view.MotionEvent;

/** One touch as MotionEventSource hands it on: the event and the activity it reached (or null). */
public final class TouchEventInfo {
    public final MotionEvent event;
    public final Activity activity;

    public TouchEventInfo(MotionEvent event, Activity activity) {
        this.event = event;
        this.activity = activity;
    }
}
