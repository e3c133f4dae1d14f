/*
 * Abstract strategy for making a message field immutable and for merging a source field into a
 * target. Both operations address the field by raw memory offset. The static getters return two
 * shared instances, a full schema and a list schema.
 */
package norterio;

public abstract class FieldSchema {
    public static final FieldSchema fullSchema = new FullFieldSchema(null);
    public static final FieldSchema listSchema = new ListFieldSchema(null);

    public FieldSchema(SchemaMarker marker) {
        this();
    }
    public FieldSchema() {}

    public static FieldSchema getFullSchema() {
        return fullSchema;
    }

    public static FieldSchema getListSchema() {
        return listSchema;
    }

    public abstract void makeImmutable(Object obj, long offset);

    public abstract void mergeField(Object target, Object source, long offset);
}
