/*
 * A two-int message on MessageBase whose default instance is registered when the class loads.
 * dynamicMethod answers MessageBase's numbered dispatch requests. bitField0 records which fields
 * were set through the static setters: bit 1 for fieldOne and bit 2 for fieldTwo.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class IntPairMessage extends MessageBase implements ConfigView {
    private static final IntPairMessage DEFAULT_INSTANCE = new IntPairMessage();
    private int bitField0;
    private int fieldOne;
    private int fieldTwo;
    /**
     * 2 means not yet computed. dynamicMethod stores 0 or 1 here and returns the cached byte.
     */
    private byte memoizedIsInitialized = 2;

    static {
        MessageBase.registerDefaultInstance(IntPairMessage.class, DEFAULT_INSTANCE);
    }

    public static IntPairBuilder newBuilder() {
        return (IntPairBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static IntPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getFieldOne() {
        return fieldOne;
    }

    public final int getFieldTwo() {
        return fieldTwo;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted by one. 1 returns the cached initialization byte, and 2 or any unknown
        // code stores it. 3 returns the message info for DEFAULT_INSTANCE, 4 a fresh message, 5 a
        // new builder and 6 the default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 1:
            default:
                // A non-null arg0 marks the message initialized (1), and null marks it not
                // initialized (0).
                if (arg0 == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                return null;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        NativeStringDecoder.decrypt("H2Hqp"),
                        new Object[]{NativeStringDecoder.decrypt("H2Hq7"),
                                NativeStringDecoder.decrypt("H2Hqn"),
                                NativeStringDecoder.decrypt("H2HqG")});
            case 3:
                return new IntPairMessage();
            case 4:
                return new IntPairBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setFieldOne(IntPairMessage intPairMessage, int i) {
        // Sets presence bit 1 with the value. Setting both fields leaves bitField0 at 3.
        intPairMessage.bitField0 |= 1;
        intPairMessage.fieldOne = i;
    }

    public static void setFieldTwo(IntPairMessage intPairMessage, int i) {
        intPairMessage.bitField0 |= 2;
        intPairMessage.fieldTwo = i;
    }
}
