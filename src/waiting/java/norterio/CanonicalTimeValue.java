/*
 * Time value that rewrites its stored bytes into a canonical form before encoding them.
 * getEncodedLength and encode both go through getCanonicalBytes, so the length reported always
 * matches the bytes written with tag number 24. Both conversion methods return this same object.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public class CanonicalTimeValue extends TimeValue {
    /**
     * @param bytes The bytes making up the time.
     */
    public CanonicalTimeValue(byte[] bytes) {
        super(bytes);
    }

    @Override
    public int getEncodedLength(boolean withTag) {
        int length = getCanonicalBytes().length;

        return BaseStreamWriter.encodedLength(withTag, length);
    }

    @Override
    public void encode(BaseStreamWriter buffer, boolean withTag) throws IOException {
        buffer.writeEncoded(withTag, 24, getCanonicalBytes());
    }

    public final byte[] getCanonicalBytes() {
        byte[] bytes = this.contents;
        // Only contents ending in the byte 0x5a (the Z that the fraction branch appends) are
        // rewritten. Any other contents are returned as the original array, and so is a Z value
        // that already has seconds and no fraction.
        if (bytes[bytes.length - 1] == (byte) 0x5a) {
            if (!hasMinutes()) {
                // The new array is four bytes longer. Everything except the trailing Z is copied,
                // then a 5-byte ASCII suffix is written where the Z was.
                byte[] bytes2 = new byte[bytes.length + 4];
                System.arraycopy(bytes, 0, bytes2, 0, bytes.length - 1);
                System.arraycopy(AsciiUtil.encode(NativeStringDecoder.decrypt("H2uWN")), 0,
                        bytes2, this.contents.length - 1, 5);

                return bytes2;
            }

            if (!hasSeconds()) {
                // Same approach with a 3-byte suffix: the array grows by two and the suffix
                // replaces the final Z.
                bytes = new byte[this.contents.length + 2];
                System.arraycopy(this.contents, 0, bytes, 0, this.contents.length - 1);
                System.arraycopy(AsciiUtil.encode(NativeStringDecoder.decrypt("H2u4X")), 0, bytes,
                        this.contents.length - 1, 3);

                return bytes;
            }

            if (hasFraction()) {
                // The scan starts just before the Z and walks back over trailing zeros. For
                // example, ...12.500Z stops at the 5 and yields ...12.5Z, while ...12.000Z stops
                // at the point and yields ...12Z.
                int i = this.contents.length - 2;

                // 去掉小数部分末尾的 0
                while (i > 0 && this.contents[i] == '0') {
                    i--;
                }

                if (this.contents[i] == '.') {
                    // 输出到i位置，然后添加Z
                    byte[] withoutPoint = new byte[i + 1];
                    System.arraycopy(this.contents, 0, withoutPoint, 0, i);
                    withoutPoint[withoutPoint.length - 1] = (byte) 0x5a;
                    bytes = withoutPoint;
                } else {
                    byte[] withFraction = new byte[i + 2];
                    System.arraycopy(this.contents, 0, withFraction, 0, i + 1);
                    withFraction[withFraction.length - 1] = (byte) 0x5a;
                    bytes = withFraction;
                }
            }
        }

        return bytes;
    }

    @Override
    public PrimitiveValue toDlObject() {
        return this;
    }

    @Override
    public PrimitiveValue toDer() {
        return this;
    }
}
