package norterio;

/**
 * SchemaRegistry3 holds the lite and full map field schemas.
 */
public abstract class SchemaRegistry3 {

  /**
   * Loaded once when the class initializes. It stays null in the lite runtime or when loading
   * fails.
   */
  public static final CacheAdapter fullSchema = loadFullSchema();
  public static final CacheAdapter liteSchema = new LiteCacheAdapter();

  /**
   * Returns the lite schema.
   */
  public static CacheAdapter getLiteSchema() {
    return liteSchema;
  }

  /**
   * Returns the full schema. If only the lite runtime is used or loading fails,
   * {@code null} will be returned.
   */
  public static CacheAdapter getFullSchema() {
    return fullSchema;
  }

  public static CacheAdapter loadFullSchema() {
    if (RuntimeConfig.liteRuntime) {
      return null;
    }
    // The class is looked up by name at runtime. Any exception during lookup or construction gives
    // null.
    try {
      return (CacheAdapter)
          Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull")
              .getDeclaredConstructor()
              .newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
