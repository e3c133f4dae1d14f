/*
 * A value object holding a timestamp, a priority, a flag and optional extras, written to a Parcel
 * as id-tagged fields. Equality compares all four fields, while the hash uses only the first
 * three, which stays consistent with equals. toString prints only the fields that differ from the
 * Builder's defaults.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class SessionSpan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionSpan> CREATOR = new ResultCreator2();
    public final long timestamp;
    public final int priority;
    public final boolean flag;
    public final ResultSetInfo extras;

    public SessionSpan(long timestamp, int priority, boolean flag, ResultSetInfo extras) {
        this.timestamp = timestamp;
        this.priority = priority;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SessionSpan)) {
            return false;
        }
        SessionSpan session = (SessionSpan) o;
        return this.timestamp == session.timestamp && this.priority == session.priority && this.flag == session.flag && ObjectsUtil.equal(this.extras, session.extras);
    }

    @Override
    public int hashCode() {
        return ObjectsUtil.hash(Long.valueOf(this.timestamp), Integer.valueOf(this.priority), Boolean.valueOf(this.flag));
    }

    public int getPriority() {
        return this.priority;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(NativeStringDecoder.decrypt("H2arF"));
        // Long.MAX_VALUE is the Builder's default and means no timestamp is shown; for example, a
        // default-built span prints only the prefix and ']'.
        if (this.timestamp != Long.MAX_VALUE) {
            builder.append(NativeStringDecoder.decrypt("H2arv"));
            DurationFormat.appendDuration(this.timestamp, builder);
        }
        if (this.priority != 0) {
            builder.append(NativeStringDecoder.decrypt("H2arm"));
            builder.append(PriorityNames.format(this.priority));
        }
        if (this.flag) {
            builder.append(NativeStringDecoder.decrypt("H2arA"));
        }
        if (this.extras != null) {
            builder.append(NativeStringDecoder.decrypt("H2aro"));
            builder.append(this.extras);
        }
        builder.append(']');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel);
        // Field ids 1, 2, 3 and 5 form the layout the reading creator must match; id 4 is not
        // written.
        ParcelWriter.writeLong(parcel, 1, getTimestamp());
        ParcelWriter.writeInt(parcel, 2, getPriority());
        ParcelWriter.writeBoolean(parcel, 3, this.flag);
        ParcelWriter.writeParcelable(parcel, 5, this.extras, flags, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    /**
     * Only the timestamp and priority can be changed; a built span always has the flag false and
     * the extras null.
     */
    public static final class Builder {
        public long timestamp = Long.MAX_VALUE;
        public int priority = 0;
        public final boolean flag;
        public final ResultSetInfo extras;

        public Builder() {
            this.flag = false;
            this.extras = null;
        }

        public SessionSpan build() {
            return new SessionSpan(this.timestamp, this.priority, this.flag, this.extras);
        }
    }
}
