package norterio;

import android.content.Context;
import android.util.Log;

/** Logs the root-level KYC screens' events (page, event) and page ends. */
public final class EventTracker {
    private static final String TAG = "KycEvent";

    public void track(Context context, String page, String event) {
        Log.i(TAG, page + " " + event);
    }

    public void endPage(String page) {
        Log.i(TAG, page + " end");
    }
}
