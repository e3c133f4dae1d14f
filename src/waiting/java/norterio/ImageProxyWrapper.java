/*
 * Decorates an ImageSource, forwarding every call to the delegate except that each acquired image
 * is wrapped in a CroppedImageProxy. The wrapped image carries capture info built from the pending
 * FrameRequest, or from an empty snapshot when none is set. A pending request is set through
 * setPendingPair and consumed by the next non-null image. Listener callbacks are rerouted so that
 * listeners receive this wrapper, not the delegate, as the image source.
 */
package norterio;

import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

import app.strings.NativeStringDecoder;

public class ImageProxyWrapper implements ImageSource {
    public final ImageSource delegate;
    public FrameRequest pendingPair;

    public ImageProxyWrapper(ImageSource source) {
        this.delegate = source;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrapImage(this.delegate.acquireLatestImage());
    }

    @Override
    public int getImageFormat() {
        return this.delegate.getImageFormat();
    }

    @Override
    public void clearListener() {
        this.delegate.clearListener();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void setListener(ImageSource.Listener listener, Executor executor) {
        ImageProxyWrapper wrapper = this;
        // The listener receives this wrapper rather than the delegate, so images it acquires in
        // the callback pass through wrapImage.
        this.delegate.setListener(source -> wrapper.notifyImageAvailable(listener, source), executor);
    }

    @Override
    public int getMaxImages() {
        return this.delegate.getMaxImages();
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrapImage(this.delegate.acquireNextImage());
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public Surface getSurface() {
        return this.delegate.getSurface();
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    public void setPendingPair(FrameRequest frameRequest) {
        // Only one request may be pending at a time; setting a second one before an image consumes
        // the first fails the state check.
        Assertions.checkState(this.pendingPair == null, NativeStringDecoder.decrypt("H2uGx"));
        this.pendingPair = frameRequest;
    }

    public void clearPendingPair() {
        this.pendingPair = null;
    }

    public final ImageProxy wrapImage(ImageProxy image) {
        // A null image returns early and leaves any pending request in place for the next image.
        if (image == null) {
            return null;
        }
        StateSnapshot stateSnapshot;
        FrameRequest frameRequest = this.pendingPair;
        if (frameRequest == null) {
            stateSnapshot = StateSnapshot.empty();
        } else {
            // Only the first id of the request is paired with its key, so getIds must not be empty
            // here.
            stateSnapshot = StateSnapshot.of(new Pair<>(frameRequest.getKey(), this.pendingPair.getIds().get(0)));
        }
        // Each pending request is applied to exactly one image and then cleared.
        this.pendingPair = null;
        return new CroppedImageProxy(image, new Size(image.getWidth(), image.getHeight()), new CaptureImageInfo(new SnapshotCaptureResult(stateSnapshot, image.v0().c())));
    }

    public final void notifyImageAvailable(ImageSource.Listener listener, ImageSource source) {
        listener.onImageAvailable(this);
    }
}
