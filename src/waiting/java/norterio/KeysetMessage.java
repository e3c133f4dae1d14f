/*
 * A protobuf-style message class whose behaviour is chosen by dynamicMethod. Its single default
 * instance is created and registered when the class loads.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class KeysetMessage extends MessageBase implements ConfigView {
    private static final KeysetMessage DEFAULT_INSTANCE;
    // Field names are looked up reflectively through the message info strings
    private int zzd;
    private int zze;
    private KeyData zzf;
    private KeyParameters zzg;
    private KeyInfo zzh;

    public static KeysetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object from, Object to) {
        // Method codes are shifted down by one. Code 1 returns byte 1, 3 builds the message info,
        // 4 a new message, 5 a builder and 6 the default instance; code 2 or any other code
        // returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2H2R"), new Object[]{NativeStringDecoder.decrypt("H2H27"), NativeStringDecoder.decrypt("H2H2p"), SmallIntPredicate.INSTANCE, NativeStringDecoder.decrypt("H2H2M"), NativeStringDecoder.decrypt("H2H2n"), NativeStringDecoder.decrypt("H2H2G")});
            case 3:
                return new KeysetMessage();
            case 4:
                return new KeysetMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new KeysetMessage();
        // Registration must come after the assignment so that the registered instance is not null.
        MessageBase.registerDefaultInstance(KeysetMessage.class, DEFAULT_INSTANCE);
    }
}
