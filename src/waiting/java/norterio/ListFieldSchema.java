/*
 * FieldSchema for repeated fields that reads and writes the ProtoList stored at a field offset
 * through UnsafeUtil.
 */
package norterio;

public final class ListFieldSchema extends FieldSchema {
    public ListFieldSchema() {
        super(null);
    }

    public ListFieldSchema(SchemaMarker marker) {
        this();
    }

    @Override
    public final void makeImmutable(Object obj, long offset) {
        // Freezes the stored list in place.
        getList(obj, offset).makeImmutable();
    }

    @Override
    public final void mergeField(Object obj, Object obj2, long offset) {
        // If the target list is empty, the target slot receives the source list object itself. If
        // the source is empty, the target keeps its own list. If both have elements, the source is
        // appended to the target, which is first copied with capacity size+size2 when immutable;
        // with 2 and 3 elements the copy gets capacity 5.
        ProtoList desc = getList(obj, offset);
        ProtoList desc2 = getList(obj2, offset);
        int size = desc.size();
        int size2 = desc2.size();
        ProtoList desc3 = desc;
        if (size > 0 && size2 > 0) {
            desc3 = desc;
            if (!desc.isMutable()) {
                desc3 = desc.mutableCopyWithCapacity(size + size2);
            }
            desc3.addAll(desc2);
        }
        if (size > 0) {
            desc2 = desc3;
        }
        UnsafeUtil.putObject(obj, offset, desc2);
    }

    public static ProtoList getList(Object obj, long j) {
        return (ProtoList) UnsafeUtil.getObject(obj, j);
    }
}
