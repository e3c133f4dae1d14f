/*
 * Adapts URL inputs to a codec that works on UrlModel objects: each URL is wrapped and passed to a
 * delegate that the factory obtains from the registry for UrlModel to InputStream.
 */
package norterio;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements Codec {
    public final Codec delegate;

    public UrlModelLoader(Codec concreteLoader) {
        this.delegate = concreteLoader;
    }

    @Override
    public Codec.BatchResult decode(Object obj, int i, int i2, CacheKey cacheKey) {
        return buildLoadData((URL) obj, i, i2, cacheKey);
    }

    @Override
    public boolean accepts(Object obj) {
        // The cast means an argument that is not a URL throws ClassCastException; every URL is
        // accepted.
        return handles((URL) obj);
    }

    public Codec.BatchResult buildLoadData(URL url, int width, int height, CacheKey options) {
        return this.delegate.decode(new UrlModel(url), width, height, options);
    }

    public boolean handles(URL url) {
        return true;
    }

    public static class UrlModelLoaderFactory implements EngineFactory {
        @Override
        public Codec create(LoaderRegistry multiFactory) {
            // The delegate comes from the registry at creation time, so the loaders registered for
            // UrlModel and InputStream decide how each URL is actually fetched.
            return new UrlModelLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
