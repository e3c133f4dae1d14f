/*
 * Holds a BER bit string whose first content byte counts the unused bits. Short values encode as
 * primitive; longer ones encode as a constructed, indefinite-length value (tag 35) split into
 * chunks of at most segmentLength content bytes, default 1000. Values built from parts keep the
 * parts and re-emit them as given. Values built from raw bytes are cut into chunks, and size and
 * encode use the same split so the predicted length matches the bytes written.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public class ConstructedString extends BerValue {
    public final BerValue[] segments;
    public final int segmentLength;

    public ConstructedString(byte[] bArr, int i) {
        this(bArr, i, 1000);
    }

    public ConstructedString(byte[] bArr, int i, int i2) {
        super(bArr, i);
        this.segments = null;
        this.segmentLength = i2;
    }

    public ConstructedString(BerValue[] berValueArr) {
        this(berValueArr, 1000);
    }

    public ConstructedString(BerValue[] berValueArr, int i) {
        super(concatSegments(berValueArr), false);
        this.segments = berValueArr;
        this.segmentLength = i;
    }

    /**
     * Joins parts into one content array. Every part but the last must declare zero unused bits,
     * and the result keeps the last part's unused-bit byte followed by all data bytes. Example:
     * {0,A,B} and {3,C} give {3,A,B,C}; no parts give {0}.
     */
    public static byte[] concatSegments(BerValue[] berValueArr) {
        int length = berValueArr.length;
        if (length == 0) {
            return new byte[]{0};
        }
        if (length == 1) {
            return berValueArr[0].content;
        }
        int i3 = length - 1;
        int i4 = 0;
        for (int i5 = 0; i5 < i3; i5++) {
            byte[] content = berValueArr[i5].content;
            if (content[0] != 0) {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2EXX"));
            }
            i4 += content.length - 1;
        }
        byte[] content2 = berValueArr[i3].content;
        byte b = content2[0];
        byte[] bArr = new byte[i4 + content2.length];
        bArr[0] = b;
        int i6 = 1;
        for (BerValue value : berValueArr) {
            byte[] content3 = value.content;
            int length2 = content3.length - 1;
            System.arraycopy(content3, 1, bArr, i6, length2);
            i6 += length2;
        }
        return bArr;
    }

    @Override // norterio.BerValue
    public int size(boolean z) {
        int i;
        if (!isConstructed()) {
            return BerUtil.lengthOfField(z, this.content.length);
        }
        // Counts the tag byte (when written), the 0x80 indefinite-length byte and the two zero
        // end-of-contents bytes, as encode writes them.
        if (z) {
            i = 4;
        } else {
            i = 3;
        }
        if (this.segments != null) {
            int i2 = 0;
            while (true) {
                BerValue[] berValueArr = this.segments;
                if (i2 >= berValueArr.length) {
                    break;
                }
                i += berValueArr[i2].size(true);
                i2++;
            }
        } else {
            byte[] bArr = this.content;
            if (bArr.length >= 2) {
                int length = bArr.length - 2;
                int i3 = this.segmentLength;
                // Each full chunk carries segmentLength-1 data bytes plus a zero unused-bit byte;
                // using length-2 leaves the last chunk at least one data byte. Example: with 1000
                // and 2500 content bytes there are 2 full chunks and a final chunk of 2500-1998 =
                // 502 bytes.
                int i4 = length / (i3 - 1);
                i = i + (BerUtil.lengthOfField(true, i3) * i4) + BerUtil.lengthOfField(true, this.content.length - (i4 * (this.segmentLength - 1)));
            }
        }
        return i;
    }

    @Override // norterio.BerValue
    public void encode(BaseStreamWriter baseStreamWriter, boolean z) throws IOException {
        if (!isConstructed()) {
            BerUtil.writeBytes(baseStreamWriter, z, this.content, 0, this.content.length);
            return;
        }
        baseStreamWriter.writeTag(z, 35);
        baseStreamWriter.writeByte(128);
        if (this.segments != null) {
            baseStreamWriter.writeValues(this.segments);
        } else {
            byte[] bArr = this.content;
            if (bArr.length >= 2) {
                byte b = bArr[0];
                int length = bArr.length - 1;
                int i = this.segmentLength - 1;
                int i2 = length;
                // The strict comparison leaves 1 to segmentLength-1 data bytes for the final
                // chunk, which alone carries the original unused-bit byte.
                while (i2 > i) {
                    byte[] bArr2 = this.content;
                    BerUtil.writeSegment(baseStreamWriter, true, (byte) 0, bArr2, bArr2.length - i2, i);
                    i2 -= i;
                }
                byte[] bArr3 = this.content;
                BerUtil.writeSegment(baseStreamWriter, true, b, bArr3, bArr3.length - i2, i2);
            }
        }
        baseStreamWriter.writeByte(0);
        baseStreamWriter.writeByte(0);
    }

    @Override // norterio.BerValue
    public boolean isConstructed() {
        return this.segments != null || this.content.length > this.segmentLength;
    }
}
