/*
 * A Codec for Uri models. accepts defers to UriSupport.isSupported. decode returns a BatchResult
 * with a StreamFetcher and the Uri's media info when UriSupport allows the requested size, and
 * null otherwise. Factory builds a new loader for its context on every create call and does not
 * use the registry.
 */
package norterio;

import android.content.Context;
import android.net.Uri;

public class UriModelLoader implements Codec {
    public final Context appContext;

    @Override
    public boolean accepts(Object obj) {
        // Casts without checking, so a non-Uri model throws ClassCastException.
        return handles((Uri) obj);
    }

    @Override
    public Codec.BatchResult decode(Object obj, int width, int height, CacheKey options) {
        return buildLoadData((Uri) obj, width, height, options);
    }

    public static class Factory implements EngineFactory {
        public final Context context;

        public Factory(Context context2) {
            this.context = context2;
        }

        @Override
        public Codec create(LoaderRegistry multiFactory) {
            return new UriModelLoader(this.context);
        }
    }

    public UriModelLoader(Context context) {
        // Keeps the application context, so the caller's context is not retained.
        this.appContext = context.getApplicationContext();
    }

    public Codec.BatchResult buildLoadData(Uri model, int width, int height, CacheKey options) {
        if (UriSupport.supportsSize(width, height)) {
            return new Codec.BatchResult(new StreamFetcher(model), UriUtils.getMediaInfo(this.appContext, model));
        }
        return null;
    }

    public boolean handles(Uri model) {
        return UriSupport.isSupported(model);
    }
}
