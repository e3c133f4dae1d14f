package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

/**
 * The type Timeout source.
 *
 * <p>Forwards calls to a delegate source while applying an {@link AsyncTimeout}.
 */
public class TimeoutSource implements Source {

	public final AsyncTimeout timeout;

	public final Source delegate;

	/**
	 * Instantiates a new Timeout source.
	 *
	 * @param timeout  the timeout applied to each call
	 * @param delegate the delegate
	 */
	public TimeoutSource(
			AsyncTimeout timeout, Source delegate
	) {
		this.timeout = timeout;
		this.delegate = delegate;
	}

	@Override
	public long read(Buffer sink, long byteCount) {
		// The timeout covers only the delegate read, between enter and exit.
		try {
			this.timeout.enter();
			long res;
			try {
				try {
					// Lets the compiler accept the IOException catch below.
					if (false) {
						throw (IOException) null;
					}
					res = this.delegate.read(sink, byteCount);
				} catch (IOException e) {
					// If the timeout did not fire, the original IOException is rethrown unchanged;
					// otherwise it is wrapped as a timeout exception.
					if (!this.timeout.exit()) {
						throw e;
					}
					throw this.timeout.newTimeoutException(e);
				}
			} catch (Throwable e) {
				// exitTimeout runs once per call: false on any failure, true on success.
				this.timeout.exitTimeout(false);
				throw e;
			}
			this.timeout.exitTimeout(true);
			return res;
		} catch (Throwable undeclared) {
			// Checked exceptions pass through even though read declares none.
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void close() {
		try {
			this.timeout.enter();
			try {
				try {
					// Lets the compiler accept the IOException catch below.
					if (false) {
						throw (IOException) null;
					}
					this.delegate.close();
				} catch (IOException e) {
					if (!this.timeout.exit()) {
						throw e;
					}

					throw this.timeout.newTimeoutException(e);
				}
			} catch (Throwable e) {
				this.timeout.exitTimeout(false);
				throw e;
			}
			this.timeout.exitTimeout(true);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public Timeout timeout() {
		return this.timeout;
	}

	@Override
	public String toString() {
		return NativeStringDecoder.decrypt("H21dU") + this.delegate + NativeStringDecoder.decrypt("H21dN");
	}

	/**
	 * Rethrows the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the throwable is thrown as it is. The return type only lets
		// callers write throw.
		throw (T) thrown;
	}
}
