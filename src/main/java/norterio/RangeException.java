/*
 * Reports a bad start and end pair as an IllegalArgumentException whose message puts two decoded
 * text pieces before the start and end numbers.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class RangeException extends IllegalArgumentException {
    public RangeException(int start, int end) {
        super(new StringBuilder(54)
                .append(NativeStringDecoder.decrypt("H2udi"))
                .append(start)
                .append(NativeStringDecoder.decrypt("H2udw"))
                .append(end)
                .toString());
    }
}
