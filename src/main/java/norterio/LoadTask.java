package norterio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Gets the page's session off the main thread, then hands the request (or the error) on. */
public final class LoadTask implements Function0<Unit> {
    private final String tag;
    private final String lr;
    private final String ld;
    private final PreferenceStore store;
    private final PageLoadListener onLoaded;
    private final PageErrorListener onError;

    public LoadTask(String tag, String lr, String ld, PreferenceStore store, PageLoadListener onLoaded, PageErrorListener onError) {
        this.tag = tag;
        this.lr = lr;
        this.ld = ld;
        this.store = store;
        this.onLoaded = onLoaded;
        this.onError = onError;
    }

    @Override
    public Unit invoke() {
        NavigationRequest request;
        try {
            request = store.navigationRequest(tag, lr, ld);
        } catch (Exception e) {
            onError.invoke(e);
            return Unit.INSTANCE;
        }
        onLoaded.invoke(request);
        return Unit.INSTANCE;
    }
}
