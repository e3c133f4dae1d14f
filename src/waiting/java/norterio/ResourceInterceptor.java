package norterio;

import android.net.Uri;

import java.util.Map;

public interface ResourceInterceptor {

    /**
     * Both configuration defaults ignore their argument and return this, so calls chain even on
     * implementations that do not support them.
     */
    default ResourceInterceptor setEnabled(boolean type) {
        return this;
    }

    default ResourceInterceptor withOptions(
            SubtitleDecoder.SupportChecker options) {
        return this;
    }

    /**
     * Returns the instances for the given URI; by default the same as {@link #getRoutes()}.
     */
    default Extractor[] resolve(Uri uri, Map responseHeaders) {
        return getRoutes();
    }

    Extractor[] getRoutes();

    /**
     * An instance that returns an empty array.
     */
    ResourceInterceptor EMPTY = ResourceInterceptor::emptyArray;

    /**
     * Builds a new zero-length array on every call, so no two callers share an instance.
     */
    static Extractor[] emptyArray() {
        return new Extractor[0];
    }
}
