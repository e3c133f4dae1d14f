/*
 * Chooses capture-intent overrides for camera request templates on devices flagged by two quirks.
 * The constructor checks both quirks once, and getCaptureIntents maps a template type to an
 * unmodifiable map with at most one CONTROL_CAPTURE_INTENT entry.
 */
package norterio;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CaptureIntentResolver {

    public final boolean isPreviewIntent;
    public final boolean isSnapshotIntent;

    public CaptureIntentResolver(ComponentList components) {
        this.isPreviewIntent = CaptureIntentPreviewQuirk.a(components);
        this.isSnapshotIntent = components.hasComponent(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    public Map getCaptureIntents(int captureType) {
        // On a device with the preview quirk, a record template gets the preview intent.
        if (captureType == CameraDevice.TEMPLATE_RECORD && isPreviewIntent) {
            Map captureIntents = new HashMap<>();
            captureIntents.put(CaptureRequest.CONTROL_CAPTURE_INTENT, CameraMetadata.CONTROL_CAPTURE_INTENT_PREVIEW);
            return Collections.unmodifiableMap(captureIntents);
        }

        // On a device with the snapshot quirk, a video-snapshot template gets the still-capture
        // intent.
        if (captureType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT && isSnapshotIntent) {

            Map captureIntents = new HashMap<>();
            captureIntents.put(CaptureRequest.CONTROL_CAPTURE_INTENT, CameraMetadata.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            return Collections.unmodifiableMap(captureIntents);
        }

        // Any other template, or a device without the matching quirk, gets an empty map.
        return Collections.emptyMap();
    }
}
