package norterio;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.strings.NativeStringDecoder;

/**
 * Controls digital zoom using {@link CaptureRequest#SCALER_CROP_REGION}.
 */
public final class ZoomController implements CaptureListener.Callback {

    /**
     * Tracks one pending zoom request. The callback completes when a capture result reports the
     * requested crop region.
     */
    public final CharacteristicsWrapper settings;

    public ZoomController(CharacteristicsWrapper settings) {
        this.settings = settings;
    }

    /**
     * Pending crop region that is compared to the crop region of completed capture results in
     * {@link #onCaptureCompleted}; set to null once matched.
     */
    public Rect pendingCropRegion = null;

    /**
     * current digital zoom crop region
     */
    public Rect cropRegion = null;

    /** Stores deferred result to be set in {@link #onCaptureCompleted}. */
    public FutureCreator.Completer captureCallback;

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {
        // Only a result whose request carries exactly pendingCropRegion completes the waiting
        // callback. Other results leave it waiting.
        if (captureCallback != null) {
            CaptureRequest request = result.getRequest();
            // A null request counts as having no crop region and never matches.
            Rect resultCropRegion =
                request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            if (pendingCropRegion != null && pendingCropRegion.equals(resultCropRegion)) {
                captureCallback.setValue(null);
                captureCallback = null;
                pendingCropRegion = null;
            }
        }
    }

    /**
     * Returns the max zoom ratio supported by this camera.
     */
    @Override
    public float getMaxZoom() {
        Float maxZoom = (Float) settings.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing value means no digital zoom, ratio 1. A reported value below the minimum is
        // raised to it, so 0.5 becomes 1.
        if (maxZoom == null) {
            return 1F;
        }
        if (maxZoom < getMinZoom()) {
            return getMinZoom();
        }
        return maxZoom;
    }

    /**
     * Returns the min zoom ratio supported by this camera.
     */
    @Override
    public float getMinZoom() {
        return 1F;
    }

    /**
     * Sets the current crop region on the request builder.
     */
    @Override
    public void applyCropRegion(RequestOptions.Builder requestBuilder) {
        // With no crop region, the builder is left untouched.
        if (cropRegion != null) {
            requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion, OptionConfig.Priority.REQUIRED);
        }
    }

    /** Resets this controller's state. */
    @Override
    public void reset() {
        pendingCropRegion = null;
        cropRegion = null;
        // A waiting callback is failed rather than dropped, so its waiter does not hang.
        if (captureCallback != null) {
            captureCallback.setException(new ZoomError.Error(NativeStringDecoder.decrypt("H2ulm")));
            captureCallback = null;
        }
    }
}
