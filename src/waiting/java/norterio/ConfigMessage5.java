package norterio;

import app.strings.NativeStringDecoder;

/**
 * Message with two fields: version as field number 1 and params as field number 2.
 */
public final class ConfigMessage5 extends ProtoMessage implements ConfigMessageOrBuilder {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ConfigParams params_;
    private int version_;

    static {
        // Registered at class load, so newBuilder and parseFrom always have DEFAULT_INSTANCE
        // ready.
        ConfigMessage5 defaultInstance = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ConfigMessage5.class, defaultInstance);
    }

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setVersionValue(int version) {
        this.version_ = version;
    }

    public static void setVersion(ConfigMessage5 instance, int version) {
        instance.setVersionValue(version);
    }

    public final void setParamsValue(ConfigParams params) {
        // getClass() throws NullPointerException for a null params before the field changes.
        params.getClass();
        this.params_ = params;
    }

    public static void setParams(ConfigMessage5 instance, ConfigParams params) {
        instance.setParamsValue(params);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage5 parseFrom(Writer2 data, Registry extensionRegistry) throws ApiException2 {
        return (ConfigMessage5) ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(ProtoMessage.MethodToInvoke MethodToInvoke, Object obj, Object obj2) {
        switch (MethodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage5();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The schema is rebuilt from decoded strings each time this case runs.
                Object[] objArr = {NativeStringDecoder.decrypt("H2u2v"), NativeStringDecoder.decrypt("H2u2m")};
                String info = NativeStringDecoder.decrypt("H2u2A");
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, info, objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER. At most one parser is published,
                // and later calls skip the lock.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized (1), and the SET request is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Message2 getDefaultInstanceForType() {
        return super.defaultInstanceForType();
    }

    @Override
    public Message2.Builder newBuilderForType() {
        return super.builderForType();
    }

    public ConfigParams getParams() {
        ConfigParams configParams = this.params_;
        // An unset params reads as the ConfigParams default instance, never null.
        return configParams == null ? ConfigParams.getDefaultInstance() : configParams;
    }

    public int getVersion() {
        return this.version_;
    }

    public static final class Builder extends ProtoMessage.AbstractMessageBuilder implements ConfigMessageOrBuilder {
        public Builder() {
            super(ConfigMessage5.getDefaultInstance());
        }

        @Override
        public Object clone() {
            return super.copyBuilder();
        }

        @Override
        public Message2 getDefaultInstanceForType() {
            return super.builderDefaultInstance();
        }

        @Override
        public Message2 buildPartial() {
            return super.partialMessage();
        }

        /**
         * Each setter calls ensureMutable before writing into the wrapped message.
         */
        public Builder setParams(ConfigParams value) {
            ensureMutable();
            ConfigMessage5.setParams((ConfigMessage5) this.builder, value);
            return this;
        }

        public Builder setVersion(int value) {
            ensureMutable();
            ConfigMessage5.setVersion((ConfigMessage5) this.builder, value);
            return this;
        }
    }
}
