package norterio;

/** Holds the full and lite {@link Converter} instances. */
public abstract class SchemaRegistry4 {

  /**
   * Null when the full schema class cannot be loaded.
   */
  public static final Converter fullSchema = loadFullSchema();
  public static final Converter liteSchema = new LiteInstanceFactory();

  public static Converter getFullSchema() {
    return fullSchema;
  }

  public static Converter getLiteSchema() {
    return liteSchema;
  }

  /**
   * Gets an instance of the full schema if available.
   *
   * @return the schema or {@code null} if not available.
   */
  public static Converter loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (Converter) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
