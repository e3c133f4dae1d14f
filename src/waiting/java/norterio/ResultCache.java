package norterio;

/** Keeps a lazily created {@link ResultStore} in the static scope. */
public abstract class ResultCache {

  /**
   * Created on first lookup; this class reads and writes it only under the class lock.
   */
  public static ResultStore cache;

  /**
   * Retrieve a result from the cache.
   *
   * @return result stored for the given {@link CacheKey}.
   */
  public static synchronized CachedResult lookup(CacheKey key) {
    if (cache == null) {
      cache = new ResultStore(null);
    }
    return (CachedResult) cache.get(key);
  }

  /**
   * Retrieve a result from the cache.
   *
   * @return result stored for the {@link CacheKey} built from the provided {@link String} value.
   */
  public static synchronized CachedResult lookupByName(String name) {
    // The class lock is already held, so the nested lookup re-enters it without blocking.
    return lookup(CacheKey.builder(name).build());
  }
}
