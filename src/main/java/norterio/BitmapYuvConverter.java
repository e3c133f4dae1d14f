/*
 * Converts a bitmap's ARGB pixels into a direct buffer. The buffer holds a full-resolution luma
 * plane, followed by interleaved Cb/Cr byte pairs taken from every second pixel of every second
 * row, using the BT.601 weights.
 */
package norterio;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

public abstract class BitmapYuvConverter {
    public static ByteBuffer convertToYuv(Bitmap bitmap, boolean z) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = width * height;
        // Sizes the buffer as one luma byte per pixel plus two chroma bytes per 2x2 block, with
        // odd sizes rounded up; a 3x3 bitmap needs 9 + 2*2*2 = 17 bytes.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(i + ((((width + 1) / 2) * ((height + 1) / 2)) << 1));
        int i2 = i + 0;
        for (int i3 = 0; i3 < i; i3++) {
            int i4 = i3 % width;
            int i5 = i3 / width;
            int pixel = bitmap.getPixel(i4, i5);
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            float f = red;
            float f2 = green;
            float f3 = blue;
            allocateDirect.put(i3 + 0, (byte) ((0.299f * f) + (0.587f * f2) + (0.114f * f3)));
            // Takes chroma from the top-left pixel of each block rather than averaging the block;
            // those pixels arrive in row order, so the pairs fill the area after width*height
            // sequentially.
            if (i5 % 2 == 0 && i4 % 2 == 0) {
                allocateDirect.put(i2, (byte) ((f * (-0.169f)) + (f2 * (-0.331f)) + (0.5f * f3) + 128.0f));
                int i6 = i2 + 1;
                allocateDirect.put(i6, (byte) ((f * 0.5f) + (f2 * (-0.419f)) + ((-0.081f) * f3) + 128.0f));
                i2 = i6 + 1;
            }
        }
        return allocateDirect;
    }
}
