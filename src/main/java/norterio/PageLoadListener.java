package norterio;

import com.brirevio.rplus.RPlusActivity;

/** Opens the loaded page on the main thread and tells the launcher's success handler the tag. */
public final class PageLoadListener {
    private final RPlusActivity activity;
    private final String tag;

    public PageLoadListener(RPlusActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public void invoke(NavigationRequest request) {
        activity.runOnUiThread(() -> {
            RPlusActivity.openPage(activity, request);
            RPlusLauncher.INSTANCE.getSuccessHandler().invoke(tag);
        });
    }
}
