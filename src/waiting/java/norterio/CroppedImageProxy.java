/*
 * Wraps a delegate image, reporting a width and height fixed at construction and holding an
 * optional crop rect guarded by lock. s0 stores a copy of the given rect, clamped to those bounds.
 * getCropRect hands out a fresh copy, so callers never share the stored Rect.
 */
package norterio;

import android.graphics.Rect;
import android.util.Size;

/**
 * An image wrapper that reports a fixed width and height and keeps its crop rect within them.
 */
public final class CroppedImageProxy extends androidx.camera.core.b {
    public final TaskSourceHolder imageInfo;
    public final int width;
    public final int height;
    public final Object lock = new Object();

    public Rect cropRect;

    public CroppedImageProxy(androidx.camera.core.c delegate, TaskSourceHolder imageInfo) {
        this(delegate, /*cropSize=*/ null, imageInfo);
    }

    public CroppedImageProxy(androidx.camera.core.c delegate, Size cropSize,
            TaskSourceHolder imageInfo) {
        super(delegate);
        // The size is taken from super because this class's getWidth and getHeight return fields
        // that are still 0 at this point.
        if (cropSize == null) {
            width = super.getWidth();
            height = super.getHeight();
        } else {
            width = cropSize.getWidth();
            height = cropSize.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void s0(Rect cropRect) {
        if (cropRect != null) {
            // Clamp a copy of the crop rect to the image bounds.
            cropRect = new Rect(cropRect);
            // For a 640x480 image, (600, 400, 700, 500) becomes (600, 400, 640, 480); a rect with
            // no overlap, such as (700, 0, 800, 10), is emptied.
            if (!cropRect.intersect(/*left*/0, /*top*/0, getWidth(), getHeight())) {
                cropRect.setEmpty();
            }
        }
        synchronized (lock) {
            this.cropRect = cropRect;
        }
    }

    @Override
    public Rect getCropRect() {
        synchronized (lock) {
            // A null crop stands for the full image, so a 640x480 image yields (0, 0, 640, 480).
            return cropRect == null ? new Rect(0, 0, getWidth(), getHeight()) : new Rect(cropRect);
        }
    }

    @Override
    public TaskSourceHolder v0() {
        return imageInfo;
    }
}
