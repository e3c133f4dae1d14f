/*
 * A grid of bytes stored as rows, as bytes[y][x], so every accessor takes (x, y) and swaps the
 * order when indexing. toString renders each cell as one of three strings, chosen by whether it
 * holds 0, 1 or any other value, and ends each row with a newline.
 */
package norterio;

import java.lang.reflect.Array;
import java.util.Arrays;

import app.strings.NativeStringDecoder;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    /**
     * Width comes first in the arguments, but height is the outer array dimension, so new
     * ByteMatrix(3, 2) makes two rows of three bytes.
     */
    public ByteMatrix(int i, int i2) {
        this.bytes = (byte[][]) Array.newInstance(byte.class, i2, i);
        this.width = i;
        this.height = i2;
    }

    public void fill(byte b) {
        for (byte[] bArr : this.bytes) {
            Arrays.fill(bArr, b);
        }
    }

    public byte get(int i, int i2) {
        return this.bytes[i2][i];
    }

    public byte[][] getArray() {
        return this.bytes;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBoolean(int i, int i2, boolean z) {
        this.bytes[i2][i] = z ? (byte) 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // The starting capacity reserves two characters per cell plus two; the builder grows if
        // the text runs longer.
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int i = 0; i < this.height; i++) {
            byte[] bArr = this.bytes[i];
            for (int i2 = 0; i2 < this.width; i2++) {
                byte b = bArr[i2];
                if (b == 0) {
                    sb.append(NativeStringDecoder.decrypt("H2HOs"));
                } else if (b != 1) {
                    sb.append(NativeStringDecoder.decrypt("H2HOT"));
                } else {
                    sb.append(NativeStringDecoder.decrypt("H2HOq"));
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * The int is cut to its low eight bits, so setValue(x, y, 300) stores 44.
     */
    public void setValue(int i, int i2, int i3) {
        this.bytes[i2][i] = (byte) i3;
    }
}
