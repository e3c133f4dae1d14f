/*
 * Mutable event record holding a name, a timestamp and a parameter map. setParam routes every
 * non-null value through coerceValue, so a stored parameter keeps a type consistent with its key
 * and its previous value. A null value removes the key instead. equals and hashCode use all three
 * fields. clone builds a new record with its own copy of the map.
 */
package norterio;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

/**
 * An event with a name, a timestamp and a map of parameters.
 */
public final class EventRecord4 {

    /**
     * Keys whose double values are stored rounded to whole numbers.
     */
    public static final ImmutableSet FIELD_TYPES = ImmutableSet.of(
        NativeStringDecoder.decrypt("H26RK"),
        NativeStringDecoder.decrypt("H26RP"),
        NativeStringDecoder.decrypt("H26Rt")
    );

    /**
     * The event name.
     */
    public String name;

    /**
     * The event timestamp.
     */
    public long timestamp;

    /**
     * Parameters of the event.
     */
    public Map params;

    /**
     * The caller's map is copied, so later changes to it don't reach this record; a null map gives
     * an empty one.
     */
    public EventRecord4(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = new HashMap();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    // Picks the value to store so that it fits the key and the type of the value already stored.
    public static Object coerceValue(String key, Object oldValue, Object newValue) {
        // Double values for the listed keys become Long, e.g. 2.6 is stored as 3L.
        if (FIELD_TYPES.contains(key) && (newValue instanceof Double)) {
            return Math.round(((Double) newValue).doubleValue());
        } else if (key.startsWith(NativeStringDecoder.decrypt("H26RI"))) {
            if (oldValue instanceof String) {
                return newValue;
            } else if (oldValue != null) {
                return oldValue;
            } else {
                return newValue;
            }
        } else if (oldValue instanceof Double) {
            // An old Double is replaced by any new value, whatever its type.
            return newValue;
        } else if (oldValue instanceof Long) {
            // newValue must be a Long or a Double here, or the cast throws ClassCastException.
            // Math.round turns 4.5 into 5 and -4.5 into -4.
            if (newValue instanceof Long) {
                return newValue;
            }
            return Math.round(((Double) newValue).doubleValue());
        } else if (oldValue instanceof String) {
            // An old String forces the new value to its string form, e.g. 7L becomes "7".
            return newValue.toString();
        } else {
            // No old value, or an old value of another type, stores the new value as given.
            return newValue;
        }
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final Object getParam(String name) {
        // Absent keys and keys mapped to null both return null.
        if (this.params.containsKey(name)) {
            return this.params.get(name);
        }
        return null;
    }

    public final void setParam(String name, Object value) {
        // A null value removes the key, so setParam never stores a null.
        if (value == null) {
            this.params.remove(name);
        } else {
            // The old value is looked up first, so coercion depends on what is already stored.
            this.params.put(name, coerceValue(name, this.params.get(name), value));
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final Map getParams() {
        // The live map is returned, and writes made through it skip coerceValue.
        return this.params;
    }

    @Override
    public final int hashCode() {
        // A null name throws NullPointerException here and in equals.
        int result = this.name.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves.
        result = (31 * result) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
        return (31 * result) + this.params.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            // Same instance must be equal
            return true;
        }
        if (!(obj instanceof EventRecord4)) {
            return false;
        }
        EventRecord4 other = (EventRecord4) obj;
        // The cheap timestamp check runs before the name and map comparisons.
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (!this.name.equals(other.name)) {
            return false;
        }
        if (!this.params.equals(other.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String str = this.name;
        long j = this.timestamp;
        String valueOf = String.valueOf(this.params);
        return new StringBuilder(NativeStringDecoder.decrypt("H26R9")).append(str).append(NativeStringDecoder.decrypt("H26RO")).append(j)
            .append(NativeStringDecoder.decrypt("H26RC")).append(valueOf).append(NativeStringDecoder.decrypt("H26RQ")).toString();
    }

    @Override
    public final Object clone() {
        // Parameter values are shared, not deep-copied; the constructor copies the new map once
        // more.
        return new EventRecord4(this.name, this.timestamp, new HashMap(this.params));
    }
}
