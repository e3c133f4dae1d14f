/*
 * Immutable packet value holding a final flag, a name, a size, a byte array and a header spec. The
 * header's type comes from typeToCode on the name, which recognises four fixed names and maps
 * anything else, or null, to 1.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class Packet {
    public final byte[] data;
    public final boolean finalFlag;
    public final int size;
    public final String name;
    public final PacketSpecs.Spec header;

    /**
     * Creates a new packet. The header is built from the type code of {@code name}
     * and the given range of {@code data}.
     *
     * @param spliceNowDeliveryTime must be null exactly when {@code size} is not zero.
     */
    public Packet(boolean finalFlag, String name, int size, byte[] data, int offset, int length, byte[] spliceNowDeliveryTime) {
        super();
        // The check passes only when exactly one side holds, either a null array with a non-zero
        // size or a non-null array with zero size.
        Assertions2.check(spliceNowDeliveryTime == null ^ size == 0);
        this.finalFlag = finalFlag;
        this.name = name;
        this.size = size;
        // The data field keeps the last argument; the data parameter only feeds the header below.
        this.data = spliceNowDeliveryTime;
        int type = typeToCode(this.name);
        this.header = new PacketSpecs.Spec(type, data, offset, length);
    }

    public static int typeToCode(String type) {
        if (type == null) {
            return 1;
        } else {
            // Matching on hashCode first, then on equals, keeps a different string with a
            // colliding hash from matching; such a string falls through to the warning.
            switch (type.hashCode()) {
                case 3046605:
                    if (!type.equals(NativeStringDecoder.decrypt("H2LA"))) {
                        break;
                    }

                    return 2;
                case 3046671:
                    if (!type.equals(NativeStringDecoder.decrypt("H2Lm"))) {
                        break;
                    }

                    return 2;
                case 3049879:
                    if (!type.equals(NativeStringDecoder.decrypt("H2Lv"))) {
                        break;
                    }

                    return 1;
                case 3049895:
                    if (!type.equals(NativeStringDecoder.decrypt("H2LF"))) {
                        break;
                    }

                    return 1;
            }

            // Unrecognised names are logged as a warning and still get the default code 1.
            String msg = NativeStringDecoder.decrypt("H2Lo") + type + NativeStringDecoder.decrypt("H2L0");
            LogFacade.warn(NativeStringDecoder.decrypt("H2Le"), msg);
            return 1;
        }
    }
}
