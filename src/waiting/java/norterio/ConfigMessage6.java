/*
 * Defines a lite message type whose single default instance is registered in a static block. The
 * message runtime drives the type through one dynamicMethod entry point, which maps an operation
 * number to a new instance, a builder, the field schema, the default instance, a lazily built
 * parser, or a fixed byte.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigMessage6 extends LiteMessage implements MessageView {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage6 DEFAULT_INSTANCE = new ConfigMessage6();
    // Field names are resolved reflectively from the message info.
    private int zzc;
    private int zzd;
    private int zze;
    private String zzf = NativeStringDecoder.decrypt("H2fNw");

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // METHOD_MAP is indexed with method - 1, so method must be at least 1; a mapped value
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (ConfigMethodTable.METHOD_MAP[method - 1]) {
            case 1:
                return new ConfigMessage6();
            case 2:
                return new ConfigMessage6.Builder(null);
            case 3:
                Object[] objArr = {NativeStringDecoder.decrypt("H2fNT"), NativeStringDecoder.decrypt("H2fNq"), PrimaryCode.getVerifier(), NativeStringDecoder.decrypt("H2fNs"), SecondaryCode.getVerifier(), NativeStringDecoder.decrypt("H2fNj")};
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2fNY"), objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so one DefaultParser is created and
                // published under the class lock, and later callers read it without locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends LiteMessage.BaseBuilder implements MessageView {
        public Builder() {
            super(ConfigMessage6.getDefaultInstance());
        }

        /**
         * Delegates to the no-argument constructor, so the builder starts from the default
         * instance whatever table is passed.
         */
        public Builder(ConfigMethodTable table) {
            this();
        }
    }
}
