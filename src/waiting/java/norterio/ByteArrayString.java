/*
 * Implements a byte string over a byte array, covering hashing, decoding, equality, slicing,
 * writing and UTF-8 checks. Each method reads the range that starts at offset() and runs for
 * size() bytes. Here offset() returns 0 and size() the array length, but both can be overridden,
 * so a subclass can present a window of the same array. substring passes this same array, with a
 * shifted start, to SlicedByteString.
 */
package norterio;

import java.nio.charset.Charset;

import app.strings.NativeStringDecoder;

public class ByteArrayString extends ByteStringLeaf {
	public final byte[] bytes;

	public ByteArrayString(final byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public final int partialHash(final int n, final int n2, final int n3) {
		// Only n2 is shifted by offset(), so it counts from this string's start; n and n3 go to
		// ByteHashing unchanged.
		return ByteHashing.partialHash(n, this.bytes, this.offset() + n2, n3);
	}

	@Override
	public final String decodeString(final Charset charset) {
		return new String(this.bytes, this.offset(), this.size(), charset);
	}

	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ByteString3) {
			final ByteString3 byteString3 = (ByteString3) o;
			if (this.size() != byteString3.size()) {
				return false;
			}
			// Two empty strings are equal whatever their concrete kind.
			if (this.size() == 0) {
				return true;
			}
			if (o instanceof ByteArrayString) {
				final ByteArrayString byteArrayString = (ByteArrayString) o;
				// A cached hash of 0 skips the shortcut; only two nonzero, different hashes reject
				// without comparing bytes.
				final int k = this.cachedHash();
				final int k2 = byteArrayString.cachedHash();
				if (k == 0 || k2 == 0 || k == k2) {
					return this.rangeEquals(byteArrayString, 0, this.size());
				}
				return false;
			} else {
				// Other ByteString3 kinds decide equality themselves, with this string as the
				// argument.
				return o.equals(this);
			}
		}
		return false;
	}

	@Override
	public final ByteString3 substring(final int n, final int n2) {
		// The checkRange result is used as the slice length, and a zero-length range returns the
		// shared EMPTY instance.
		final int m = ByteString3.checkRange(n, n2, this.size());
		if (m == 0) {
			return ByteString3.EMPTY;
		}
		return new SlicedByteString(this.bytes, this.offset() + n, m);
	}

	@Override
	public final void writeTo(final ByteSink sink) {
		sink.write(this.bytes, this.offset(), this.size());
	}

	@Override
	public final boolean isValidUtf8() {
		final int offset = this.offset();
		// Utf8Checker takes an end index rather than a length, so size() is added to offset();
		// with offset 0 and size 5 it checks indices 0 up to 5.
		return Utf8Checker.isValid(this.bytes, offset, this.size() + offset);
	}

	public int offset() {
		return 0;
	}

	@Override
	public final boolean rangeEquals(final ByteString3 byteString3, final int n, final int n2) {
		// n is the start in the other string and n2 the number of bytes to compare; the second
		// check rejects ranges past the other string's end, e.g. n 3 and n2 4 fail when its size
		// is 6.
		if (n2 > byteString3.size()) {
			final int size = this.size();
			final StringBuilder sb = new StringBuilder(40);
			sb.append(NativeStringDecoder.decrypt("H2EF0"));
			sb.append(n2);
			sb.append(size);
			throw new IllegalArgumentException(sb.toString());
		}
		if (n + n2 > byteString3.size()) {
			final int size2 = byteString3.size();
			final StringBuilder sb2 = new StringBuilder(59);
			sb2.append(NativeStringDecoder.decrypt("H2EFA"));
			sb2.append(n2);
			sb2.append(NativeStringDecoder.decrypt("H2EFo"));
			sb2.append(size2);
			throw new IllegalArgumentException(sb2.toString());
		}
		if (byteString3 instanceof ByteArrayString) {
			final ByteArrayString byteArrayString = (ByteArrayString) byteString3;
			final byte[] bytes = this.bytes;
			final byte[] bytes2 = byteArrayString.bytes;
			// Compares n2 bytes of this array from its offset() with the other array from its offset() plus n.
			int n3 = this.offset() + n2;
			int offset = this.offset();
			int n4 = byteArrayString.offset() + n;
			while (offset < n3) {
				if (bytes[offset] != bytes2[n4]) {
					return false;
				}
				++offset;
				++n4;
			}
			return true;
		}
		// For other kinds, the equal-length ranges are compared through substring.
		return byteString3.substring(n, n + n2).equals(this.substring(0, n2));
	}

	@Override
	public int size() {
		return this.bytes.length;
	}

	@Override
	public byte byteAt(final int n) {
		return this.bytes[n];
	}
}
