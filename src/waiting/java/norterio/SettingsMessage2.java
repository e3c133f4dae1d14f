/*
 * Defines a message type with an int field and nine string fields, all starting from one decoded
 * value, plus a shared default instance registered with MessageBase. dynamicMethod answers
 * requests by number. It can build the schema info from the default instance and ten decoded
 * entries, create a new message or builder, or return the default instance.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SettingsMessage2 extends MessageBase implements ConfigView {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    // Field names are read reflectively through the message schema.
    private int zzd;
    private String zze = NativeStringDecoder.decrypt("H2k6R");
    private String zzf = zze;
    private String zzg = zzf;
    private String zzh = zzg;
    private String zzi = zzh;
    private String zzj = zzi;
    private String zzk = zzj;
    private String zzl = zzk;
    private String zzm = zzl;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        MessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object o, Object o2) {
        // Codes are shifted by one: i = 1 returns byte 1, i = 3 the schema info, i = 4 a new
        // message, i = 5 a new builder and i = 6 the default instance. Any other code, 2 included,
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[10];
                String field9 = NativeStringDecoder.decrypt("H2k6Z");
                String field10 = NativeStringDecoder.decrypt("H2k6D");
                objects[0] = NativeStringDecoder.decrypt("H2k6b");
                objects[1] = NativeStringDecoder.decrypt("H2k6i");
                objects[2] = NativeStringDecoder.decrypt("H2k6w");
                objects[3] = NativeStringDecoder.decrypt("H2k6T");
                objects[4] = NativeStringDecoder.decrypt("H2k6q");
                objects[5] = NativeStringDecoder.decrypt("H2k6s");
                objects[6] = NativeStringDecoder.decrypt("H2k6j");
                objects[7] = NativeStringDecoder.decrypt("H2k6Y");
                objects[8] = field9;
                objects[9] = field10;
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2k65"), objects);
            }
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
