package com.tencent.could.aicamare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.could.aicamare.callback.CameraEventListener;
import com.tencent.could.aicamare.callback.CameraLoggerCallBack;
import com.tencent.could.aicamare.entity.CameraConfig;

import java.io.File;

/**
 * Stand-in for the face SDK's camera library (a device: the library can't be had). The "camera"
 * is the image file named by the system property {@code huiyan.camera.image}: opening fails with
 * an error event when no readable file is named; otherwise the preview runs at the image's own
 * size and hands the image, as NV21 bytes, as every preview frame. A file that is no image gives
 * blank frames of the configured preview size.
 */
public class CameraHolder {
    public static final String CAMERA_IMAGE_PROPERTY = "huiyan.camera.image";
    static final int ERROR_OPEN = 1;
    static final long FRAME_INTERVAL_MS = 40L;
    static final int MAX_FRAMES = 200;

    private CameraConfig config = new CameraConfig();
    private CameraEventListener listener;
    private CameraLoggerCallBack logger;
    private HandlerThread thread;
    private volatile Handler handler;
    private Camera.Size size;
    private byte[] frame;
    private int sent;

    public void setEventListener(CameraEventListener listener) {
        this.listener = listener;
    }

    public void setLoggerCallBack(CameraLoggerCallBack logger) {
        this.logger = logger;
    }

    public void initCameraHolder(Context context, CameraConfig config) {
        if (config != null) this.config = config;
    }

    public void openCamera(Context context) {
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY, "");
        File file = new File(path);
        if (path.isEmpty() || !file.isFile() || !file.canRead()) {
            log("no readable camera image: " + path);
            if (listener != null) listener.onEventError(ERROR_OPEN, "camera could not be opened");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            size = newSize(config.preWidth, config.preHeight);
            frame = new byte[config.preWidth * config.preHeight * 3 / 2];
        } else {
            size = newSize(bitmap.getWidth(), bitmap.getHeight());
            frame = toNv21(bitmap);
        }
        log("camera open: " + size.width + "x" + size.height);
        thread = new HandlerThread("stand-in camera");
        thread.start();
        handler = new Handler(thread.getLooper());
        sent = 0;
        if (listener != null) listener.onCameraSucceed();
        handler.post(() -> {
            if (listener != null) listener.onPreviewSucceed();
            handler.postDelayed(this::deliverFrame, FRAME_INTERVAL_MS);
        });
    }

    private void deliverFrame() {
        Handler h = handler;
        if (h == null || listener == null || sent++ >= MAX_FRAMES) return;
        listener.onDataFrameCallBack(frame);
        h.postDelayed(this::deliverFrame, FRAME_INTERVAL_MS);
    }

    public void release() {
        Handler h = handler;
        handler = null;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
            thread.quitSafely();
            if (listener != null) listener.onCameraClosed();
        }
    }

    public Camera.Size getCameraSize() {
        return size;
    }

    public Camera getCurrentCamera() {
        return null;
    }

    public int getCameraId() {
        return config.backCamera ? 0 : 1;
    }

    public int getCurrentRotate() {
        return 0;
    }

    private void log(String msg) {
        if (logger != null) logger.logger("CameraHolder", msg);
    }

    /** Camera.Size is an inner class of the device's Camera, which the stand-in has none of. */
    private static Camera.Size newSize(int width, int height) {
        try {
            java.lang.reflect.Constructor<Camera.Size> c =
                    Camera.Size.class.getDeclaredConstructor(Camera.class, int.class, int.class);
            c.setAccessible(true);
            return c.newInstance(null, width, height);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = argb[y * w + x], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                out[y * w + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0 && uv + 1 < out.length) {
                    out[uv++] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    out[uv++] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                }
            }
        }
        return out;
    }
}
