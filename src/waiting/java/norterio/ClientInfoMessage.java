/*
 * Message with two optional fields, a microsecond timestamp and a label, built through
 * ClientInfoBuilder. The builder calls copyOnWrite and then the static apply methods, which reach
 * the private setters that store the value and set its presence bit. dynamicMethod answers the
 * base class's generic requests, such as new instances, builders, the schema, the default instance
 * and a shared parser, by mapping the request number through MessageSwitchMap.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ClientInfoMessage extends BaseMessage2 implements MessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final ClientInfoMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks label as set, 2 marks timestampMicros as set.
     */
    private int bitField_0_;
    private long timestampMicros;
    private String label = NativeStringDecoder.decrypt("H2kkP");

    public static final class ClientInfoBuilder extends BaseMessage2.GeneratedBuilder implements MessageOrBuilder {
        public ClientInfoBuilder() {
            super(ClientInfoMessage.getDefaultInstance());
        }

        public ClientInfoBuilder(MessageSwitchMap access) {
            this();
        }

        public final ClientInfoBuilder setTimestampMicros(long value) {
            copyOnWrite();
            ClientInfoMessage.applyTimestampMicros((ClientInfoMessage) this.messageInstance, value);
            return this;
        }

        public final ClientInfoBuilder setLabel(String value) {
            copyOnWrite();
            ClientInfoMessage.applyLabel((ClientInfoMessage) this.messageInstance, value);
            return this;
        }
    }

    public static ClientInfoBuilder newBuilder() {
        return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setTimestampMicros(long value) {
        this.bitField_0_ |= 2;
        this.timestampMicros = value;
    }

    private void setLabel(String value) {
        // throw null raises a NullPointerException, so a null label is rejected before any bit or
        // field changes.
        if (value == null) {
            throw null;
        }
        this.bitField_0_ |= 1;
        this.label = value;
    }

    public static void applyTimestampMicros(ClientInfoMessage builder, long value) {
        builder.setTimestampMicros(value);
    }

    public static void applyLabel(ClientInfoMessage builder, String value) {
        builder.setLabel(value);
    }

    public static ClientInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The request number is 1-based; it indexes methodOrdinals, and an unmapped ordinal throws
        // UnsupportedOperationException.
        switch (MessageSwitchMap.methodOrdinals[method - 1]) {
            case 1:
                return new ClientInfoMessage();
            case 2:
                return new ClientInfoBuilder(null);
            case 3: {
                // Passes the schema string and the field names it refers to into newMessageInfo.
                Object[] objects = {NativeStringDecoder.decrypt("H2kkt"), NativeStringDecoder.decrypt("H2kkK"), NativeStringDecoder.decrypt("H2kkI")};
                String info = NativeStringDecoder.decrypt("H2kk9");
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Lazily create the parser with double-checked locking
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfoMessage.class) {
                        // PARSER is volatile, so this second read inside the lock sees a parser
                        // published by another thread and avoids creating a duplicate.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new BaseMessage2.DefaultInstanceBuilder(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Created at class load and registered with BaseMessage2, so getDefaultInstance and
        // newBuilder work from first use.
        ClientInfoMessage defaultInstance = new ClientInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage2.registerDefaultInstance(ClientInfoMessage.class, defaultInstance);
    }
}
