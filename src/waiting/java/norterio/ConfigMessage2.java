/*
 * Message class on the LiteMessage runtime holding an optional MessageConfig, with a shared
 * default instance registered when the class loads. dynamicMethod is the single dispatch point the
 * runtime calls: the method number is mapped through MessageMethodSwitch.ordinals and selects
 * creation of an instance or builder, message-info construction, the default instance, a lazily
 * built parser, or fixed values. The builder's setConfig copies on write when needed, then
 * forwards to the static setConfigOf, which sets the field and a bit in bitField0_.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    private static final ConfigMessage2 defaultInstance;
    private static volatile MessageParser parser;
    private MessageHeader header_;
    private MessageBody body_;
    private MessageConfig config_;
    private int bitField0_;
    private int version_;
    private boolean enabled_;

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // method is 1-based and indexes ordinals at method - 1; 0 or a number past the array
        // length throws ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 7 falls
        // through to UnsupportedOperationException.
        switch (MessageMethodSwitch.ordinals[method - 1]) {
            case 1: {
                return new ConfigMessage2();
            }
            case 2: {
                return new ConfigMessageBuilder(null);
            }
            case 3: {
                Object[] stateArray = {
                    NativeStringDecoder.decrypt("H2Hu6"),
                    NativeStringDecoder.decrypt("H2Hu1"),
                    NativeStringDecoder.decrypt("H2Huy"),
                    NativeStringDecoder.decrypt("H2Hun"),
                    NativeStringDecoder.decrypt("H2HuG"),
                    NativeStringDecoder.decrypt("H2Hu7")
                };
                String pattern = NativeStringDecoder.decrypt("H2Hup");
                return LiteMessage.newMessageInfo(defaultInstance, pattern, stateArray);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the second read inside the lock keeps two threads from both creating one.
                MessageParser tmp = parser;
                if (tmp == null) {
                    Class<ConfigMessage2> cls = ConfigMessage2.class;
                    synchronized (cls) {
                        tmp = parser;
                        if (tmp == null) {
                            tmp = new LiteMessage.DefaultInstanceParser(defaultInstance);
                            parser = tmp;
                        }
                    }
                }
                return tmp;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public final void setConfig(MessageConfig value) {
        // Throws NullPointerException on a null value before any field changes.
        value.getClass();
        this.config_ = value;
        // ORs in 4 (binary 100), so the other bits of bitField0_ are kept.
        this.bitField0_ |= 4;
    }

    public static void setConfigOf(ConfigMessage2 instance, MessageConfig config) {
        instance.setConfig(config);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) defaultInstance.createBuilder();
    }

    static {
        defaultInstance = new ConfigMessage2();
        LiteMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    public static final class ConfigMessageBuilder extends LiteMessage.Builder implements LiteMessageOrBuilder {

        public ConfigMessageBuilder() {
            super(ConfigMessage2.getDefaultInstance());
        }

        public ConfigMessageBuilder(MessageMethodSwitch unused) {
            this();
        }

        public final ConfigMessageBuilder setConfig(MessageConfig value) {
            // After a build, copyOnWrite runs before the first change and isBuilt is cleared, so
            // later setters skip the copy.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConfigMessage2.setConfigOf((ConfigMessage2)this.instance, value);
            return this;
        }
    }
}
