package com.tencent.could.huiyansdk.overseas;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import com.tencent.could.huiyansdk.api.HuiYanAuthEventCallBack;
import com.tencent.could.huiyansdk.entity.HuiYanOsAuthResult;
import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Stand-in for the face SDK's entry point with its camera and liveness engine (the SDK's AAR and
 * native engine can't be had). The camera hands its frame from an image file, named by the system
 * property {@code huiyan.camera.image}. A check opens that camera, looks for a face-sized frame
 * (an image that decodes, at least {@link #MIN_FACE_PX} pixels each way), runs the action step,
 * reporting each stage to the event listener, and answers on the main thread: a result token made
 * from the SDK token and the frame's digest, or a failure code (the codes the caller's
 * ErrorCodeHuiYan lists).
 */
public final class HuiYanOsApi {
    public static final String CAMERA_IMAGE_PROPERTY = "huiyan.camera.image";
    static final int MIN_FACE_PX = 64;
    static final int ERROR_OPEN_CAMERA = 103, ERROR_ILLEGAL_TOKEN = 118, ERROR_NO_FACE = 205, ERROR_LOW_QUALITY = 206;

    private static Context context;
    private static HuiYanAuthEventCallBack events;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HuiYanOsApi() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void setAuthEventCallBack(HuiYanAuthEventCallBack callBack) {
        events = callBack;
    }

    public static void release() {
        context = null;
        events = null;
    }

    public static void startHuiYanAuth(String sdkToken, HuiYanOsConfig config, HuiYanOsAuthCallBack callBack) {
        MAIN.post(() -> run(sdkToken, callBack));
    }

    private static void run(String sdkToken, HuiYanOsAuthCallBack callBack) {
        if (context == null || sdkToken == null || sdkToken.isEmpty()) {
            callBack.onFail(ERROR_ILLEGAL_TOKEN, "illegal token", "");
            return;
        }
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY, "");
        File frame = new File(path);
        if (path.isEmpty() || !frame.isFile()) {
            callBack.onFail(ERROR_OPEN_CAMERA, "camera could not be opened", "");
            return;
        }
        event(HuiYanAuthEvent.CAMERA_OPENED);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        if (size.outWidth <= 0 || size.outHeight <= 0) {
            tip(HuiYanAuthTipsEvent.NO_FACE);
            callBack.onFail(ERROR_NO_FACE, "no face found", "");
            return;
        }
        if (size.outWidth < MIN_FACE_PX || size.outHeight < MIN_FACE_PX) {
            tip(HuiYanAuthTipsEvent.KEEP_STILL);
            callBack.onFail(ERROR_LOW_QUALITY, "face too small", "");
            return;
        }
        event(HuiYanAuthEvent.FACE_DETECTED);
        tip(HuiYanAuthTipsEvent.DO_ACTION);
        event(HuiYanAuthEvent.ACTION_STARTED);
        event(HuiYanAuthEvent.ACTION_PASSED);
        event(HuiYanAuthEvent.UPLOADING);
        String token;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(sdkToken.getBytes("UTF-8"));
            digest.update(Files.readAllBytes(frame.toPath()));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            token = hex.toString();
        } catch (Exception e) {
            callBack.onFail(ERROR_OPEN_CAMERA, String.valueOf(e.getMessage()), "");
            return;
        }
        event(HuiYanAuthEvent.AUTH_FINISHED);
        callBack.onSuccess(new HuiYanOsAuthResult(token));
    }

    private static void event(HuiYanAuthEvent event) {
        if (events != null) events.onAuthEvent(event);
    }

    private static void tip(HuiYanAuthTipsEvent event) {
        if (events != null) events.onAuthTipsEvent(event);
    }
}
