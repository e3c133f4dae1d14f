/*
 * Wraps a string in a new SuspendLock, returned as a TextSource.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class TextSourceFactory {
	public static final TextSource newTextSource(final String s) {
		g13.f(s, NativeStringDecoder.decrypt("H2kx1"));
		return new SuspendLock(s);
	}
}
