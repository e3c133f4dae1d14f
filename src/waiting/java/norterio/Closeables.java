/*
 * Closes a possibly null resource; when a primary throwable is given, any close failure is
 * attached to it as suppressed rather than thrown.
 */
package norterio;

import java.io.Closeable;

public abstract class Closeables {
	public static final void closeAndAddSuppressed(Closeable object, Throwable obj) {
		try {
			if (object == null) {
				return;
			}
			if (obj == null) {
				// With no primary throwable, a close failure propagates directly.
				object.close();
				return;
			}
			try {
				object.close();
			} catch (Throwable closeError) {
				ExceptionUtils.addSuppressed(obj, closeError);
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable obj) throws T {
		throw (T) obj;
	}
}
