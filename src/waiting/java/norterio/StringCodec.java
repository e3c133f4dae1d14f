/*
 * Converts between strings and byte arrays, passing the same ag0.b argument in both directions.
 * Both methods reject null arguments through Preconditions3.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class StringCodec {

    public static final byte[] toBytes(String string) {
        Preconditions3.checkNotNullParameter(string, NativeStringDecoder.decrypt("H2EQC"));
        byte[] bytes = string.getBytes(ag0.b);
        Preconditions3.checkNotNullExpressionValue(bytes, NativeStringDecoder.decrypt("H2EQQ"));
        return bytes;
    }

    public static final String fromBytes(byte[] bytes) {
        Preconditions3.checkNotNullParameter(bytes, NativeStringDecoder.decrypt("H2EQV"));
        return new String(bytes, ag0.b);
    }
}
