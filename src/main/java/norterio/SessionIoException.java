package norterio;

import java.io.IOException;

public class SessionIoException extends IOException {

	/**
	 * Fixed at construction. The errorCode-only constructor leaves the message and cause null.
	 */
	public final int errorCode;

	/**
	 * Constructor for {@link SessionIoException}.
	 *
	 * @param errorCode See {@link #errorCode}.
	 */
	public SessionIoException(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Constructor for {@link SessionIoException}.
	 *
	 * @param message See {@link #getMessage()}.
	 * @param errorCode See {@link #errorCode}.
	 */
	public SessionIoException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	/**
	 * Constructor for {@link SessionIoException}.
	 *
	 * @param message See {@link #getMessage()}.
	 * @param cause See {@link #getCause()}.
	 * @param errorCode See {@link #errorCode}.
	 */
	public SessionIoException(String message, Throwable cause, int errorCode) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	/**
	 * Constructor for {@link SessionIoException}.
	 *
	 * @param cause See {@link #getCause()}.
	 * @param errorCode See {@link #errorCode}.
	 */
	public SessionIoException(Throwable cause, int errorCode) {
		super(cause);
		this.errorCode = errorCode;
	}

	/**
	 * Returns whether the {@link IOException}'s cause chain contains a {@link
	 * SessionIoException} with {@link #errorCode} 2008.
	 *
	 * @param e The {@link IOException}.
	 * @return Whether the causes of the {@link IOException} include error code 2008.
	 */
	public static boolean hasCode2008(IOException e) {
		// The walk starts with e itself and stops at the first match. A null argument returns
		// false.
		Throwable error = e;
		while (error != null) {
			if (error instanceof SessionIoException
					&& ((SessionIoException) error).errorCode == 2008) {
				return true;
			}
			error = error.getCause();
		}
		return false;
	}
}
