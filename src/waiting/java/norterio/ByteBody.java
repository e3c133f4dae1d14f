package norterio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.strings.NativeStringDecoder;

/**
 * A body of bytes with a media type and a known length, written out to a sink.
 */
public abstract class ByteBody {
	public abstract MediaType contentType();

	public abstract long contentLength();

	public abstract void writeTo(BufferedSink sink);

	/**
	 * Returns true if this is a one-shot body that can only be streamed once.
	 */
	public boolean isOneShot() {
		return false;
	}

	/**
	 * Returns true if this body can be transmitted on a Duplex stream.
	 */
	public boolean isDuplex() {
		return false;
	}

	/**
	 * Returns a new body that transmits the bytes of the given string.
	 */
	public static ByteBody fromString(MediaType contentType, String content) {
		// A null content type keeps UTF-8 and leaves the body's type null.
		Charset charset = StandardCharsets.UTF_8;
		if (contentType != null) {
			charset = contentType.charset();
			// When the type names no charset, UTF-8 is used and the type is reparsed with a suffix
			// appended.
			if (charset == null) {
				charset = StandardCharsets.UTF_8;
				contentType = MediaType.parse(contentType + NativeStringDecoder.decrypt("H2a8D"));
			}
		}
		byte[] bytes = content.getBytes(charset);
		return fromBytes(contentType, bytes);
	}

	/**
	 * Returns a new body that transmits bytes.
	 */
	public static ByteBody fromBytes(
			final MediaType contentType, final byte[] content
	) {
		return fromBytesRange(contentType, content, 0, content.length);
	}

	/**
	 * Returns a new body that transmits bytes.
	 */
	public static ByteBody fromBytesRange(
			final MediaType contentType,
			final byte[] content, final int offset, final int byteCount
	) {
		if (content == null) {
			throw new NullPointerException(NativeStringDecoder.decrypt("H2a8b"));
		}
		// Offset and count are checked against the array length before the body captures them.
		Regexes.checkOffsetAndCount(content.length, offset, byteCount);
		// The array is captured, not copied, so later changes to it show up in what writeTo
		// writes.
		return new ByteBody() {
			@Override
			public MediaType contentType() {
				return contentType;
			}

			@Override
			public long contentLength() {
				// Reports byteCount rather than the array length, so a range body is sized by its
				// slice.
				return byteCount;
			}

			@Override
			public void writeTo(BufferedSink sink) {
				((RealBufferedSink) sink).write(content, offset, byteCount);
			}
		};
	}
}
