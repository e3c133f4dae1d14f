/*
 * Message type with two repeated float lists and several int fields, where a bitmask in zzd
 * records which int fields have been set. A single default instance is registered at class load,
 * and newBuilder and dynamicMethod derive builders, new instances and the field layout from it.
 * The static setters and adders change a message in place, copying a list before its first write
 * when it is not modifiable.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class MeteringSettings extends MessageBase implements ConfigView {
    private static final MeteringSettings DEFAULT_INSTANCE;
    // Field names below are resolved by name through the message info.
    private FloatList zze = MessageBase.emptyFloatList();
    private FloatList zzf = MessageBase.emptyFloatList();
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzd;

    static {
        MeteringSettings instance = new MeteringSettings();
        DEFAULT_INSTANCE = instance;
        // Registers the default instance with MessageBase under this class.
        MessageBase.registerDefaultInstance(MeteringSettings.class, instance);
    }

    public static Builder4 newBuilder() {
        return (Builder4) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Selectors are shifted by one: 1 returns byte 1, 3 the message info, 4 a new message, 5 a
        // builder, 6 the default instance, and 2 or anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 1:
            default:
                return null;

            case 2:
                String sixthEntry = NativeStringDecoder.decrypt("H2QQ");
                String seventhEntry = NativeStringDecoder.decrypt("H2QV");
                // The seven entries are passed in array order, together with the info string, to
                // build the message info.
                Object[] objArr = new Object[7];
                objArr[0] = NativeStringDecoder.decrypt("H2Q8");
                objArr[1] = NativeStringDecoder.decrypt("H2QJ");
                objArr[2] = NativeStringDecoder.decrypt("H2Qz");
                objArr[3] = NativeStringDecoder.decrypt("H2QB");
                objArr[4] = NativeStringDecoder.decrypt("H2QW");
                objArr[5] = sixthEntry;
                objArr[6] = seventhEntry;
                String info = NativeStringDecoder.decrypt("H2Q4");
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objArr);

            case 3:
                return new MeteringSettings();

            case 4:
                return new Builder4(null);

            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setFieldA(MeteringSettings message, int value) {
        // Bit 1 of zzd marks zzg as set; setFieldB uses bit 2 for zzh.
        message.zzd |= 1;
        message.zzg = value;
    }

    public static void setFieldB(MeteringSettings message, int value) {
        message.zzd |= 2;
        message.zzh = value;
    }

    public static void addFirstValue(MeteringSettings message, float value) {
        FloatList list = message.zze;
        // A non-modifiable list is first replaced by a mutable copy, and the value is appended to
        // that copy.
        if (!list.isModifiable()) {
            message.zze = MessageBase.mutableCopy(list);
        }
        message.zze.addFloat(value);
    }

    public static void addSecondValue(MeteringSettings message, float value) {
        FloatList list = message.zzf;
        // Same copy-before-write rule as addFirstValue, applied to zzf.
        if (!list.isModifiable()) {
            message.zzf = MessageBase.mutableCopy(list);
        }
        message.zzf.addFloat(value);
    }

    public static MeteringSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
