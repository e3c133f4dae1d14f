/*
 * Request for one image frame that bundles crop rectangle, size, matrix, index and config, and
 * forwards lifecycle calls to a Controller callback. Its key is the source's hash code as text,
 * and its id list is copied from the source's frames at construction. Rotation changes reach the
 * callback only when the value differs.
 */
package norterio;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FrameRequest {

    public final String key;
    /**
     * Stays -1 until setRotation first runs; reset uses that value to decide whether to push a
     * rotation.
     */
    public int rotation = -1;
    public final int index;
    public final int height;
    public final int width;
    public final Rect cropRect;
    public final Matrix matrix;
    public final Controller callback;
    public final List<Integer> ids;
    public final Config config;

    public FrameRequest(FrameSource frameSource, ut2.f result, Rect cropRect, int width, int height, Matrix matrix, Controller callback, Config config, int index) {
        this.index = index;
        this.height = height;
        this.width = width;
        this.cropRect = cropRect;
        this.matrix = matrix;
        this.callback = callback;
        // Built from the source's hashCode, so two requests made from the same source object share
        // a key.
        this.key = String.valueOf(frameSource.hashCode());
        this.ids = new ArrayList<>();
        // requireNonNull fails fast on a missing frame list; ids is a new list filled with each
        // frame's id in iteration order, so later changes to the source's list do not reach it.
        List<ConfigProvider> frames = frameSource.getFrames();
        Objects.requireNonNull(frames);
        Iterator<ConfigProvider> it = frames.iterator();
        while (it.hasNext()) {
            this.ids.add(it.next().getId());
        }
        this.config = config;
    }

    public Config getConfig() {
        return this.config;
    }

    public Rect getCropRect() {
        return this.cropRect;
    }

    public int getHeight() {
        return this.height;
    }

    public ut2.f getFormat() {
        return null;
    }

    public int getIndex() {
        return this.index;
    }

    public int getWidth() {
        return this.width;
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public List<Integer> getIds() {
        return this.ids;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isReady() {
        return this.callback.isReady();
    }

    public boolean isActive() {
        getFormat();
        return true;
    }

    public void notifyEvent(Event event) {
        this.callback.notifyEvent(event);
    }

    /**
     * Skips the callback when the rotation is unchanged, so repeated calls with the same value
     * notify only once.
     */
    public void setRotation(int rotation2) {
        if (this.rotation != rotation2) {
            this.rotation = rotation2;
            this.callback.setRotation(rotation2);
        }
    }

    public void finish() {
        this.callback.finish();
    }

    public void process(androidx.camera.core.c imageProxy) {
        this.callback.process(imageProxy);
    }

    public void attachListener(ut2.g error) {
        this.callback.attachListener(error);
    }

    /**
     * Example: after setRotation(90), reset sets rotation to 100 and tells the callback before its
     * reset. If rotation is still -1, only the callback's reset runs. Later resets find 100
     * already set and skip the rotation call.
     */
    public void reset() {
        if (this.rotation != -1) {
            setRotation(100);
        }
        this.callback.reset();
    }

    public void submitBitmap(Bitmap bitmap) {
        this.callback.submitBitmap(bitmap);
    }

    public void notifyFailure(Event event) {
        this.callback.notifyFailure(event);
    }
}
