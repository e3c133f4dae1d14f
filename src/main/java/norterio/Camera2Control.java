package norterio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The humanity check's camera2 face camera: preview on a surface, each preview frame to the face
 * detector, the camera's own face detection (when on) reported as face rectangles, touch focus and
 * a JPEG picture handed over as an Image.
 */
public final class Camera2Control {
    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(Image image);
    }

    public interface FaceRectCallback {
        void onFaceRect(Rect rect);
    }

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    private static final int WIDTH = 640, HEIGHT = 480;
    private final Context context;
    private final Detector<?> detector;
    private int focusMode, facing;
    private FaceRectCallback faceRectCallback;
    private boolean faceDetection;
    private String cameraId;
    private CameraDevice device;
    private CameraCaptureSession session;
    private CaptureRequest.Builder request;
    private ImageReader frames, pictures;
    private HandlerThread thread;
    private HandlerThread opening;
    private Handler handler;
    private int frameId;

    private Camera2Control(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public static final class Builder {
        private final Camera2Control control;

        public Builder(Context context, Detector<?> detector) {
            control = new Camera2Control(context, detector);
        }

        /** A CaptureRequest CONTROL_AF_MODE value. */
        public Builder setFocusMode(int mode) {
            control.focusMode = mode;
            return this;
        }

        /** 1 is the front camera, 0 the back one. */
        public Builder setFacing(int facing) {
            control.facing = facing;
            return this;
        }

        public Camera2Control build() {
            return control;
        }
    }

    public void setFaceRectCallback(FaceRectCallback callback) {
        this.faceRectCallback = callback;
    }

    /** True when the camera facing the requested way runs camera2 natively (not the legacy layer). */
    public boolean isCamera2Native() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            int lensFacing = facing == 1 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer lens = c.get(CameraCharacteristics.LENS_FACING);
                Integer level = c.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (lens != null && lens == lensFacing) {
                    cameraId = id;
                    return level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public synchronized boolean isClosed() {
        return device == null;
    }

    @SuppressLint("MissingPermission")
    public synchronized void start(final SurfaceHolder holder) throws IOException {
        if (device != null) return;
        if (cameraId == null && !isCamera2Native()) throw new IOException("no camera2 camera facing " + facing);
        thread = new HandlerThread("Camera2Control");
        thread.start();
        handler = new Handler(thread.getLooper());
        frames = ImageReader.newInstance(WIDTH, HEIGHT, ImageFormat.YUV_420_888, 2);
        frames.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image == null) return;
            try {
                if (detector.isOperational()) {
                    detector.receiveFrame(new Frame.Builder()
                            .setImageData(ByteBuffer.wrap(nv21(image)), image.getWidth(), image.getHeight(), ImageFormat.NV21)
                            .setId(frameId++).setTimestampMillis(System.currentTimeMillis()).build());
                }
            } finally {
                image.close();
            }
        }, handler);
        pictures = ImageReader.newInstance(WIDTH, HEIGHT, ImageFormat.JPEG, 1);
        try {
            final HandlerThread opener = thread;
            opening = opener;
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (Camera2Control.this) {
                        if (stale(opener, camera)) return;
                        device = camera;
                    }
                    startSession(holder.getSurface());
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    if (!stale(opener, camera)) stop();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    if (!stale(opener, camera)) stop();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            opening = null;
            stop();
            throw new IOException(e);
        }
    }

    /** True when stop() came while this camera was opening; then the camera and its thread are let go. */
    private synchronized boolean stale(HandlerThread opener, CameraDevice camera) {
        if (opening == opener) opening = null;
        if (thread == opener) return false;
        camera.close();
        opener.quitSafely();
        return true;
    }

    private synchronized void startSession(final Surface preview) {
        try {
            request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(preview);
            request.addTarget(frames.getSurface());
            request.set(CaptureRequest.CONTROL_AF_MODE, focusMode);
            device.createCaptureSession(Arrays.asList(preview, frames.getSurface(), pictures.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession s) {
                            synchronized (Camera2Control.this) {
                                session = s;
                            }
                            repeat();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession s) {
                            stop();
                        }
                    }, handler);
        } catch (Exception e) {
            stop();
        }
    }

    private synchronized void repeat() {
        if (session == null) return;
        try {
            request.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, faceDetection
                    ? CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE : CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
            session.setRepeatingRequest(request.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
                    Face[] faces = result.get(CaptureResult.STATISTICS_FACES);
                    if (faceRectCallback != null && faces != null) {
                        for (Face face : faces) faceRectCallback.onFaceRect(face.getBounds());
                    }
                }
            }, handler);
        } catch (Exception ignored) {
        }
    }

    public synchronized void setFaceDetection(boolean on) {
        faceDetection = on;
        repeat();
    }

    /** Focuses on the touched point of a view of the given size; the callback hears once focus settles. */
    public synchronized void autoFocus(final AutoFocusCallback callback, MotionEvent event, int viewWidth, int viewHeight) {
        if (session == null || viewWidth <= 0 || viewHeight <= 0) {
            callback.onAutoFocus(false);
            return;
        }
        try {
            Rect area = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE))
                    .getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            int x = (int) (event.getX() / viewWidth * area.width()), y = (int) (event.getY() / viewHeight * area.height());
            int half = Math.max(area.width(), area.height()) / 20;
            MeteringRectangle spot = new MeteringRectangle(Math.max(0, x - half), Math.max(0, y - half), 2 * half, 2 * half,
                    MeteringRectangle.METERING_WEIGHT_MAX);
            CaptureRequest.Builder focus = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            focus.addTarget(frames.getSurface());
            focus.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{spot});
            focus.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            focus.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            session.capture(focus.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
                    Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
                    if (state != null && state == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                        focus.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                        try {
                            s.capture(focus.build(), this, handler);
                            return;
                        } catch (Exception ignored) {
                        }
                    }
                    callback.onAutoFocus(state != null && state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
                }
            }, handler);
        } catch (Exception e) {
            callback.onAutoFocus(false);
        }
    }

    public synchronized void takePicture(final ShutterCallback shutter, final PictureCallback picture) {
        if (session == null) return;
        pictures.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image == null) return;
            try {
                picture.onPictureTaken(image);
            } finally {
                image.close();
            }
        }, handler);
        try {
            CaptureRequest.Builder still = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            still.addTarget(pictures.getSurface());
            session.capture(still.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureStarted(CameraCaptureSession s, CaptureRequest r, long timestamp, long frameNumber) {
                    shutter.onShutter();
                }
            }, handler);
        } catch (Exception ignored) {
        }
    }

    public synchronized void stop() {
        if (session != null) session.close();
        if (device != null) device.close();
        if (frames != null) frames.close();
        if (pictures != null) pictures.close();
        if (thread != null && thread != opening) thread.quitSafely();
        session = null;
        device = null;
        frames = null;
        pictures = null;
        thread = null;
    }

    public void release() {
        stop();
    }

    /** The Y plane then interleaved V/U of a YUV_420_888 image, as the vision detector reads NV21. */
    private static byte[] nv21(Image image) {
        int w = image.getWidth(), h = image.getHeight();
        byte[] out = new byte[w * h * 3 / 2];
        Image.Plane[] p = image.getPlanes();
        int i = 0;
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                out[i++] = p[0].getBuffer().get(row * p[0].getRowStride() + col * p[0].getPixelStride());
            }
        }
        for (int row = 0; row < h / 2; row++) {
            for (int col = 0; col < w / 2; col++) {
                out[i++] = p[2].getBuffer().get(row * p[2].getRowStride() + col * p[2].getPixelStride());
                out[i++] = p[1].getBuffer().get(row * p[1].getRowStride() + col * p[1].getPixelStride());
            }
        }
        return out;
    }
}
