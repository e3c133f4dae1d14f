/*
 * Holds a CameraCaptureSession passed through hr4.k along with an opaque tag, and exposes the
 * session through a().
 */
package norterio;

import android.hardware.camera2.CameraCaptureSession;

public abstract class SessionWrapper implements j60.a {
    public final CameraCaptureSession session;
    public final Object tag;

    public SessionWrapper(CameraCaptureSession session, Object tag) {
        this.session = (CameraCaptureSession) hr4.k(session);
        this.tag = tag;
    }

    @Override // norterio.j60.a
    public CameraCaptureSession a() {
        return this.session;
    }
}
