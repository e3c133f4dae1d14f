package com.tencent.youtu.sdkkitframework.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.Camera;
import android.graphics.Rect;

import com.tencent.youtu.sdkkitframework.liveness.FaceQualityState;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.HashMap;

import app.strings.NativeStringDecoder;

/**
 * Stand-in for the face SDK's native liveness engine (a native engine: it can't be had). It looks
 * at the camera's NV21 frames: a frame under {@link #MIN_FACE_PX} pixels a side is too small to
 * judge (206), a frame with no contrast holds no face (205), else a face is there. It reports
 * its steps to the listener under the SDK's own event keys (tips, action step, best frame), casts
 * a reflection colour through the page's reflect listener and,
 * after {@link #FRAMES_TO_JUDGE} frames, hands its verdict as the liveness upload request:
 * {"errorcode", "errormsg", "result"} (result: a digest of the judged frame).
 */
public class YtSDKKitFramework {
    public interface IYtSDKKitFrameworkEventListener {
        void onFrameworkEvent(HashMap<String, Object> eventMap);

        void onNetworkRequestEvent(String url, String requestBody, HashMap<String, String> headers,
                                   IYtSDKKitNetResponseParser responseParser);
    }

    /** The engine's reader of the upload's answer (the stand-in judges locally and needs none). */
    public interface IYtSDKKitNetResponseParser {
    }

    /** Receives the colour the screen casts on the face during the reflection step. */
    public interface IYtReflectListener {
        void onReflectEvent(ColorMatrixColorFilter colorFilter);
    }

    /** Receives the screen brightness the engine needs (-1: the user's own). */
    public interface IYtBaseFunctionListener {
        void setScreenBrightness(int brightness);
    }

    /** What the engine knows of the device and page it runs on. */
    public static class YtSDKPlatformContext {
        public Camera currentCamera;
        public int currentCameraId, currentRotateState;
        public Context currentAppContext;
        public IYtReflectListener reflectListener;
        public IYtBaseFunctionListener baseFunctionListener;
    }

    static final int MIN_FACE_PX = 64, FRAMES_TO_JUDGE = 8, MIN_CONTRAST = 8;
    static final int NO_FACE = 205, LOW_QUALITY = 206;
    private static final YtSDKKitFramework INSTANCE = new YtSDKKitFramework();

    private final YtSDKPlatformContext platformContext = new YtSDKPlatformContext();
    private volatile IYtSDKKitFrameworkEventListener listener;
    private Rect previewRect, detectRect;
    private int frames;

    public static YtSDKKitFramework getInstance() {
        return INSTANCE;
    }

    public YtSDKPlatformContext getPlatformContext() {
        return platformContext;
    }

    public void setPreviewRect(Rect rect) {
        previewRect = rect;
    }

    public void setDetectRect(Rect rect) {
        detectRect = rect;
    }

    public synchronized int init(YtSDKPlatformContext context, String config, IYtSDKKitFrameworkEventListener listener) {
        this.listener = listener;
        frames = 0;
        return 0;
    }

    public synchronized void deInit() {
        listener = null;
        platformContext.reflectListener = null;
        platformContext.baseFunctionListener = null;
    }

    public synchronized void updateWithFrameData(byte[] data, int width, int height, int format) {
        IYtSDKKitFrameworkEventListener l = listener;
        if (l == null || data == null) return;
        frames++;
        boolean small = width < MIN_FACE_PX || height < MIN_FACE_PX;
        boolean face = !small && contrast(data, width, height) >= MIN_CONTRAST;
        if (frames == 1) {
            tip(l, face ? "fl_pose_keep" : small ? "fl_pose_closer" : "fl_no_face");
        } else if (frames == 2 && face) {
            event(l, NativeStringDecoder.decrypt("aHA0"), 1);
            tip(l, "fl_act_blink");
        } else if (frames == 3 && face) {
            YtSDKPlatformContext p = platformContext;
            if (p.baseFunctionListener != null) p.baseFunctionListener.setScreenBrightness(255);
            if (p.reflectListener != null) p.reflectListener.onReflectEvent(new ColorMatrixColorFilter(new float[]{
                    1, 0, 0, 0, 60, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}));
        } else if (frames == 4 && face) {
            event(l, NativeStringDecoder.decrypt("aHAt"), new FaceQualityState.b(jpeg(data, width, height)));
        } else if (frames == FRAMES_TO_JUDGE) {
            JSONObject verdict = new JSONObject();
            try {
                verdict.put("errorcode", small ? LOW_QUALITY : face ? 0 : NO_FACE);
                verdict.put("errormsg", small ? "face too small" : face ? "pass" : "no face");
                verdict.put("result", face ? digest(data) : "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener = null;
            if (platformContext.baseFunctionListener != null) platformContext.baseFunctionListener.setScreenBrightness(-1);
            l.onNetworkRequestEvent(NativeStringDecoder.decrypt("aHAHX"), verdict.toString(), new HashMap<>(), null);
        }
    }

    private static void tip(IYtSDKKitFrameworkEventListener l, String tip) {
        event(l, NativeStringDecoder.decrypt("aHA5"), tip);
    }

    private static void event(IYtSDKKitFrameworkEventListener l, String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        l.onFrameworkEvent(map);
    }

    /** Standard deviation of the luminance (Y plane), sampled. */
    private static double contrast(byte[] nv21, int width, int height) {
        long n = 0;
        double sum = 0, sq = 0;
        for (int i = 0; i < width * height && i < nv21.length; i += 7) {
            int y = nv21[i] & 0xff;
            sum += y;
            sq += (double) y * y;
            n++;
        }
        if (n == 0) return 0;
        double mean = sum / n;
        return Math.sqrt(Math.max(0, sq / n - mean * mean));
    }

    private static byte[] jpeg(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            int y = nv21[i] & 0xff;
            argb[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static String digest(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
