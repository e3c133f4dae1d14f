/*
 * Message class with five int fields whose single default instance is created and registered in
 * the static initializer; dynamicMethod answers numbered requests from the message framework.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoConfig2 extends GeneratedMessage implements MessageLite {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    // Field names are read reflectively by the message schema.
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    /**
     * zzh starts at 2 while the other fields start at 0, so the default instance also carries 2.
     */
    private int zzh = 2;

    static {
        ProtoConfig2 protoConfig2 = new ProtoConfig2();
        DEFAULT_INSTANCE = protoConfig2;
        registerDefaultInstance(ProtoConfig2.class, protoConfig2);
    }

    public static ProtoConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Cases are offset by one: request 1 returns byte 1, request 3 the message info, 4 a new
        // instance, 5 a TaskHandlerImpl, 6 the default instance, and 2 or any other number returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2Ecq"), new Object[]{NativeStringDecoder.decrypt("H2Eci"), NativeStringDecoder.decrypt("H2Ecw"), SchemaHolder3.SCHEMA, NativeStringDecoder.decrypt("H2EcT"), NativeStringDecoder.decrypt("H2EcD"), NativeStringDecoder.decrypt("H2Ecb")});
            case 3:
                return new ProtoConfig2();
            case 4:
                return new TaskHandlerImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
