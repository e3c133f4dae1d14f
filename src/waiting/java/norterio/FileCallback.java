/*
 * Declares a callback that writes the given data to a file for a cache key and returns a boolean.
 */
package norterio;

import java.io.File;

public interface FileCallback {

    boolean writeFile(Object data, File file, CacheKey key);
}
