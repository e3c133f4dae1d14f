/*
 * Bitmap helpers for captured card and face images. They fix orientation from either the display
 * rotation or an EXIF tag, crop the card region that sits inside an on-screen frame, flip or
 * rotate through a Matrix, and scale down to a 1280-pixel longest side. Results are written out as
 * JPEG, either to a cache file or to a Base64 string. The class has no fields, so any instance can
 * serve every call. Most methods hand back a Bitmap produced by Bitmap.createBitmap or
 * createScaledBitmap, or the input itself when no change applies.
 */
package th.co.bribeza.kyc_lib.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;
import android.view.Surface;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class ModifyImage {
    /**
     * Only the ROTATION_0 and ROTATION_270 display states change the image; ROTATION_90 and
     * ROTATION_180 return the input untouched. cameraBack picks the rotation direction for the
     * front and back sensors.
     */
    public final Bitmap modifyOrientation(Bitmap bitmap, Activity activity, boolean cameraBack) {
        Intrinsics.checkNotNullParameter(bitmap, NativeStringDecoder.decrypt("HWU"));
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HWN"));
        Object systemService = activity.getSystemService(NativeStringDecoder.decrypt("HWHX"));
        Intrinsics.checkNotNull(systemService, NativeStringDecoder.decrypt("HWHH"));
        int rotation = ((WindowManager) systemService).getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                // In the natural display orientation, a landscape frame is turned upright: 90
                // degrees for the back camera, 270 for the front. For example, a 1920x1080
                // back-camera frame comes back as 1080x1920, while a bitmap that is already
                // portrait, or square, is returned as is.
                bitmap = (bitmap.getWidth() > bitmap.getHeight()) ? (cameraBack ? custom_rotate(bitmap, 90) : custom_rotate(bitmap, 270f)) : bitmap;
                break;
            case Surface.ROTATION_90:
                break;
            case Surface.ROTATION_180:
                break;
            case Surface.ROTATION_270:
                bitmap = custom_rotate(bitmap, 180f);
                break;
        }

        return bitmap;
    }

    /**
     * Rotates or mirrors the bitmap to match the orientation tag stored in the image file at
     * imagePath, which is read by ExifInterface and may throw IOException if the file cannot be
     * read.
     */
    public final Bitmap modifyOrientation(Bitmap bitmap, String imagePath) throws IOException
    {
        Intrinsics.checkNotNullParameter(bitmap, NativeStringDecoder.decrypt("HWHa"));
        Intrinsics.checkNotNullParameter(imagePath, NativeStringDecoder.decrypt("HWHk"));
        ExifInterface ei = new ExifInterface(imagePath);
        // A missing tag reads as ORIENTATION_NORMAL, which falls to the default branch and returns
        // the bitmap unchanged.
        int orientation = ei.getAttributeInt(NativeStringDecoder.decrypt("HWHf"), ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return custom_rotate(bitmap, 90f);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return custom_rotate(bitmap, 180f);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return custom_rotate(bitmap, 270f);

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return custom_flip(bitmap, true, false);

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return custom_flip(bitmap, false, true);

            // Tag values without a case here, such as the transpose and transverse forms, also
            // return the bitmap as is.
            default:
                return bitmap;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the app cache directory under imageFileName
     * and returns that File.
     */
    public final File bitMapToFile(Bitmap bitmap, String imageFileName, Activity activity) throws IOException
    {
        Intrinsics.checkNotNullParameter(bitmap, NativeStringDecoder.decrypt("HWe"));
        Intrinsics.checkNotNullParameter(imageFileName, NativeStringDecoder.decrypt("HWP"));
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HWt"));
        File file = new File(activity.getCacheDir(), imageFileName);
        // createNewFile leaves an existing file in place; the FileOutputStream below then
        // truncates it, so an older image with the same name is replaced.
        file.createNewFile();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole JPEG is built in memory first, so the file receives it in a single write.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);

        byte[] bitmapdata = bos.toByteArray();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bitmapdata);
        fos.flush();
        fos.close();
        return file;
    }

    /**
     * Reads the display rotation, but each of the four rotation cases makes the same
     * cropImageWithRedLine call with the view size and param_x2 and param_y2 as the frame size, so
     * the crop does not depend on rotation. A rotation value outside the four constants returns
     * the input bitmap.
     */
    public final Bitmap cropCard(Bitmap bitmap2, Activity activity, int param_x1, int param_y1, int param_x2, int param_y2, int param_view_width, int param_view_height) {
        Intrinsics.checkNotNullParameter(bitmap2, NativeStringDecoder.decrypt("HWK"));
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HWI"));
        Object systemService = activity.getSystemService(NativeStringDecoder.decrypt("HW9"));
        Intrinsics.checkNotNull(systemService, NativeStringDecoder.decrypt("HWO"));
        int rotation = ((WindowManager) systemService).getDefaultDisplay().getRotation();
        Bitmap bitmap = bitmap2;
        switch (rotation) {
            case Surface.ROTATION_0:
                bitmap = cropImageWithRedLine(bitmap2, param_view_width,
                        param_view_height,
                        param_x2, param_y2);
                break;
            case Surface.ROTATION_90:
                bitmap = cropImageWithRedLine(bitmap2, param_view_width,
                        param_view_height,
                        param_x2, param_y2);
                break;
            case Surface.ROTATION_180:
                bitmap = cropImageWithRedLine(bitmap2,  param_view_width,
                        param_view_height,
                        param_x2, param_y2);
                break;
            case Surface.ROTATION_270:
                bitmap = cropImageWithRedLine(bitmap2,  param_view_width,
                        param_view_height,
                        param_x2, param_y2);
                break;
        }

        return bitmap;
    }

    /**
     * Maps the on-screen frame, given in view pixels, onto the bitmap and cuts out a region of
     * that size centred in the image. createBitmap throws if the computed region falls outside the
     * bitmap, so the frame, once scaled, must fit inside the image.
     */
    public final Bitmap cropImageWithRedLine(Bitmap bitmap, int video_capture_width, int video_capture_height, int square_width, int square_height) {
        Intrinsics.checkNotNullParameter(bitmap, NativeStringDecoder.decrypt("HWC"));
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();
        // frame stroke margin on both sides
        int marginPixel = Utils.dpToPx(4) * 2 ;
        // Both frame sides shrink by the stroke margin before scaling, so the crop stays inside
        // the drawn border.
        int newSquareWidth = square_width   - (marginPixel);
        int newSquareHeight = square_height - (marginPixel);

        // The axes cross over: the crop height comes from the frame width scaled by imageHeight
        // over the view width, and the crop width from the frame height scaled by imageWidth over
        // the view height. This suits an image held rotated relative to the view. For example, if
        // dpToPx(4) gives 12, a 1000x600 frame becomes 976x576; with a 1080x1920 view and a
        // 1280x720 image, the height is 976*720/1080 = 650.67 and the width is 576*1280/1920 =
        // 384.
        double cropRegionHeight = (double)(newSquareWidth * imageHeight) / video_capture_width;
        double cropRegionWidth = (double)(newSquareHeight * imageWidth) / video_capture_height;
        // The halves of the image size use integer division before the subtraction. In the
        // example, x = 640 - 192 = 448 and y = 360 - 325.33, truncated to 34, giving a 384x650
        // crop.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int)((double)(imageWidth / 2) - cropRegionWidth / (double)2),
                (int)((double)(imageHeight / 2) - cropRegionHeight / (double)2), (int)cropRegionWidth, (int)cropRegionHeight);
        Intrinsics.checkNotNullExpressionValue(croppedBitmap, NativeStringDecoder.decrypt("HWQ"));
        return croppedBitmap;
    }

    /**
     * Centred crop like cropImageWithRedLine, but with no stroke margin and with float arithmetic.
     * The output width comes from square_height and its height from square_width.
     */
    public final Bitmap cropImageWithRedLine_Land(Bitmap bitmap, int video_capture_width, int video_capture_height, int square_width, int square_height) {
        Intrinsics.checkNotNullParameter(bitmap, NativeStringDecoder.decrypt("HWV"));
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();
        Bitmap cropImg;

        // Both branches compute the same values, so the aspect check does not change the result.
        if ((imageWidth * video_capture_width) / imageHeight >= video_capture_height) {
            // Example: a 1920x1080 image, a 1920x1080 view and an 800x500 frame give croppedWidth
            // = 800*1080/1920 = 450 and croppedHeight = 500*1920/1080 = 888.9. The crop then
            // starts at (515, 315) and is 888 wide and 450 tall.
            float croppedWidth = ((float) square_width * imageHeight) / video_capture_width;
            float croppedHeight = ((float) square_height * imageWidth) / video_capture_height;

            cropImg = Bitmap.createBitmap(bitmap, (int) (imageWidth / 2 - croppedHeight / 2),
                    (int) (imageHeight / 2 - croppedWidth / 2),
                    (int) croppedHeight, (int) croppedWidth);

        } else {

            float croppedWidth = ((float) square_width * imageHeight) / video_capture_width;
            float croppedHeight = ((float) square_height * imageWidth) / video_capture_height;

            cropImg = Bitmap.createBitmap(bitmap, (int) (imageWidth / 2 - croppedHeight / 2),
                    (int) (imageHeight / 2 - croppedWidth / 2),
                    (int) croppedHeight, (int) croppedWidth);

        }
        return cropImg;
    }

    /**
     * A scale of -1 on an axis mirrors the image along that axis; passing false for both copies
     * the bitmap with no mirroring.
     */
    public final Bitmap custom_flip(Bitmap source, boolean horizontal, boolean vertical) {
        Intrinsics.checkNotNullParameter(source, NativeStringDecoder.decrypt("HW8"));
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1.0F : 1.0F, vertical ? -1.0F : 1.0F);
        // Passing filter as true smooths the pixels when the matrix is applied.
        Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(flipped, NativeStringDecoder.decrypt("HWJ"));
        return flipped;
    }

    /**
     * postRotate turns the image about the origin, and createBitmap then sizes the output to the
     * rotated bounds. A 90 or 270 degree turn therefore swaps width and height, for example
     * 1920x1080 to 1080x1920.
     */
    public final Bitmap custom_rotate(Bitmap source, float angle) {
        Intrinsics.checkNotNullParameter(source, NativeStringDecoder.decrypt("HWz"));
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotated, NativeStringDecoder.decrypt("HWB"));
        return rotated;
    }

    /**
     * The result is JPEG at quality 90, encoded with Base64.DEFAULT, which wraps lines at 76
     * characters and ends with a newline. The StringBuilder returned holds only that text.
     */
    public final StringBuilder encodeToStringBase64(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, NativeStringDecoder.decrypt("HWW"));
        StringBuilder stringBuilder = new StringBuilder();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        stringBuilder.append(encoded);
        return stringBuilder;
    }

    /**
     * Looks up a single column for contentUri and returns its value from the first row. The result
     * is null when the resolver gives no cursor or the cursor has no rows.
     */
    public final String getRealPathFromURI(Uri contentUri, Activity activity) {
        Intrinsics.checkNotNullParameter(contentUri, NativeStringDecoder.decrypt("HW4"));
        Intrinsics.checkNotNullParameter(activity, NativeStringDecoder.decrypt("HWx"));
        String[] projection = new String[]{NativeStringDecoder.decrypt("HWh")};
        String proj = projection[0];
        Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = 0;
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the resolver did not
                // return the requested column.
                columnIndex = cursor.getColumnIndexOrThrow(proj);
                String path = cursor.getString(columnIndex);
                cursor.close();
                return path;
            } else {
                cursor.close();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Scales the bitmap so its longer side is at most 1280, keeping the aspect ratio; bitmaps with
     * both sides at or below 1280 come back unchanged.
     */
    public final Bitmap resizeDownCall(Bitmap ImageResize) {

        Intrinsics.checkNotNullParameter(ImageResize, NativeStringDecoder.decrypt("HWHu"));
        int maxSize = 1280;
        int newHeight = maxSize;
        int newWidth = maxSize;

        float resizePX = (float) maxSize;

        if (ImageResize.getHeight() > maxSize || ImageResize.getWidth() > maxSize ) {

            // Only the shorter side is computed; the longer side keeps the starting 1280. For
            // example, 4000x3000 goes to the else branch and becomes 1280x960, 3000x4000 becomes
            // 960x1280, and a 2000x2000 square becomes 1280x1280.
            if (ImageResize.getHeight() > ImageResize.getWidth()) {
                newWidth = (int) ((float) ImageResize.getWidth() * resizePX / ImageResize.getHeight());
            } else {
                newHeight = (int) ((float) ImageResize.getHeight() * resizePX / ImageResize.getWidth());
            }

            Bitmap resized = Bitmap.createScaledBitmap(ImageResize, newWidth, newHeight, true);
            // If createScaledBitmap ever yields null, the original bitmap is returned instead.
            if (resized != null) {
                return resized;
            }
        }
        return ImageResize;
    }

    /**
     * Same 1280 cap as resizeDownCall, but each size calculation runs inside a try block. The
     * debug flag can force that block to throw so the fallback can be exercised.
     */
    public final Bitmap resizeDownCall2(Bitmap ImageResize) {
        Intrinsics.checkNotNullParameter(ImageResize, NativeStringDecoder.decrypt("HWHL"));
        int maxSize = 1280;
        int newHeight = maxSize;
        int newWidth = maxSize;

        float resizePX = (float) maxSize;

        if (ImageResize.getHeight() > maxSize || ImageResize.getWidth() > maxSize ) {

            if (ImageResize.getHeight() > ImageResize.getWidth()) {
                try {
                    if (DebugConfig.test_resizeDownCall_face_error) {
                        throw new Exception(NativeStringDecoder.decrypt("HWHE"));
                    }
                    newWidth = (int) ((float) ImageResize.getWidth() * resizePX / ImageResize.getHeight());
                    newHeight = maxSize;
                } catch (Exception e) {
                    // On an exception, newHeight is set to 1280 and newWidth keeps its starting
                    // 1280, so a forced failure produces a 1280x1280 bitmap whatever the input's
                    // aspect ratio.
                    e.printStackTrace();
                    newHeight = 1280;
                }
            } else {
                try {
                    if (DebugConfig.test_resizeDownCall_face_error) {
                        throw new Exception(NativeStringDecoder.decrypt("HWHE"));
                    }
                    newHeight = (int) ((float) ImageResize.getHeight() * resizePX / ImageResize.getWidth());
                } catch (Exception e) {
                    e.printStackTrace();
                    newHeight = 1280;
                }
            }

            Bitmap resized = Bitmap.createScaledBitmap(ImageResize, newWidth, newHeight, true);
            if (resized != null) {
                return resized;
            }
        }
        return ImageResize;
    }

    /**
     * Unlike the other resizers this one always rescales, so the longer side becomes exactly 1280
     * even for small images. For example, 640x480 grows to 1280x960 and 3000x4000 shrinks to
     * 960x1280.
     */
    public final Bitmap resizeDownPreview(Bitmap ImageResize) {
        Intrinsics.checkNotNullParameter(ImageResize, NativeStringDecoder.decrypt("HWH6"));
        float maxSize = (float) 1280;
        int newHeight = 1280;
        int newWidth = 1280;
        if (ImageResize.getHeight() > ImageResize.getWidth()) {
            newWidth = (int) ((float) ImageResize.getWidth() * maxSize / (float) ImageResize.getHeight());
        } else {
            newHeight = (int) ((float) ImageResize.getHeight() * maxSize / (float) ImageResize.getWidth());
        }

        Bitmap resized = Bitmap.createScaledBitmap(ImageResize, newWidth, newHeight, true);
        if (resized != null) {
            return resized;
        }
        return ImageResize;
    }
}
