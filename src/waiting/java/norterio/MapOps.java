/*
 * Implements MapSchema for LiteMapField values, casting each Object argument to LiteMapField, so
 * any other type fails with ClassCastException. mergeFrom and toImmutable change map state, and
 * the rest read it or create new fields. Metadata lookup, and size computation for a non-empty
 * map, throw NoSuchMethodError.
 */
package norterio;

import java.util.Iterator;
import java.util.Map;

public final class MapOps implements MapSchema {
    @Override
    public final Object mergeFrom(Object destination, Object source) {
        LiteMapField result;
        LiteMapField target = (LiteMapField) destination;
        LiteMapField other = (LiteMapField) source;
        // An empty source leaves the destination untouched, even when it is immutable.
        if (!other.isEmpty()) {
            // An immutable target is swapped for a mutable copy before merging, so the original
            // destination stays unchanged and callers must keep the returned object.
            if (!target.isMutable()) {
                target = target.mutableCopy();
            }
            target.mergeFrom(other);
        }
        result = target;
        return result;
    }

    @Override
    public final Object newMapField(Object value) {
        // The argument is ignored; each call returns a fresh mutable copy of the empty field.
        return LiteMapField.emptyMapField().mutableCopy();
    }

    @Override
    public final MapEntryMetadata forMapMetadata(Object value) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object toImmutable(Object value) {
        ((LiteMapField) value).makeImmutable();
        return value;
    }

    @Override
    public final int getSerializedSize(int number, Object value, Object extra) {
        LiteMapField mapField = (LiteMapField) value;
        // An empty map contributes 0; a map with any entry reaches the throw below.
        if (mapField.isEmpty()) {
            return 0;
        }
        Iterator iterator = mapField.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }

    @Override
    public final boolean isImmutable(Object value) {
        return !((LiteMapField) value).isMutable();
    }

    @Override
    public final Map forMutableMapData(Object value) {
        return (LiteMapField) value;
    }

    @Override
    public final Map forMapData(Object value) {
        return (LiteMapField) value;
    }
}
