/*
 * A generated protobuf-style message class whose field layout is described to MessageBase at
 * runtime. The static block creates and registers one default instance, and dynamicMethod
 * dispatches on an operation code to return that instance, a new empty message, a builder object,
 * the schema info, or the memoized initialization flag.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoMessage2 extends MessageBase implements ConfigView {
    public ProtoMessage2() {
        // Both repeated fields start as empty lists, so they are never null.
        this.zzf = emptyProtobufList();
        this.zzl = emptyProtobufList();
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // The message schema resolves these fields reflectively by name.
    private int zzd;
    /**
     * zze starts at 17 rather than 0.
     */
    private int zze = 17;
    private int zzg;
    private int zzk;
    private Field10 zzh;
    private Field8 zzi;
    private Field9 zzj;
    private ProtobufList zzl;
    private ProtobufList zzf;
    /**
     * Starts at 2, which is neither of the 0 and 1 values that dynamicMethod stores later.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object dynamicMethod(int op, Object arg0, Object arg1) {
        // Shifting by one maps op 1 to case 0. Op 2 and any unlisted code fall to the default
        // branch, which stores the flag.
        switch (op - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] args = new Object[12];
                FieldInfo2 fieldInfo = Descriptor.INSTANCE;
                String name = NativeStringDecoder.decrypt("H2f7o");

                args[0] = NativeStringDecoder.decrypt("H2f70");
                args[1] = NativeStringDecoder.decrypt("H2f7e");
                args[2] = fieldInfo;
                args[3] = NativeStringDecoder.decrypt("H2f7P");
                args[4] = ProtoState.class;
                args[5] = NativeStringDecoder.decrypt("H2f7t");
                args[6] = NativeStringDecoder.decrypt("H2f7K");
                args[7] = NativeStringDecoder.decrypt("H2f7I");
                args[8] = NativeStringDecoder.decrypt("H2f79");
                args[9] = NativeStringDecoder.decrypt("H2f7O");
                args[10] = ProtoStringMessage.class;
                args[11] = name;

                // The twelve args mix field-name strings with the field-info object and message
                // classes, and together they form the schema that newMessageInfo reads alongside
                // the default instance.
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2f7C"), args);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ThreadPoolTask(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                // A null arg0 records 0 and any non-null value records 1.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
