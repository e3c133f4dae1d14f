/*
 * Returns the larger of a requested size and the size an ExtraCroppingQuirk reports for PRIV
 * alignment. The requested size is kept when there is no quirk or no reported size.
 */
package norterio;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public class CroppingSizeAdjuster {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public CroppingSizeAdjuster() {
        this((ExtraCroppingQuirk) ServiceLocator4.getService(ExtraCroppingQuirk.class));
    }

    public CroppingSizeAdjuster(ExtraCroppingQuirk extraCroppingQuirk) {
        this.extraCroppingQuirk = extraCroppingQuirk;
    }

    public Size adjustSize(Size size) {
        ExtraCroppingQuirk extraCroppingQuirk = this.extraCroppingQuirk;
        if (extraCroppingQuirk == null) {
            return size;
        }
        Size croppedSize = extraCroppingQuirk.c(FrameSpecBase.Alignment.PRIV);
        // Sizes are compared by area, and a tie keeps the input. A reported 1920x1080 against an
        // input of 1920x1080 returns the input, while a reported 2000x1500 replaces it.
        if (croppedSize == null || croppedSize.getWidth() * croppedSize.getHeight() <= size.getWidth() * size.getHeight()) {
            return size;
        }
        return croppedSize;
    }
}
