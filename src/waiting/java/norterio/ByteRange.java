/*
 * Describes a span of a resource named by a string key, as an offset and a length, where -1 marks
 * an open-ended length. Keys are resolved against a base through UriUtil before merging, while
 * equals and hashCode use the raw key.
 */
package norterio;

import android.net.Uri;

import app.strings.NativeStringDecoder;

public final class ByteRange {
    public final String key;
    public final long length;
    public final long offset;

    /**
     * 0 means not yet computed, so a true hash of 0 is recomputed on every call.
     */
    public int cachedHash;

    public ByteRange(String str, long offset, long length) {
        // Replacing null keeps key non-null for equals and hashCode.
        if (str == null) {
            str = NativeStringDecoder.decrypt("H2uJG");
        }
        this.key = str;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Joins adjacent ranges with the same resolved key in either order, otherwise null, and gives
     * the result the resolved key. Example: offset 0 length 100 with offset 100 length 50 gives
     * offset 0 length 150. A later range of length -1 makes the result open-ended, and an
     * open-ended range cannot come first.
     */
    public ByteRange mergeWith(ByteRange byteRange, String base) {
        String resolvedKey = resolveKey(base);
        if (byteRange == null || !resolvedKey.equals(byteRange.resolveKey(base))) {
            return null;
        }
        long thisLength = this.length;
        if (thisLength != -1 && this.offset + thisLength == byteRange.offset) {
            return new ByteRange(resolvedKey, this.offset, byteRange.length == -1 ? -1L : thisLength + byteRange.length);
        }
        if (byteRange.length == -1 || byteRange.offset + byteRange.length != this.offset) {
            return null;
        }
        return new ByteRange(resolvedKey, byteRange.offset, this.length == -1 ? -1L : byteRange.length + this.length);
    }

    public Uri toUri(String base) {
        return UriUtil.resolveToUri(base, this.key);
    }

    public String resolveKey(String base) {
        return UriUtil.resolve(base, this.key);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ByteRange.class != obj.getClass()) {
            return false;
        }
        ByteRange byteRange = (ByteRange) obj;
        return this.offset == byteRange.offset && this.length == byteRange.length && this.key.equals(byteRange.key);
    }

    @Override
    public int hashCode() {
        if (this.cachedHash == 0) {
            long offset = this.offset;
            long length = this.length;
            this.cachedHash = ((((((int) offset) + 527) * 31) + ((int) length)) * 31) + this.key.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2uJ7") + this.key + NativeStringDecoder.decrypt("H2uJp") + this.offset + NativeStringDecoder.decrypt("H2uJM") + this.length + NativeStringDecoder.decrypt("H2uJR");
    }
}
