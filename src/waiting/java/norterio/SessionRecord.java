/*
 * Message type holding one int, one string and three long fields, with a shared default instance
 * registered with MessageBase when the class loads. dynamicMethod answers numbered requests from
 * the MessageBase runtime with an initialization marker, the field layout, a new instance, a
 * builder or the default.
 */
package norterio;

import app.strings.NativeStringDecoder;

/**
 * Protobuf-lite message with an int field, a string field and three long fields.
 */
public final class SessionRecord extends MessageBase implements ConfigView {

    public SessionRecord() {
        zze = NativeStringDecoder.decrypt("H21l6");
    }

    private long zzf;

    private int zzd;
    private long zzg;

    private long zzh;

    private String zze;

    /** Answers protobuf-lite runtime requests by method code. */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are offset by one: method 4 reaches case 3 and yields a new SessionRecord, while
        // method 2, anything below 1 or anything above 6 yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(
                    DEFAULT_INSTANCE,
                    NativeStringDecoder.decrypt("H21lp"),
                    new Object[] {
                        NativeStringDecoder.decrypt("H21ln"),
                        NativeStringDecoder.decrypt("H21lG"),
                        NativeStringDecoder.decrypt("H21l7"),
                        NativeStringDecoder.decrypt("H21l1"),
                        NativeStringDecoder.decrypt("H21ly"),
                    });
            case 3:
                return new SessionRecord();
            case 4:
                return new SessionRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Declared before the static block, so it is already set when registered, since static
     * initializers run in textual order.
     */
    private static final SessionRecord DEFAULT_INSTANCE = new SessionRecord();

    static {
        MessageBase.registerDefaultInstance(SessionRecord.class, DEFAULT_INSTANCE);
    }
}
