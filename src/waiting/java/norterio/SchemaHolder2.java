/*
 * Keeps a full and a lite f54 schema as static singletons, and the full one is created
 * reflectively.
 */
package norterio;

public abstract class SchemaHolder2 {
    public static final f54 FULL_SCHEMA = loadFullSchema();
    public static final f54 LITE_SCHEMA = new i54();

    public static f54 fullSchema() {
        return FULL_SCHEMA;
    }

    public static f54 liteSchema() {
        return LITE_SCHEMA;
    }

    /**
     * Returns null when xx4.d is set or when the class cannot be loaded or instantiated, so
     * FULL_SCHEMA may be null.
     */
    public static f54 loadFullSchema() {
        if (xx4.d) {
            return null;
        }
        try {
            return (f54) Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
