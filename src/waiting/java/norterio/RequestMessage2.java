/*
 * Message class with a string field and a list field, built on MessageBase. One default instance
 * is made in the static initializer and registered with MessageBase. The runtime calls
 * dynamicMethod with an operation code to get the initialized flag, the field layout, new
 * instances, builders or the default.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class RequestMessage2 extends MessageBase implements ConfigView {
    private static final RequestMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private String schemaName = NativeStringDecoder.decrypt("H2aXm");
    private ProtobufList fields = MessageBase.emptyProtobufList();

    public static RequestMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization flag, message info, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one, so operation 1 lands on case 0; operation 2 becomes
        // case 1, which has no branch and returns null.
        switch (i - 1) {
            case 0:
                // A constant 1 reports the message as always initialized.
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2aXe"), new Object[]{NativeStringDecoder.decrypt("H2aXo"), NativeStringDecoder.decrypt("H2aX0"), NativeStringDecoder.decrypt("H2aXA"), SettingsMessage2.class});
            case 3:
                return new RequestMessage2();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The same object is stored and registered, so getDefaultInstance and case 5 both return
        // the registered instance.
        RequestMessage2 requestMessage2 = new RequestMessage2();
        DEFAULT_INSTANCE = requestMessage2;
        MessageBase.registerDefaultInstance(RequestMessage2.class, requestMessage2);
    }
}
