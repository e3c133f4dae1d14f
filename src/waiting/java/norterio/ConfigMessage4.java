/*
 * Defines a message class whose behavior is dispatched through dynamicMethod by an operation
 * number. The static initializer builds the single default instance and registers it with
 * BaseMessage2 when the class is initialized. dynamicMethod can create new instances and builders,
 * return message info built from field names, return the default instance, or return a parser. The
 * parser is created lazily from the default instance and cached in a volatile static field.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigMessage4 extends BaseMessage2 implements MessageOrBuilder {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private Config4 config;
    private String label = NativeStringDecoder.decrypt("H2Ljm");
    private String tag = label;

    public ConfigMessage4() {
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The operation number is 1-based and mapped through FieldSwitchMap.METHOD_INDEX; any
        // index that has no case here throws UnsupportedOperationException.
        switch (FieldSwitchMap.METHOD_INDEX[method - 1]) {
            case 1:
                return new ConfigMessage4();
            case 2:
                return new Builder(null);
            case 3:
                // The field names and the info string are passed, together with the default
                // instance, to BaseMessage2.newMessageInfo.
                Object[] fields = new Object[]{NativeStringDecoder.decrypt("H2LjA"), NativeStringDecoder.decrypt("H2Ljo"), NativeStringDecoder.decrypt("H2Lj0"), NativeStringDecoder.decrypt("H2Lje")};
                String info = NativeStringDecoder.decrypt("H2LjP");
                return BaseMessage2.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile read above skips the lock once a parser
                    // exists, and the second read under the class lock makes sure only one parser
                    // is created.
                    synchronized (ConfigMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new BaseMessage2.DefaultInstanceBuilder(DEFAULT_INSTANCE);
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

    static {
        ConfigMessage4 instance = new ConfigMessage4();
        DEFAULT_INSTANCE = instance;
        // Registration happens during class initialization, so the default instance is registered
        // before code outside this class can use it.
        BaseMessage2.registerDefaultInstance(ConfigMessage4.class, instance);
    }

    public static final class Builder extends BaseMessage2.GeneratedBuilder implements MessageOrBuilder {
        public Builder() {
            super(ConfigMessage4.getDefaultInstance());
        }

        public Builder(FieldSwitchMap switchMap) {
            // The FieldSwitchMap argument is ignored; case 2 of dynamicMethod calls this
            // constructor with null.
            this();
        }
    }
}
