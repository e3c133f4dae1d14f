/*
 * Protobuf-lite style message with two fields: an int version (field 1) and a ParamsMessage params
 * (field 2). A single default instance is created and registered when the class loads. That
 * instance backs parsing, builders and the answers of handleOperation. The Builder changes a
 * private instance through the static applyVersion and applyParams helpers, because the message
 * setters are private.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class VersionedParams extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final VersionedParams DEFAULT_INSTANCE;
    /**
     * Volatile so that the lazily created parser is published safely to other threads by the
     * double-checked lock in GET_PARSER.
     */
    private static volatile MessageParser PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ParamsMessage params_;
    private int version_;

    /**
     * Lets the Builder reach the private setter.
     */
    public static void applyVersion(VersionedParams message, int version) {
        message.setVersion(version);
    }

    static {
        VersionedParams defaultInstance = new VersionedParams();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(VersionedParams.class, defaultInstance);
    }

    private void setVersion(int version) {
        this.version_ = version;
    }

    public static VersionedParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getVersion() {
        return this.version_;
    }

    public ParamsMessage getParams() {
        // An unset params field reads as the ParamsMessage default instance, never as null.
        return this.params_ == null ? ParamsMessage.getDefaultInstance() : this.params_;
    }

    public final void setParams(ParamsMessage params) {
        // getClass forces a NullPointerException on a null argument before the field is touched.
        params.getClass();
        this.params_ = params;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void applyParams(VersionedParams message, ParamsMessage params) {
        message.setParams(params);
    }

    public static VersionedParams parseFrom(Writer2 input, Registry registry) throws ApiException2 {
        // Parses against the shared default instance using the given registry.
        return (VersionedParams) ProtoMessage.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public ProtoMessageApi getDefaultMessage() {
        return super.messageDefaultInstance();
    }

    @Override
    public ProtoMessageApi.Builder newBuilderForType() {
        return super.createBuilderForType();
    }

    @Override
    public final Object handleOperation(Operation operation, Object argument, Object extra) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedParams();
            case NEW_BUILDER:
                return new Builder();
            // The field table for the runtime is built from decoded strings on each request and is
            // tied to the default instance.
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {NativeStringDecoder.decrypt("H2kfE"), NativeStringDecoder.decrypt("H2kf6")};
                String text = NativeStringDecoder.decrypt("H2kf1");
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, text, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // The parser is read once without the lock and again inside it, so that at most one
            // DefaultParser is stored even if threads race.
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Reports as always initialized, and the setter case below ignores its input.
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessage.BaseBuilder implements ProtoMessageOrBuilder {
        public Builder() {
            super(VersionedParams.getDefaultInstance());
        }

        @Override
        public ProtoMessageApi getDefaultMessage() {
            return super.builderDefaultInstance();
        }

        @Override
        public Object clone() {
            return super.cloneBuilder();
        }

        @Override
        public ProtoMessageApi build() {
            return super.buildMessage();
        }

        public Builder setParams(ParamsMessage params) {
            // ensureMutable is called before each write, so the builder never writes until it has
            // done its check.
            ensureMutable();
            VersionedParams.applyParams((VersionedParams) instance, params);
            return this;
        }

        public Builder setVersion(int version) {
            ensureMutable();
            VersionedParams.applyVersion((VersionedParams) instance, version);
            return this;
        }
    }
}
