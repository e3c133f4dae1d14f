package norterio;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

/**
 * Wraps a camera device and forwards requests to it.
 */
public final class CameraSessionWrapper {

    public final RequestSubmitter submitter;

    /**
     * cameraHandler is accepted but not stored; every request goes to a CameraDeviceSubmitter over
     * cameraDevice.
     */
    public CameraSessionWrapper(
            CameraDevice cameraDevice, Handler cameraHandler) {
        submitter = new CameraDeviceSubmitter(cameraDevice);
    }

    /**
     * Creates a new wrapper around a camera2 device.
     */
    public static CameraSessionWrapper create(
            CameraDevice cameraDevice, Handler cameraHandler) {
        return new CameraSessionWrapper(cameraDevice, cameraHandler);
    }

    /**
     * Submission is passed to the submitter as is; its CameraException reaches the caller
     * unchanged.
     */
    public void submitRequest(CameraRequest request) throws CameraException {
        submitter.submit(request);
    }

    /**
     * A submitter that passes requests on to the camera.
     */
    public interface RequestSubmitter {
        void submit(CameraRequest request) throws CameraException;
    }
}
