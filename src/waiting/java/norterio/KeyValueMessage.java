/*
 * Message with an int version (field 1) and an o00 key value (field 3) that runs on ck2's
 * machinery. ck2 calls t to obtain new instances, builders, the field description, the shared
 * default instance and the parser; parseFrom decodes data against DEFAULT_INSTANCE. Writes go
 * through KeyValueMessageBuilder, which reaches the private setters via the static setKeyValueOf
 * and setVersionOf helpers.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class KeyValueMessage extends ck2<KeyValueMessage, KeyValueMessage.KeyValueMessageBuilder> implements bq3 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private static volatile qe4 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * keyValue_ starts as o00.b and version_ as 0, so an unset field reads back as these values.
     */
    private o00 keyValue_ = o00.b;
    private int version_;

    @Override
    public final Object t(ck2.d method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new KeyValueMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {NativeStringDecoder.decrypt("H21Hn"), NativeStringDecoder.decrypt("H21HG")};
                String str = NativeStringDecoder.decrypt("H21H7");
                return ck2.I(DEFAULT_INSTANCE, str, objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                qe4 parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the class object: PARSER is volatile, so at most
                    // one parser is created and every thread sees it fully built.
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ck2.b(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports every instance as initialised (1); the matching set request does
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValueOf(KeyValueMessage keyValueMessage, o00 keyValue) {
        keyValueMessage.setKeyValue(keyValue);
    }

    public static void setVersionOf(KeyValueMessage keyValueMessage, int i) {
        keyValueMessage.setVersion(i);
    }

    public static KeyValueMessage parseFrom(o00 data, ay1 extensionRegistry) throws n13 {
        return (KeyValueMessage) ck2.L(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setKeyValue(o00 keyValue) {
        // getClass() throws NullPointerException for a null argument, so keyValue_ is never set to
        // null.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    public o00 getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.q();
    }

    static {
        // The default instance is created and handed to ck2.Q when the class loads, before any
        // builder or parser can use it.
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        ck2.Q(KeyValueMessage.class, keyValueMessage);
    }

    public static final class KeyValueMessageBuilder extends ck2.a<KeyValueMessage, KeyValueMessageBuilder> implements bq3 {

        public KeyValueMessageBuilder() {
            super(KeyValueMessage.getDefaultInstance());
        }

        public KeyValueMessageBuilder setKeyValue(o00 keyValue) {
            // o() runs before each write to the message held in b, and each setter returns the
            // builder so calls can be chained.
            o();
            KeyValueMessage.setKeyValueOf((KeyValueMessage) this.b, keyValue);
            return this;
        }

        public KeyValueMessageBuilder setVersion(int i) {
            o();
            KeyValueMessage.setVersionOf((KeyValueMessage) this.b, i);
            return this;
        }
    }
}
