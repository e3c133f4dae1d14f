package norterio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The humanity check's classic (android.hardware.Camera) face camera: it shows the preview on a
 * surface, hands each preview frame to the face detector, focuses on request and takes a picture.
 */
public final class NormalCameraControl {
    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    private final Detector<?> detector;
    private String focusMode;
    private int facing;
    private float requestedFps;
    private Camera camera;
    private int frameId;

    private NormalCameraControl(Detector<?> detector) {
        this.detector = detector;
    }

    public static final class Builder {
        private final NormalCameraControl control;

        public Builder(Context context, Detector<?> detector) {
            control = new NormalCameraControl(detector);
        }

        public Builder setFocusMode(String mode) {
            control.focusMode = mode;
            return this;
        }

        /** 1 is the front camera, 0 the back one. */
        public Builder setFacing(int facing) {
            control.facing = facing;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            control.requestedFps = fps;
            return this;
        }

        public NormalCameraControl build() {
            return control;
        }
    }

    /** Opens the camera facing the requested way and starts its preview on the holder. */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        if (camera != null) return;
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) id = i;
        }
        if (id < 0) throw new IOException("no camera facing " + facing);
        camera = Camera.open(id);
        if (camera == null) throw new IOException("camera " + id + " unavailable");
        Camera.Parameters parameters = camera.getParameters();
        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        if (ranges != null) {
            int[] best = null;
            for (int[] r : ranges) {
                if (best == null || Math.abs(r[1] - requestedFps * 1000) < Math.abs(best[1] - requestedFps * 1000)) best = r;
            }
            if (best != null) parameters.setPreviewFpsRange(best[0], best[1]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.Size size = cam.getParameters().getPreviewSize();
                if (data == null || size == null || !detector.isOperational()) return;
                detector.receiveFrame(new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                        .setId(frameId++)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build());
            }
        });
        camera.startPreview();
    }

    public synchronized void stop() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void release() {
        stop();
    }

    public synchronized void autoFocus(final AutoFocusCallback callback) {
        if (camera == null) {
            callback.onAutoFocus(false);
            return;
        }
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera cam) {
                callback.onAutoFocus(success);
            }
        });
    }

    /** Takes a JPEG picture and hands it over decoded. */
    public synchronized void takePicture(final ShutterCallback shutter, final PictureCallback picture) {
        if (camera == null) return;
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                shutter.onShutter();
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                picture.onPictureTaken(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
            }
        });
    }
}
