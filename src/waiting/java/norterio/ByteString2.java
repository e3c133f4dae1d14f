/*
 * Holds its own copy of a byte range. It is compared and hashed by content and printed as
 * HexEncoder output between two fixed strings.
 */
package norterio;

import java.util.Arrays;

import app.strings.NativeStringDecoder;

public final class ByteString2 {
	public final byte[] bytes;

	public ByteString2(final byte[] array, final int n, final int n2) {
		// Copies n2 bytes from index n into a new array, so later changes to the source do not
		// reach this object; arraycopy throws when the range falls outside the source.
		System.arraycopy(array, n, this.bytes = new byte[n2], 0, n2);
	}

	public static ByteString2 of(final byte[] array) {
		// A null array is rejected before array.length is read.
		if (array == null) {
			throw new NullPointerException(NativeStringDecoder.decrypt("H2fA0"));
		}
		return ofRange(array, 0, array.length);
	}

	public static ByteString2 ofRange(final byte[] array, final int n, final int n2) {
		if (array == null) {
			throw new NullPointerException(NativeStringDecoder.decrypt("H2fAe"));
		}
		return new ByteString2(array, n, n2);
	}

	public int size() {
		return this.bytes.length;
	}

	@Override
	public boolean equals(final Object o) {
		// equals and hashCode both use the array contents, so they stay consistent for hash-based
		// collections.
		return o instanceof ByteString2
				&& Arrays.equals(((ByteString2) o).bytes, this.bytes);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(this.bytes);
	}

	@Override
	public String toString() {
		return NativeStringDecoder.decrypt("H2fAP") + HexEncoder.encode(this.bytes) + NativeStringDecoder.decrypt("H2fAt");
	}
}
