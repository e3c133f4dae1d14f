/*
 * Message type with an int flags field and three string fields that all start from one decoded
 * string. The static block creates the single default instance and registers it with
 * ProtoMessageBase, and dynamicMethod answers numbered requests from the base class.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoStringMessage extends ProtoMessageBase implements ProtoMessageView {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private int flags;
    private String label = NativeStringDecoder.decrypt("H2EjX");
    private String alias = label;
    private String tag = alias;

    public static ProtoStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method minus 1: 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance; 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2Eju"), new Object[]{NativeStringDecoder.decrypt("H2Ejk"), NativeStringDecoder.decrypt("H2Ejf"), NativeStringDecoder.decrypt("H2EjH"), NativeStringDecoder.decrypt("H2Eja")});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new ProtoStringMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        ProtoMessageBase.registerDefaultInstance(ProtoStringMessage.class, protoStringMessage);
    }
}
