/*
 * Lite-runtime message that stores the heading, speed, duration, timestamp, provider and source
 * values. The int zze tracks presence with one bit per field. Each setter sets its bit, and each
 * clear resets that bit and restores the default. dynamicMethod answers the runtime's numbered
 * requests for a new instance, builder, schema, default instance, parser and flags. Callers change
 * a message only through Builder, which calls ensureMutable before every change.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class LocationSample extends BaseMessage2<LocationSample, LocationSample.Builder> implements
    MessageOrBuilder {
    /**
     * Default instance built in the static block and registered with BaseMessage2. Builders start
     * from it, and clearSourceField copies its source string.
     */
    private static final LocationSample DEFAULT_INSTANCE;
    /**
     * Built lazily in dynamicMethod; volatile so other threads see the fully constructed parser
     * after the double-checked creation.
     */
    private static volatile MessageParser PARSER;
    private double zzk;
    private long zzi;
    private long zzf;
    private float zzj;
    /**
     * Presence bits: 1 timestamp, 2 provider, 4 source, 8 duration, 16 speed, 32 heading.
     */
    private int zze;
    /**
     * Both strings start from the same decoded text; clearing the source falls back to this value
     * by way of DEFAULT_INSTANCE.
     */
    private String zzg = NativeStringDecoder.decrypt("H2fmP");
    private String zzh = NativeStringDecoder.decrypt("H2fmP");

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number i is 1-based, so the switch table is indexed at i - 1; numbers with
        // no case throw UnsupportedOperationException.
        switch (MethodSwitchMap.values[i - 1]) {
            case 1:
                return new LocationSample();
            case 2:
                return new Builder();
            case 3:
                // Schema for the runtime: a decoded descriptor string plus an array of seven
                // decoded strings, handed to newMessageInfo with the default instance.
                return BaseMessage2.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2fmV"), new Object[]{NativeStringDecoder.decrypt("H2fmt"), NativeStringDecoder.decrypt("H2fmK"), NativeStringDecoder.decrypt("H2fmI"), NativeStringDecoder.decrypt("H2fm9"), NativeStringDecoder.decrypt("H2fmO"), NativeStringDecoder.decrypt("H2fmC"), NativeStringDecoder.decrypt("H2fmQ")});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the first read avoids the lock once PARSER exists, and
                // the second read inside the lock stops two threads from each building a parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (LocationSample.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new BaseMessage2.DefaultInstanceBuilder(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final double getHeading() {
        return this.zzk;
    }

    public final float getSpeed() {
        return this.zzj;
    }

    public final long getDuration() {
        return this.zzi;
    }

    public final long getTimestamp() {
        return this.zzf;
    }

    public final String getProvider() {
        return this.zzg;
    }

    public final String getSource() {
        return this.zzh;
    }

    /**
     * Each has-check reads only its presence bit, so a field explicitly set to 0 still reports
     * true.
     */
    public final boolean hasHeading() {
        return (this.zze & 32) != 0;
    }

    public final boolean hasSpeed() {
        return (this.zze & 16) != 0;
    }

    public final boolean hasDuration() {
        return (this.zze & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.zze & 1) != 0;
    }

    public final boolean hasSource() {
        return (this.zze & 4) != 0;
    }

    private final void setTimestampValue(long j) {
        this.zze |= 1;
        this.zzf = j;
    }

    /**
     * -33 has every bit set except 32, so only the heading bit is cleared before the value returns
     * to 0.0.
     */
    private final void clearHeadingField() {
        this.zze &= -33;
        this.zzk = 0.0d;
    }

    private final void setHeadingValue(double d) {
        this.zze |= 32;
        this.zzk = d;
    }

    private final void setDurationValue(long j) {
        this.zze |= 8;
        this.zzi = j;
    }

    /**
     * -9 has every bit set except 8, so only the duration bit is cleared.
     */
    private final void clearDurationField() {
        this.zze &= -9;
        this.zzi = 0;
    }

    private final void setProviderValue(String str) {
        // getClass() throws NullPointerException on null, so a null string is rejected before the
        // presence bit changes.
        str.getClass();
        this.zze |= 2;
        this.zzg = str;
    }

    private final void setSourceValue(String str) {
        str.getClass();
        this.zze |= 4;
        this.zzh = str;
    }

    /**
     * -5 has every bit set except 4; the source string goes back to the default instance's value,
     * not to null.
     */
    private final void clearSourceField() {
        this.zze &= -5;
        this.zzh = DEFAULT_INSTANCE.zzh;
    }

    /**
     * Static wrappers give the nested Builder access to the private mutators.
     */
    public static void clearSource(LocationSample locationSample) {
        locationSample.clearSourceField();
    }

    public static void setHeading(LocationSample locationSample, double d) {
        locationSample.setHeadingValue(d);
    }

    public static void setTimestamp(LocationSample locationSample, long j) {
        locationSample.setTimestampValue(j);
    }

    public static void setProvider(LocationSample locationSample, String str) {
        locationSample.setProviderValue(str);
    }

    public static void setDuration(LocationSample locationSample, long j) {
        locationSample.setDurationValue(j);
    }

    public static void setSource(LocationSample locationSample, String str) {
        locationSample.setSourceValue(str);
    }

    public static void clearDuration(LocationSample locationSample) {
        locationSample.clearDurationField();
    }

    public static void clearHeading(LocationSample locationSample) {
        locationSample.clearHeadingField();
    }

    /**
     * Every new builder starts from DEFAULT_INSTANCE through createBuilder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LocationSample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE exists and is registered before any builder
        // or parser asks for it.
        LocationSample message = new LocationSample();
        DEFAULT_INSTANCE = message;
        BaseMessage2.registerDefaultInstance(LocationSample.class, message);
    }

    /**
     * Each mutator calls ensureMutable before touching instance and returns this, so calls can be
     * chained.
     */
    public static final class Builder extends
        BaseMessage2.GeneratedBuilder<LocationSample, Builder> implements
        MessageOrBuilder {
        public Builder() {
            super(LocationSample.getDefaultInstance());
        }

        public final Builder setTimestamp(long j) {
            ensureMutable();
            LocationSample.setTimestamp((LocationSample) this.instance, j);
            return this;
        }

        public final Builder clearHeading() {
            ensureMutable();
            LocationSample.clearHeading((LocationSample) this.instance);
            return this;
        }

        public final Builder setHeading(double d) {
            ensureMutable();
            LocationSample.setHeading((LocationSample) this.instance, d);
            return this;
        }

        public final Builder setProvider(String str) {
            ensureMutable();
            LocationSample.setProvider((LocationSample) this.instance, str);
            return this;
        }

        public final Builder clearDuration() {
            ensureMutable();
            LocationSample.clearDuration((LocationSample) this.instance);
            return this;
        }

        public final Builder setDuration(long j) {
            ensureMutable();
            LocationSample.setDuration((LocationSample) this.instance, j);
            return this;
        }

        public final Builder setSource(String str) {
            ensureMutable();
            LocationSample.setSource((LocationSample) this.instance, str);
            return this;
        }

        public final Builder clearSource() {
            ensureMutable();
            LocationSample.clearSource((LocationSample) this.instance);
            return this;
        }
    }
}
