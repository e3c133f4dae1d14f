/*
 * Screen-size and bitmap helpers, plus static flags shared across the face check. isHaveFace1 and
 * isHaveFace2 are set by the tracker factory, then cleared and restored by trackers as faces come
 * and go. The helpers are instance methods that read the display or copy data and keep no state of
 * their own. Each helper first checks its arguments with Kotlin Intrinsics, which throws if one is
 * null.
 */
package th.co.bribeza.kyc_lib.humanity_check;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import app.strings.NativeStringDecoder;

public final class KYCConfig {

    /**
     * The Companion has no members, and its private no-argument constructor is reached only
     * through the marker form.
     */
    public static final KYCConfig.Companion Companion = new KYCConfig.Companion((DefaultConstructorMarker)null);
    public static boolean isHaveFace1 = false;
    public static boolean isHaveFace2 = false;
    public static boolean showTracking = false;
    public static boolean debug = false;

    /**
     * The rotation is applied about the origin of a fresh Matrix, and createBitmap over the full
     * width and height with filtering on returns a new bitmap sized to the rotated bounds. For
     * example, a 640x480 image rotated 90 degrees becomes 480x640.
     */
    public final Bitmap custom_rotate(Bitmap image, float rotate) {
        Intrinsics.checkNotNullParameter(image, NativeStringDecoder.decrypt("H0H"));
        Matrix mat = new Matrix();
        mat.postRotate(rotate);
        Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), mat, true);
        Intrinsics.checkNotNullExpressionValue(rotated, NativeStringDecoder.decrypt("H0a"));
        return rotated;
    }

    public final int getScreenHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("H0k"));
        // The system service is null-checked and cast to WindowManager, then getSize fills the
        // Point with the default display's size in pixels, and the y value is returned.
        Object systemService = context.getSystemService(NativeStringDecoder.decrypt("H0f"));
        Intrinsics.checkNotNull(systemService, NativeStringDecoder.decrypt("H0u"));
        Display display = ((WindowManager)systemService).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public final float getScreenRatio(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("H0L"));
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // This is height over width from the resource display metrics, so 2400 by 1080 gives about
        // 2.22. A zero width would give infinity under float division.
        return (float)m.heightPixels / (float)m.widthPixels;
    }

    public final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("H0E"));
        // This is the same lookup as getScreenHeight, but it returns x instead of y.
        Object systemService = context.getSystemService(NativeStringDecoder.decrypt("H06"));
        Intrinsics.checkNotNull(systemService, NativeStringDecoder.decrypt("H01"));
        Display display = ((WindowManager)systemService).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Copies each Size into a GMS image Size in the same order. An empty input gives an empty array.
     */
    public final com.google.android.gms.common.images.Size[] sizeToSize(Size[] list) {
        Intrinsics.checkNotNullParameter(list, NativeStringDecoder.decrypt("H0y"));
        // The output length always equals the input length, and a null element would throw when
        // its width is read.
        com.google.android.gms.common.images.Size[] arrSize = new com.google.android.gms.common.images.Size[list.length];

        int i = 0;
        for(int length = list.length; i < length; ++i) {
            arrSize[i] = new com.google.android.gms.common.images.Size(list[i].getWidth(), list[i].getHeight());
        }

        return arrSize;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
