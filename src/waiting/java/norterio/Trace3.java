/*
 * Holds one trace record: a required start and end time, plus an optional source, priority, label,
 * item list and extras, none of which change once built. TraceBuilder collects the values through
 * chained setters and keeps the times as Long so it can tell whether they were set. Its build
 * method refuses to create a Trace3 unless both times are set. equals and hashCode treat each
 * nullable field the same way, with null matching only null, and equals accepts any TraceBase by
 * reading its getters.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class Trace3 extends TraceBase {
    public final long startTime;
    public final long endTime;
    public final Source3 source;
    public final Integer priority;
    public final String label;
    public final List items;
    public final Metadata extras;

    /**
     * No checks are made here; missing times are caught in the builder's build method, and any of
     * the other five values may be null.
     */
    public Trace3(
            long startTime,
            long endTime,
            Source3 source,
            Integer priority,
            String label,
            List items,
            Metadata extras) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
        this.priority = priority;
        this.label = label;
        this.items = items;
        this.extras = extras;
    }

    @Override
    public Source3 getSource() {
        return source;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TraceBase) {
            TraceBase that = (TraceBase) o;
            // The primitive times are compared with ==, and the other fields with equals; a null
            // field matches only a null value from the other object.
            return this.startTime == that.getStartTime()
                    && this.endTime == that.getEndTime()
                    && (source == null ? that.getSource() == null : source.equals(that.getSource()))
                    && (priority == null
                            ? that.getPriority() == null
                            : priority.equals(that.getPriority()))
                    && (label == null ? that.getLabel() == null : label.equals(that.getLabel()))
                    && (items == null ? that.getItems() == null : items.equals(that.getItems()))
                    && (extras == null ? that.getExtras() == null : extras.equals(that.getExtras()));
        }
        return false;
    }

    @Override
    public Metadata getExtras() {
        return extras;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each long time is folded to 32 bits by XOR-ing its high and low halves, so 0x100000002
        // gives 3; each null field contributes 0.
        h$ ^= (int) ((startTime >>> 32) ^ startTime);
        h$ *= 1000003;
        h$ ^= (int) ((endTime >>> 32) ^ endTime);
        h$ *= 1000003;
        h$ ^= (source == null) ? 0 : source.hashCode();
        h$ *= 1000003;
        h$ ^= (priority == null) ? 0 : priority.hashCode();
        h$ *= 1000003;
        h$ ^= (label == null) ? 0 : label.hashCode();
        h$ *= 1000003;
        h$ ^= (items == null) ? 0 : items.hashCode();
        h$ *= 1000003;
        h$ ^= (extras == null) ? 0 : extras.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H26wV") + startTime
                + NativeStringDecoder.decrypt("H26w8") + endTime
                + NativeStringDecoder.decrypt("H26wJ") + source
                + NativeStringDecoder.decrypt("H26wz") + priority
                + NativeStringDecoder.decrypt("H26wB") + label
                + NativeStringDecoder.decrypt("H26wW") + items
                + NativeStringDecoder.decrypt("H26w4") + extras
                + NativeStringDecoder.decrypt("H26wx");
    }

    /**
     * The times are held as Long so that null means never set; the other fields may stay null and
     * are passed to Trace3 unchanged.
     */
    public static final class TraceBuilder extends TraceBase.TraceBaseBuilder {
        public Long startTime;
        public Long endTime;
        public Source3 source;
        public Integer priority;
        public String label;
        public List items;
        public Metadata extras;

        @Override
        public TraceBase build() {
            // Each unset time appends a fragment to missing, and build throws
            // IllegalStateException with that text if it is non-empty.
            String missing = NativeStringDecoder.decrypt("H2LOe");
            if (startTime == null) {
                missing = missing + NativeStringDecoder.decrypt("H2LOP");
            }
            if (endTime == null) {
                missing = missing + NativeStringDecoder.decrypt("H2LOt");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2LOK") + missing);
            }
            // longValue unboxes the times and would throw NullPointerException on a null Long, so
            // the missing-field check above must come first.
            return new Trace3(startTime.longValue(), endTime.longValue(), source, priority, label,
                    items, extras);
        }

        @Override
        public TraceBase.TraceBaseBuilder setSource(Source3 source) {
            this.source = source;
            return this;
        }

        @Override
        public TraceBase.TraceBaseBuilder setItems(List items) {
            this.items = items;
            return this;
        }

        @Override
        public TraceBase.TraceBaseBuilder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public TraceBase.TraceBaseBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public TraceBase.TraceBaseBuilder setExtras(Metadata metadata) {
            this.extras = metadata;
            return this;
        }

        @Override
        public TraceBase.TraceBaseBuilder setStartTime(long startTimeMillis) {
            // Boxing the long into the Long field is what marks the start time as set for build.
            this.startTime = startTimeMillis;
            return this;
        }

        @Override
        public TraceBase.TraceBaseBuilder setEndTime(long endTimeMillis) {
            this.endTime = endTimeMillis;
            return this;
        }

    }
}
