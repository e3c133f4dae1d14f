/*
 * Represents a named snapshot with a version code, Envelope source, timestamp, duration and a
 * value map, created through a Builder whose concrete form is ConfigSnapshotImpl.Builder. Values
 * are kept as strings: putInt and putLong store String.valueOf of the number, and getInt and
 * getLong parse it back, giving zero for a missing key.
 */
package norterio;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.strings.NativeStringDecoder;

public abstract class ConfigSnapshot {
    public static Builder builder() {
        ConfigSnapshotImpl.Builder builder = new ConfigSnapshotImpl.Builder();
        // Every builder starts with an empty HashMap, so the put methods have a map to write into
        // before any other setValues call.
        return builder.setValues(new HashMap());
    }

    public abstract String getName();

    public abstract Integer getVersionCode();

    public abstract Envelope getSource();

    public abstract long getTimestamp();

    public abstract long getDurationMillis();

    public abstract Map getValues();

    public abstract static class Builder {
        public abstract ConfigSnapshot build();

        public abstract Map getMutableValues();

        public abstract Builder setValues(Map map);

        public abstract Builder setVersionCode(Integer num);

        public abstract Builder setSource(Envelope envelope);

        public abstract Builder setTimestamp(long j);

        public abstract Builder setName(String str);

        public abstract Builder setDurationMillis(long j);

        public final Builder putString(String key, String value) {
            // Writes into whatever map the builder currently holds; a repeated key replaces the
            // earlier value.
            getMutableValues().put(key, value);
            return this;
        }

        public final Builder putInt(String key, int value) {
            getMutableValues().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putLong(String key, long value) {
            getMutableValues().put(key, String.valueOf(value));
            return this;
        }
    }

    public final String getStringOrDefault(String key) {
        String str = (String) getValues().get(key);
        // A missing key, or one mapped to null, yields a fixed decoded string instead of null.
        return str == null ? NativeStringDecoder.decrypt("H2k6X") : str;
    }

    public final int getInt(String key) {
        String str = (String) getValues().get(key);
        if (str == null) {
            return 0;
        }
        // The stored text must parse as an int: "42" gives 42, while "4.2" or "3000000000" throws
        // NumberFormatException.
        return Integer.valueOf(str).intValue();
    }

    public final long getLong(String key) {
        String str = (String) getValues().get(key);
        if (str == null) {
            return 0L;
        }
        return Long.valueOf(str).longValue();
    }

    public final Map getUnmodifiableValues() {
        return Collections.unmodifiableMap(getValues());
    }

    public Builder toBuilder() {
        // Copies the values into a new HashMap, so puts on the returned builder leave this
        // snapshot's map unchanged.
        return new ConfigSnapshotImpl.Builder()
                .setName(getName())
                .setVersionCode(getVersionCode())
                .setSource(getSource())
                .setTimestamp(getTimestamp())
                .setDurationMillis(getDurationMillis())
                .setValues(new HashMap(getValues()));
    }
}
