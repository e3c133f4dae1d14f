package app.assets;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/** Opens the streams the network and resource readers read from. */
public final class AssetStreamResolver {
    private AssetStreamResolver() {}

    /** The connection's response body. */
    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    /** A resource beside the given class, or null when there is none. */
    public static InputStream getResourceAsStream(Class<?> owner, String name) {
        return owner.getResourceAsStream(name);
    }
}
