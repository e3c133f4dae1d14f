package norterio;

import com.brirevio.rplus.RPlusActivity;

/** Hands a failed page load to the launcher's error handler on the main thread. */
public final class PageErrorListener {
    private final RPlusActivity activity;
    private final String tag;

    public PageErrorListener(RPlusActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public void invoke(Throwable error) {
        activity.runOnUiThread(() -> {
            DebugLogger.log(DebugLogger.INSTANCE, LogEvent.INFO, tag + ": " + error);
            RPlusLauncher.INSTANCE.getErrorHandler().invoke(error);
        });
    }
}
