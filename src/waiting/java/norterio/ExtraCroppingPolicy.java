package norterio;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import java.util.ArrayList;
import java.util.List;

public class ExtraCroppingPolicy {

    public final ExtraCroppingQuirk quirk;

    /**
     * Looks the quirk up. If none is found it is null, and sizes are returned unchanged.
     */
    public ExtraCroppingPolicy() {
        this((ExtraCroppingQuirk) ServiceLocator4.get(ExtraCroppingQuirk.class));
    }

    public ExtraCroppingPolicy(
            ExtraCroppingQuirk quirk) {
        this.quirk = quirk;
    }

    /**
     * If the cropped size quirk has been applied to the targets to crop, the list of new sizes will
     * consist of the cropped size followed by the existing sizes in the original order (excluding
     * the cropped size if the cropped size can also be matched by the original size list.). Otherwise,
     * return the original size list.
     */
    public List prependCroppedSize(
            FrameSpecBase.Alignment targetRotatedSpec, List originalSizes) {
        if (quirk == null) {
            return originalSizes;
        }
        // A null size from the quirk also leaves the list unchanged.
        Size croppedSize = quirk.c(targetRotatedSpec);

        if (croppedSize == null) {
            return originalSizes;
        }
        // The cropped size goes first and is not repeated: [A, B, C] with cropped B gives [B, A,
        // C].
        List resultSizes = new ArrayList<>();
        resultSizes.add(croppedSize);
        // Elements are cast to Size, so the list must hold only Size values.
        for (Size originalSize : (List<Size>) originalSizes) {
            if (!originalSize.equals(croppedSize)) {
                resultSizes.add(originalSize);
            }
        }
        return resultSizes;
    }
}
