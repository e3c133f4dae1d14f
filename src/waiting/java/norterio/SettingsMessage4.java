/*
 * Message type with a bit field and three int fields, one of which (limit) defaults to 100. Its
 * behaviour is driven through dynamicMethod. A single default instance is created at class load
 * and registered with MessageBase. dynamicMethod then hands out that instance, fresh instances, a
 * ServiceDispatcher, or the message info that describes the fields.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SettingsMessage4 extends MessageBase implements ConfigView {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private int lastValue;
    /**
     * Every new instance, including the default one, starts with limit set to 100.
     */
    private int limit = 100;

    static {
        SettingsMessage4 defaultInstance = new SettingsMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
    }

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Method codes are shifted down by one before the switch. Code 1 returns byte 1, 3 returns
        // the message info, 4 a new instance, 5 a ServiceDispatcher, and 6 the default instance.
        // Code 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field info list includes SettingsValueVerifier.VERIFIER next to the field
                // names.
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, NativeStringDecoder.decrypt("H2ufi"), new Object[]{NativeStringDecoder.decrypt("H2ufD"), NativeStringDecoder.decrypt("H2ufb"), SettingsValueVerifier.VERIFIER, NativeStringDecoder.decrypt("H2ufR"), NativeStringDecoder.decrypt("H2ufZ")});
            case 3:
                return new SettingsMessage4();
            case 4:
                return new ServiceDispatcher(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
