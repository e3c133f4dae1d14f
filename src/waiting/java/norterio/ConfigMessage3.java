/*
 * Message class in a generated style: it holds a name, a version, a nested settings message and
 * three flags, plus a bitmask of which fields are set. Instances are changed through
 * ConfigMessageBuilder, which calls copyOnWrite before writing. dynamicMethod is the one entry
 * point through which BaseMessage2 asks for a new instance, a builder, the schema info, the
 * default instance or the parser. A single default instance is created and registered when the
 * class loads, and newBuilder and getDefaultInstance both rely on it.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigMessage3 extends BaseMessage2 implements MessageOrBuilder {

    /**
     * Presence bits: hasVersion reads bit 1, setNameInternal sets bit 2, and hasSettings reads bit
     * 0x20.
     */
    private int zze;
    private int zzf;
    private String zzg = NativeStringDecoder.decrypt("H26y9");
    private SettingsMessage zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;


    private final void setNameInternal(String value) {
        // Throws NullPointerException for a null name before any field changes.
        value.getClass();
        // Sets bit 2 so the name counts as set; the other bits are kept, for example 1 becomes 3.
        this.zze |= 2;
        this.zzg = value;
    }

    public static void setName(ConfigMessage3 to, String value) {
        to.setNameInternal(value);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder)ConfigMessage3.DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage3 getDefaultInstance() {
        return ConfigMessage3.DEFAULT_INSTANCE;
    }

    public final SettingsMessage getSettings() {
        // An unset settings field reads as the SettingsMessage default instance rather than null.
        return this.zzh == null ? SettingsMessage.getDefaultInstance() : this.zzh;
    }

    public final String getName() {
        return this.zzg;
    }

    public final boolean getFlagOne() {
        return this.zzi;
    }

    public final boolean getFlagTwo() {
        return this.zzj;
    }

    public final boolean getFlagThree() {
        return this.zzk;
    }

    public final boolean hasVersion() {
        return (this.zze & 1) != 0;
    }

    public final boolean hasSettings() {
        return (this.zze & 0x20) != 0;
    }

    public final int getVersion() {
        return this.zzf;
    }

    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        int[] modeMap = ModeOrdinalMap.ordinalMap;
        // The method code starts at 1, so code 1 reads slot 0 of the ordinal map. A code beyond
        // the array throws ArrayIndexOutOfBoundsException, and a mapped value with no case falls
        // through to UnsupportedOperationException.
        switch (modeMap[method - 1]) {
            case 1:
                return new ConfigMessage3();
            case 2:
                return new ConfigMessageBuilder(null);
            case 3:
                // The field entries and the schema string are passed together with the default
                // instance to newMessageInfo.
                Object[] info = new Object[]{NativeStringDecoder.decrypt("H26yO"), NativeStringDecoder.decrypt("H26yC"),
                        NativeStringDecoder.decrypt("H26yQ"), NativeStringDecoder.decrypt("H26yV"),
                        NativeStringDecoder.decrypt("H26y8"), NativeStringDecoder.decrypt("H26yJ"),
                        NativeStringDecoder.decrypt("H26yz")};
                String schema = NativeStringDecoder.decrypt("H26yB");
                return BaseMessage2.newMessageInfo(ConfigMessage3.DEFAULT_INSTANCE, schema, info);
            case 4:
                return ConfigMessage3.DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile PARSER is read once without a lock and
                // again under the class lock. This way only one parser is ever stored, even if
                // several threads reach this point at once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    Class object = ConfigMessage3.class;
                    synchronized (object) {
                        parser = ConfigMessage3.PARSER;
                        if (parser == null) {
                            parser = new BaseMessage2.DefaultInstanceBuilder(ConfigMessage3.DEFAULT_INSTANCE);
                            ConfigMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte)1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class ConfigMessageBuilder extends BaseMessage2.GeneratedBuilder implements MessageOrBuilder {

        public ConfigMessageBuilder() {
            super(ConfigMessage3.getDefaultInstance());
        }

        /**
         * The map argument is not read; this constructor only chains to the no-argument one.
         */
        public ConfigMessageBuilder(ModeOrdinalMap map) {
            this();
        }

        public final ConfigMessageBuilder setName(String value) {
            // copyOnWrite is called before every change to the builder's instance; setName then
            // sets both the name and its presence bit on that instance.
            this.copyOnWrite();
            ConfigMessage3.setName((ConfigMessage3)this.instance, value);
            return this;
        }
    }

    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    static {
        // Creating and registering the default instance in the static block makes it available
        // before any builder or parser uses it.
        DEFAULT_INSTANCE = new ConfigMessage3();
        BaseMessage2.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }
}
