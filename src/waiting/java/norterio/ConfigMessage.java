/*
 * A message type with a shared default instance, which the static block registers with MessageBase
 * under this class. dynamicMethod answers by number: 1 gives byte 1, 2 gives null, 3 builds
 * message info from the default instance and its field names, 4 a new message, 5 a builder, and 6
 * the default instance; any other number gives null.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public final class ConfigMessage extends MessageBase implements ConfigView {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int zzd;
    private String zze = decrypt("H2aOC");
    private ConfigPayload zzf;

    static {
        // This runs after DEFAULT_INSTANCE is set, because static members initialize in textual
        // order.
        MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodId, Object firstArg, Object secondArg) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, decrypt("H2aOJ"), new Object[]{decrypt("H2aO8"), decrypt("H2aOQ"), decrypt("H2aOV")});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
