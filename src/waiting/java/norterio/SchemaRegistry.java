package norterio;

public abstract class SchemaRegistry {

  /**
   * Returns the lite instance factory.
   */
  public static InstanceFactory getLite() {
    return LITE;
  }

  /**
   * FULL is null when the full-runtime class is absent or cannot be constructed, so callers must
   * check for it.
   */
  public static final InstanceFactory FULL = loadFullSchema();
  public static final InstanceFactory LITE = new ValueExtractor();

  /**
   * Returns the full instance factory, or null if it could not be loaded.
   */
  public static InstanceFactory getFull() {
    return FULL;
  }

  public static InstanceFactory loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (InstanceFactory) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
