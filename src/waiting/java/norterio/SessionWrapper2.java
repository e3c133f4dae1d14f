/*
 * Wraps a Session2 and exposes its label. fromRequest unwraps a camera handle and returns the
 * wrapper that the session itself holds.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SessionWrapper2 {
	public Session2 session;

	public SessionWrapper2(Session2 session) {
		this.session = session;
	}

	public static SessionWrapper2 fromRequest(CameraInfoHandle cameraRequest) {
		Camera2Info request = ((Camera2Info) cameraRequest).unwrap();
		// The handle must unwrap to a Session2, and Assertions.checkArgument guards the cast on
		// the next line.
		Assertions.checkArgument(request instanceof Session2, NativeStringDecoder.decrypt("H2un4"));

		return ((Session2) request).getWrapper();
	}

	public String getLabel() {
		return session.getLabel();
	}
}
