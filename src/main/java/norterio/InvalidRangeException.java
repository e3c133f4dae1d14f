/*
 * Unchecked IllegalArgumentException whose message joins two decoded text fragments with the two
 * integers.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class InvalidRangeException extends IllegalArgumentException {
    public InvalidRangeException(int first, int second) {
        super(NativeStringDecoder.decrypt("H2Hit") + first + NativeStringDecoder.decrypt("H2HiK") + second);
    }
}
