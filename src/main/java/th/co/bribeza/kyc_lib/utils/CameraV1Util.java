package th.co.bribeza.kyc_lib.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** The card screens' helpers around the old camera API: open, orient, pick sizes, scale the preview. */
@SuppressWarnings("deprecation")
public final class CameraV1Util {
    private CameraV1Util() {
    }

    /** The camera with this id, or null when it can't be opened. */
    public static Camera openCamera(int cameraId) {
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Degrees the preview turns so it stands upright on the activity's current display rotation. */
    public static int getCameraDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The preview size nearest the view's shape (its aspect ratio, the sides taken long by short),
     * the larger one on a tie; null when there are none.
     */
    public static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int width, int height, Activity activity) {
        if (sizes == null || sizes.isEmpty()) return null;
        double target = (double) Math.max(width, height) / Math.max(1, Math.min(width, height));
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size s : sizes) {
            double ratio = (double) Math.max(s.width, s.height) / Math.max(1, Math.min(s.width, s.height));
            double diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 1e-6 || (Math.abs(diff - bestDiff) <= 1e-6 && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The largest picture size; null when there are none. */
    public static Camera.Size getBestPictureSize(List<Camera.Size> sizes, Activity activity) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size best = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (s.width * s.height > best.width * best.height) best = s;
        }
        return best;
    }

    /**
     * Scales a view of viewWidth x viewHeight so a preview of previewWidth x previewHeight (turned by
     * rotation degrees) fills it without distortion, cropping the overflow around the centre.
     */
    public static Matrix getCropCenterScaleMatrix(int rotation, float viewWidth, float viewHeight, int previewWidth, int previewHeight) {
        float pw = rotation % 180 == 0 ? previewWidth : previewHeight;
        float ph = rotation % 180 == 0 ? previewHeight : previewWidth;
        float scale = Math.max(viewWidth / pw, viewHeight / ph);
        Matrix matrix = new Matrix();
        matrix.setScale(pw * scale / viewWidth, ph * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        return matrix;
    }

    public static boolean isContinuousFocusModeSupported(List<String> focusModes) {
        return focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    /** Records in the picture file's EXIF data that it turns by angle degrees. */
    public static void setImageOrientation(File file, int angle) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int value;
            switch ((angle % 360 + 360) % 360) {
                case 90: value = ExifInterface.ORIENTATION_ROTATE_90; break;
                case 180: value = ExifInterface.ORIENTATION_ROTATE_180; break;
                case 270: value = ExifInterface.ORIENTATION_ROTATE_270; break;
                default: value = ExifInterface.ORIENTATION_NORMAL;
            }
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(value));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
