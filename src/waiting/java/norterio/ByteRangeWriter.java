package norterio;

import app.strings.NativeStringDecoder;

/**
 * Writes a range of bytes from the source text, preceded by its length header.
 */
public final class ByteRangeWriter extends EncodingToken {
    public final int offset;
    public final int length;

    public ByteRangeWriter(final EncodingToken typeConfig, final int offset, final int length) {
        super(typeConfig);
        this.offset = offset;
        this.length = length;
    }


    @Override
    public final void appendTo(final BitBuffer bits, final byte[] type) {
        // For 40 bytes this writes 31 and 31 in 5 bits each, 31 bytes, then 31 and 9, then 9
        // bytes. For 100 bytes it writes 31, then 69 in 16 bits, then all 100 bytes.
        final int length = this.length;

        for (int i = 0; i < length; i++) {
            // A length header precedes the first byte, and byte 31 when a run of up to 62 bytes is split
            if (i == 0 || i == 31 && length <= 62) {
                bits.appendBits(31, 5);
                if (length > 62) {
                    // The 16-bit field holds length minus 31, so runs of up to 65566 bytes fit. A
                    // length of 0 writes nothing.
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    bits.appendBits(length - 31, 5);
                }
            }

            bits.appendBits(type[this.offset + i], 8);
        }

    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2LWr") + this.offset + NativeStringDecoder.decrypt("H2LWg") + (this.offset + this.length - 1) + ">";
    }
}
