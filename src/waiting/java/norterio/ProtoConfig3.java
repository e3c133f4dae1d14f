/*
 * Message type with four private fields whose operations are served by dynamicMethod. A single
 * default instance is created when the class loads and is registered with MessageBase in the
 * static block.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoConfig3 extends MessageBase implements ConfigView {
    private static final ProtoConfig3 DEFAULT_INSTANCE = new ProtoConfig3();
    private int zzd;
    private int zze;
    private int zzf;
    private String zzg = NativeStringDecoder.decrypt("H2ae6");

    static {
        MessageBase.registerDefaultInstance(ProtoConfig3.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfig3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one before dispatch. Code 1 returns byte 1, 3 returns
        // message info built from a schema string and a field list, 4 a new instance, 5 a builder
        // and 6 the shared default; all other codes return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2ae7"), new Object[]{NativeStringDecoder.decrypt("H2aey"), NativeStringDecoder.decrypt("H2aen"), NativeStringDecoder.decrypt("H2aeG"), ConfigVerifiers.DEFAULT, NativeStringDecoder.decrypt("H2ae1")});
            case 3:
                return new ProtoConfig3();
            case 4:
                return new ProtoConfig3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return null;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
