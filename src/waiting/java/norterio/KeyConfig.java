/*
 * Message type with two int fields, keySize_ and version_, built on ProtoMessage's generic
 * machinery. ProtoMessage calls dynamicMethod with a MethodToInvoke to get new instances,
 * builders, message info, the shared default instance and the parser. Edits go through Builder,
 * which calls copyOnWrite before applyKeySize sets the field on its instance.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class KeyConfig extends ProtoMessage implements ProtoMessageOrBuilder
{
    private static final KeyConfig DEFAULT_INSTANCE;
    /**
     * Field numbers 2 and 3 identify keySize and version in the encoded message.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    private int keySize_;
    /**
     * volatile so that the double-checked locking in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoParser PARSER;
    
    public static KeyConfig getDefaultInstance() {
        return KeyConfig.DEFAULT_INSTANCE;
    }
    
    /**
     * Private; outside code reaches it only through applyKeySize or Builder.setKeySize.
     */
    private void setKeySize(final int keySize_) {
        this.keySize_ = keySize_;
    }
    
    public int getKeySize() {
        return this.keySize_;
    }
    
    public static KeyConfig parseFrom(final Writer2 writer2, final Registry registry) throws ApiException2 {
        return (KeyConfig)ProtoMessage.parseMessage(KeyConfig.DEFAULT_INSTANCE, writer2, registry);
    }
    
    public static Builder newBuilder() {
        return (Builder)KeyConfig.DEFAULT_INSTANCE.createBuilder();
    }
    
    @Override
    public Message2 getDefaultInstanceForType() {
        return super.getDefaultMessage();
    }
    
    @Override
    public Message2.Builder toBuilder() {
        return super.newBuilderCopy();
    }
    
    @Override
    public final Object dynamicMethod(final ProtoMessage.MethodToInvoke method, final Object o, final Object o2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Two field-name entries and a descriptor string are passed with the default
                // instance to newMessageInfo.
                final Object[] objects = { NativeStringDecoder.decrypt("H2HWl"), NativeStringDecoder.decrypt("H2HW3") };
                final String s = NativeStringDecoder.decrypt("H2HWc");
                return ProtoMessage.newMessageInfo(KeyConfig.DEFAULT_INSTANCE, s, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyConfig.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The field is checked once without the lock and again inside it, so concurrent
                // first calls create only one DefaultParser.
                ProtoParser parser = KeyConfig.PARSER;
                if (parser == null) {
                    synchronized (KeyConfig.class) {
                        parser = KeyConfig.PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser(KeyConfig.DEFAULT_INSTANCE);
                            KeyConfig.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized on every call; the SET case below ignores its
                // arguments and returns null.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                // Any MethodToInvoke not handled above is rejected.
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static void applyKeySize(final KeyConfig key, final int n) {
        key.setKeySize(n);
    }
    
    static {
        // The default instance is created and registered when the class loads, before newBuilder,
        // parseFrom or the parser can use it.
        DEFAULT_INSTANCE = new KeyConfig();
        ProtoMessage.registerDefaultInstance(KeyConfig.class, KeyConfig.DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ProtoMessage.Builder implements ProtoMessageOrBuilder
    {
        public Builder() {
            super(KeyConfig.getDefaultInstance());
        }
        
        @Override
        public Message2 getDefaultInstanceForType() {
            return super.getDefaultMessage();
        }
        
        @Override
        public Object clone() {
            return super.cloneBuilder();
        }
        
        @Override
        public Message2 build() {
            return super.buildMessage();
        }
        
        public Builder setKeySize(final int n) {
            // copyOnWrite must come before the write so the change lands on the builder's current
            // instance; returning this allows chained calls.
            this.copyOnWrite();
            applyKeySize((KeyConfig)this.instance, n);
            return this;
        }
    }
}
