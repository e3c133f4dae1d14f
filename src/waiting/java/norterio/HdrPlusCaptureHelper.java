/*
 * Sets CONTROL_ENABLE_ZSL on capture request options, but only when QuirkRegistry returns
 * ImageCapturePixelHDRPlusQuirk.
 */
package norterio;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public class HdrPlusCaptureHelper {
    public void configureZslRequest(int i, RequestBuilder.Options options) {
        if (QuirkRegistry.getQuirk(ImageCapturePixelHDRPlusQuirk.class) == null) {
            return;
        }
        // Mode 0 enables ZSL and mode 1 disables it; any other mode leaves the options as they
        // were.
        if (i == 0) {
            options.put(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
        } else {
            if (i != 1) {
                return;
            }
            options.put(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
        }
    }
}
