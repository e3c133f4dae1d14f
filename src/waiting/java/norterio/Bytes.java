/*
 * Static byte helpers: region comparison, bounds checking, byte-order reversal and hex formatting.
 * UNSET is a marker that resolveSize and resolveLength replace with the full size of a ByteString
 * or array. EMPTY is a shared Chunk that orEmpty swaps for a new one.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class Bytes {
    /**
     * Compares i3 bytes starting at offset i in bArr and offset i2 in bArr2, and returns false at
     * the first difference. It checks no bounds itself, so a range past either end throws
     * ArrayIndexOutOfBoundsException; a count of zero returns true.
     */
    public static final boolean regionMatches(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        Intrinsics.checkNotNullParameter(bArr, NativeStringDecoder.decrypt("H2azP"));
        Intrinsics.checkNotNullParameter(bArr2, NativeStringDecoder.decrypt("H2azt"));
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkBounds(long j, long j2, long j3) {
        // Rejects a negative offset or count (their OR is then negative), an offset past the size,
        // or a count longer than what remains. For size 10, offset 8 and count 3, the remainder 10
        // - 8 = 2 is less than 3, so it throws.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException(
                    NativeStringDecoder.decrypt("H2azK") + j + NativeStringDecoder.decrypt("H2azI") + j2 + NativeStringDecoder.decrypt("H2az9") + j3);
        }
    }

    public static final Buffer2.Chunk EMPTY = new Buffer2.Chunk();

    public static final int getUnset() {
        return UNSET;
    }

    // Marker value meaning "use the full size".
    public static final int UNSET = -1234567890;

    public static final Buffer2.Chunk getEmpty() {
        return EMPTY;
    }

    public static final int resolveSize(ByteString data, int size) {
        Intrinsics.checkNotNullParameter(data, NativeStringDecoder.decrypt("H2azO"));
        return size == UNSET ? data.size() : size;
    }

    public static final int resolveLength(byte[] bArr, int i) {
        Intrinsics.checkNotNullParameter(bArr, NativeStringDecoder.decrypt("H2azC"));
        return i == UNSET ? bArr.length : i;
    }

    public static final Buffer2.Chunk orEmpty(Buffer2.Chunk chunk) {
        Intrinsics.checkNotNullParameter(chunk, NativeStringDecoder.decrypt("H2azQ"));
        // Callers never get the shared EMPTY back; a fresh Chunk takes its place.
        return chunk == EMPTY ? new Buffer2.Chunk() : chunk;
    }

    public static final int reverseInt(int i) {
        // Reverses the byte order, so 0x11223344 becomes 0x44332211; the top byte is shifted with
        // >>> so the sign bit is not copied down.
        return (i & 255) << 24
                | ((-16777216 & i) >>> 24)
                | ((16711680 & i) >>> 8)
                | ((65280 & i) << 8);
    }

    public static final short reverseShort(short s) {
        // Promotion to int sign-extends a negative short, but the two masks keep only bits 0 to
        // 15, so 0x1234 becomes 0x3412 whatever the sign.
        return (short) (((65280 & s) >>> 8) | ((s & 255) << 8));
    }

    public static final String byteToHex(byte b) {
        return StringsKt.newString(
                new char[] {
                    HexDigits.digits()[(b >> 4) & 15],
                    HexDigits.digits()[b & 15]});
    }

    public static final String intToHex(int i) {
        if (i == 0) {
            return NativeStringDecoder.decrypt("H2azV");
        }
        // One character per nibble, most significant first; leading '0' characters are then
        // dropped, and because i is not zero here at least one nibble is nonzero.
        char[] cArr = {HexDigits.digits()[(i >> 28) & 15], HexDigits.digits()[(i >> 24) & 15], HexDigits.digits()[(i >> 20) & 15], HexDigits.digits()[(i >> 16) & 15], HexDigits.digits()[(i >> 12) & 15], HexDigits.digits()[(i >> 8) & 15], HexDigits.digits()[(i >> 4) & 15], HexDigits.digits()[i & 15]};
        int i2 = 0;
        while (i2 < 8 && cArr[i2] == '0') {
            i2++;
        }
        return StringsKt.newStringRange(cArr, i2, 8);
    }
}
