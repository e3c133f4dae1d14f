/*
 * Holds two schema providers created when the class loads. The full one is built reflectively by
 * class name and is null when that class can't be loaded or instantiated; the lite one is a
 * ValueMapper.
 */
package norterio;

public abstract class SchemaHolder {
  public static final SchemaProvider FULL_SCHEMA = loadFullSchema();
  public static final SchemaProvider LITE_SCHEMA = new ValueMapper();

  public static SchemaProvider getFullSchema() {
    return FULL_SCHEMA;
  }

  public static SchemaProvider getLiteSchema() {
    return LITE_SCHEMA;
  }

  // Loaded by name; returns null when the class is not available.
  public static SchemaProvider loadFullSchema() {
    try {
      return (SchemaProvider) Class.forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull")
          .getDeclaredConstructor()
          .newInstance();
    } catch (Exception e) {
      return null;
    }

  }
}
