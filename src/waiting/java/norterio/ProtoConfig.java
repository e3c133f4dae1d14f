/*
 * A message type with five string fields and two nested messages, built on MessageBase. A single
 * default instance is created in the static initializer and registered with MessageBase.
 * dynamicMethod answers numbered requests from the base class. The nested-message getters return
 * NestedMessage's default instance in place of null, so they never return null.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ProtoConfig extends MessageBase implements ConfigView {
    private static final ProtoConfig DEFAULT_INSTANCE;
    // These field names are resolved by name through the message info, so they keep their generated form
    private int zzd;
    private NestedMessage zzj;
    private NestedMessage zzk;
    private String zze = NativeStringDecoder.decrypt("H2uqu");
    /**
     * Each string field is initialized from the one before it, so all five start with the same
     * decoded value.
     */
    private String zzf = this.zze;
    private String zzg = this.zzf;
    private String zzh = this.zzg;
    private String zzi = this.zzh;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Switching on i - 1 maps the request numbers as follows: request 1 returns the byte 1,
        // request 3 builds the message info from the eight decoded entries and the decoded info
        // string, 4 returns a new message, 5 a builder, and 6 the default instance. Any other
        // value, including 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[8];
                String decrypt = NativeStringDecoder.decrypt("H2uqL");
                String decrypt2 = NativeStringDecoder.decrypt("H2uqE");
                objArr[0] = NativeStringDecoder.decrypt("H2uq6");
                objArr[1] = NativeStringDecoder.decrypt("H2uq1");
                objArr[2] = NativeStringDecoder.decrypt("H2uqy");
                objArr[3] = NativeStringDecoder.decrypt("H2uqn");
                objArr[4] = NativeStringDecoder.decrypt("H2uqG");
                objArr[5] = NativeStringDecoder.decrypt("H2uq7");
                objArr[6] = decrypt;
                objArr[7] = decrypt2;
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2uqp"), objArr);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final NestedMessage getSecondBuffer() {
        NestedMessage value = this.zzk;
        return value == null ? NestedMessage.getDefaultInstance() : value;
    }

    public final NestedMessage getFirstBuffer() {
        NestedMessage value = this.zzj;
        return value == null ? NestedMessage.getDefaultInstance() : value;
    }

    public final String getStringB() {
        return this.zzf;
    }

    public final String getStringC() {
        return this.zzg;
    }

    public final String getStringD() {
        return this.zzh;
    }

    public final String getStringE() {
        return this.zzi;
    }

    public final String getStringA() {
        return this.zze;
    }
}
