/*
 * Value type for a session log event holding a type, name, params and timestamp, with a builder.
 * Builder setters reject null for the three reference fields. build appends a label for each unset
 * field and throws IllegalStateException unless the collected text is empty. equals accepts any
 * Session and compares the four values through its getters. hashCode combines the same four
 * fields, so equal SessionEvents hash alike.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SessionEvent extends Metadata2.Event.Log.Session {
    public final String name;
    public final String params;
    public final long timestamp;
    public final Metadata2.Event.Log.Session.Type type;

    /**
     * Performs no null checks itself, so the builder's setters are what keep the fields non-null.
     */
    public SessionEvent(Metadata2.Event.Log.Session.Type type2, String str, String str2, long j) {
        this.type = type2;
        this.name = str;
        this.params = str2;
        this.timestamp = j;
    }

    /**
     * The marker argument is ignored, and the call forwards to the four-value constructor.
     */
    public SessionEvent(Metadata2.Event.Log.Session.Type type2, String str, String str2, long j, SyntheticMarker marker) {
        this(type2, str, str2, j);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getParams() {
        return this.params;
    }

    @Override
    public final Metadata2.Event.Log.Session.Type getType() {
        return this.type;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Metadata2.Event.Log.Session)) {
            return false;
        }
        Metadata2.Event.Log.Session session = (Metadata2.Event.Log.Session) obj;
        // This side calls equals on its own fields, so they are expected to be non-null, as the
        // builder ensures.
        if (this.type.equals(session.getType()) && this.name.equals(session.getName()) && this.params.equals(session.getParams())) {
            if (this.timestamp == session.getTimestamp()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long timestampValue = this.timestamp;
        // The long timestamp is folded to an int as high word XOR low word, as Long.hashCode does.
        // For example, 0x100000002 gives 1 ^ 2 = 3.
        return ((((((this.type.hashCode() ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.params.hashCode()) * 1000003) ^ ((int) (timestampValue ^ (timestampValue >>> 32)));
    }

    public final String toString() {
        // Prints type, name, params and timestamp in that order between fixed labels.
        return NativeStringDecoder.decrypt("H2foP") + this.type + NativeStringDecoder.decrypt("H2fot") + this.name + NativeStringDecoder.decrypt("H2foK") + this.params + NativeStringDecoder.decrypt("H2foI") + this.timestamp + NativeStringDecoder.decrypt("H2fo9");
    }

    public static final class Builder extends Metadata2.Event.Log.Session.Builder {
        public String name;
        public String params;
        /**
         * Boxed so that null can mean not yet set.
         */
        public Long timestamp;
        public Metadata2.Event.Log.Session.Type type;

        public final Metadata2.Event.Log.Session build() {
            String missing = NativeStringDecoder.decrypt("H2Lgr");
            // Each null field adds its label to missing, and those labels end up in the exception
            // message.
            if (this.type == null) {
                missing = missing + NativeStringDecoder.decrypt("H2Lgg");
            }
            if (this.name == null) {
                missing = missing + NativeStringDecoder.decrypt("H2Lgl");
            }
            if (this.params == null) {
                missing = missing + NativeStringDecoder.decrypt("H2Lg3");
            }
            if (this.timestamp == null) {
                missing = missing + NativeStringDecoder.decrypt("H2Lgc");
            }
            if (missing.isEmpty()) {
                // The timestamp is unboxed here, which is only reached once the null checks above
                // have run.
                return new SessionEvent(this.type, this.name, this.params, this.timestamp.longValue(), null);
            }
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2LgF") + missing);
        }

        public final Metadata2.Event.Log.Session.Builder setName(String name2) {
            if (name2 != null) {
                this.name = name2;
                return this;
            }
            throw new NullPointerException(NativeStringDecoder.decrypt("H2Lgv"));
        }

        public final Metadata2.Event.Log.Session.Builder setParams(String params2) {
            if (params2 != null) {
                this.params = params2;
                return this;
            }
            throw new NullPointerException(NativeStringDecoder.decrypt("H2Lgm"));
        }

        public final Metadata2.Event.Log.Session.Builder setType(Metadata2.Event.Log.Session.Type type2) {
            if (type2 != null) {
                this.type = type2;
                return this;
            }
            throw new NullPointerException(NativeStringDecoder.decrypt("H2LgA"));
        }

        /**
         * Takes a primitive, so any long, including 0, counts as set.
         */
        public final Metadata2.Event.Log.Session.Builder setTimestamp(long timestamp2) {
            this.timestamp = Long.valueOf(timestamp2);
            return this;
        }
    }
}
