/*
 * FileCache that stores nothing: every lookup misses with null, and put and clear do nothing.
 */
package norterio;

import java.io.File;

public class NullFileCache implements FileCache {
    @Override // norterio.FileCache
    public File getFile(DigestContributor digestContributor) {
        return null;
    }

    @Override // norterio.FileCache
    public void put(DigestContributor digestContributor, Entry entry) {
    }

    @Override // norterio.FileCache
    public void clear() {
    }
}
