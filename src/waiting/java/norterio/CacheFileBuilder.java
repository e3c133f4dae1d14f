package norterio;

import java.io.File;

/**
 * Each build call opens a new cache in the provided directory, limited to maxSize.
 */
public abstract class CacheFileBuilder implements FileCache.Builder {
  public final DirectoryProvider dirProvider;
  public final long maxSize;

  /**
   * Supplies the directory in which the cache is kept.
   */
  public interface DirectoryProvider {
    /**
     * @return the cache directory, or null if there is none
     */
    File getDirectory();
  }

  public CacheFileBuilder(DirectoryProvider dirProvider, long maxSize) {
    this.maxSize = maxSize;
    this.dirProvider = dirProvider;
  }

  /**
   * Creates a cache in the provided directory, creating the directory if needed. Returns null if
   * there is no directory or it can't be created.
   */
  @Override
  public FileCache build() {
    File directory = dirProvider.getDirectory();

    if (directory == null) {
      return null;
    }

    // An existing directory is used as it is. If mkdirs fails, for example because the path is a
    // file, the result is null rather than an exception.
    if (!directory.isDirectory() && !directory.mkdirs()) {
      return null;
    }
    return LruFileCache.open(directory, maxSize);
  }
}
