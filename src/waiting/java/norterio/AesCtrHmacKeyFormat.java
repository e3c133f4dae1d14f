/*
 * Message type holding an AesCtrParams value and an integer key size, with a nested Builder that
 * writes into its own message through the static setters. Runtime operations such as creating
 * instances, builders, the parser and message info all go through dynamicMethod. A single default
 * instance is created in the static block and registered by class, and getDefaultInstance,
 * newBuilder and the Builder constructor all start from it.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class AesCtrHmacKeyFormat extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final AesCtrHmacKeyFormat DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Created lazily by dynamicMethod with double-checked locking; volatile makes the published
     * parser visible to other threads.
     */
    private static volatile Parser PARSER = null;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int keySize_;
    private AesCtrParams params_;

    public static final class Builder extends ProtoMessage.AbstractBuilder implements ProtoMessageOrBuilder {
        /**
         * Delegates to the no-argument constructor; dynamicMethod's NEW_BUILDER case calls it with
         * null.
         */
        public Builder(AccessHelper accessHelper) {
            this();
        }

        public Builder() {
            super(AesCtrHmacKeyFormat.getDefaultInstance());
        }

        @Override
        public Message2 getUnknownFields() {
            return super.builderUnknownFields();
        }

        @Override
        public Object clone() {
            return super.cloneBuilder();
        }

        @Override
        public Message2 build() {
            return super.buildMessage();
        }

        public Builder setParams(AesCtrParams aesCtrParams) {
            ensureMutable();
            AesCtrHmacKeyFormat.setParams((AesCtrHmacKeyFormat) this.message, aesCtrParams);
            return this;
        }

        public Builder setKeySize(int i) {
            ensureMutable();
            AesCtrHmacKeyFormat.setKeySize((AesCtrHmacKeyFormat) this.message, i);
            return this;
        }
    }

    private void privateSetKeySize(int i) {
        this.keySize_ = i;
    }

    public int getKeySize() {
        return this.keySize_;
    }

    /**
     * Null is rejected with NullPointerException rather than stored, so params_ is null only while
     * it has never been set.
     */
    private void privateSetParams(AesCtrParams aesCtrParams) {
        if (aesCtrParams != null) {
            this.params_ = aesCtrParams;
            return;
        }
        throw new NullPointerException();
    }

    public AesCtrParams getParams() {
        // An unset params_ reads as AesCtrParams' default instance, so callers never receive null.
        AesCtrParams aesCtrParams = this.params_;
        return aesCtrParams == null ? AesCtrParams.getDefaultInstance() : aesCtrParams;
    }

    public static AesCtrHmacKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.newDefaultBuilder();
    }

    /**
     * The static setters let the nested Builder write the private fields of the message it wraps.
     */
    public static void setParams(AesCtrHmacKeyFormat aesCtrHmacKeyFormat, AesCtrParams aesCtrParams) {
        aesCtrHmacKeyFormat.privateSetParams(aesCtrParams);
    }

    public static void setKeySize(AesCtrHmacKeyFormat aesCtrHmacKeyFormat, int i) {
        aesCtrHmacKeyFormat.privateSetKeySize(i);
    }

    @Override
    public final Object dynamicMethod(ProtoMessage.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser qe;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AesCtrHmacKeyFormat();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2k4b"), new Object[]{NativeStringDecoder.decrypt("H2k4Z"), NativeStringDecoder.decrypt("H2k4D")});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                qe = PARSER;
                // The unsynchronized first read avoids locking once a parser exists; the second
                // read inside the lock stops two threads from each creating one.
                if (qe == null) {
                    synchronized (AesCtrHmacKeyFormat.class) {
                        qe = PARSER;
                        if (qe == null) {
                            qe = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                            PARSER = qe;
                        }
                    }
                }
                return qe;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, and the setter case stores nothing, so the initialized state
                // is never recomputed.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE exists before getDefaultInstance, newBuilder or
        // the Builder constructor use it.
        AesCtrHmacKeyFormat aesCtrHmacKeyFormat = new AesCtrHmacKeyFormat();
        DEFAULT_INSTANCE = aesCtrHmacKeyFormat;
        ProtoMessage.registerDefaultInstance(AesCtrHmacKeyFormat.class, aesCtrHmacKeyFormat);
    }

    @Override
    public Message2 getUnknownFields() {
        return super.defaultUnknownFields();
    }

    /**
     * Parses against the default instance; failures surface as the declared ApiException2.
     */
    public static AesCtrHmacKeyFormat parseFrom(Writer2 bytes, Registry registry) throws ApiException2 {
        return (AesCtrHmacKeyFormat) ProtoMessage.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public Message2.Builder newBuilderForType() {
        return super.newBuilderForTypeBase();
    }
}
