/*
 * Holds one image frame, given either as a raw ByteBuffer or as a Bitmap, together with a
 * FrameMetadata record of size, stride, timestamp and two int values. The nested Builder fills one
 * shared converter, checks the buffer against the declared size and format, and build() hands back
 * that same object. toGrayscaleBuffer turns a set Bitmap into one luminance byte per pixel, and
 * otherwise returns the stored buffer unchanged.
 */
package norterio;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import app.strings.NativeStringDecoder;

public class GrayscaleConverter {
    /**
     * Raw frame bytes set through Builder.setImageData; returned as is by toGrayscaleBuffer when
     * no bitmap is set.
     */
    public ByteBuffer buffer = null;
    public Bitmap bitmap = null;
    public final FrameMetadata metadata = new FrameMetadata();

    public GrayscaleConverter() {
    }

    @Nullable
    public Image.Plane[] getPlanes() {
        // Returns null in every case; no plane data is kept.
        return null;
    }

    @Nullable
    public ByteBuffer toGrayscaleBuffer() {
        Bitmap bitmap = this.bitmap;
        // A set bitmap takes precedence, and the stored buffer is returned only when bitmap is
        // null.
        if (bitmap != null) {
            if (bitmap == null)
                return null;

            // 1. Lấy dữ liệu màu từ Bitmap
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel, read row by row with a stride equal to the width, so
            // pixels[y * width + x] holds the pixel at (x, y).
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            // 2. Chuyển sang ảnh xám (Grayscale)
            byte[] grayscale = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int r = Color.red(pixels[i]);
                int g = Color.green(pixels[i]);
                int b = Color.blue(pixels[i]);

                // Tính độ xám theo công thức phổ biến
                float gray = 0.299f * r + 0.587f * g + 0.114f * b;
                // The cast truncates and keeps the low 8 bits, so 76.245 becomes 76 and a gray of
                // 200 is stored as -56; readers must mask with 0xFF to get the unsigned value
                // back.
                grayscale[i] = (byte) gray;
            }

            // 3. Trả về ByteBuffer
            ByteBuffer byteBuffer = ByteBuffer.wrap(grayscale);
            return byteBuffer;
        }
        return this.buffer;
    }

    @Nullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public FrameMetadata getMetadata() {
        return this.metadata;
    }

    public static class Builder {
        /**
         * Every setter mutates this one object and build() returns it, so setter calls made after
         * build() still change the returned converter.
         */
        public final GrayscaleConverter oneFrame = new GrayscaleConverter();

        public Builder setImageData(ByteBuffer byteBuffer, int width, int height, int format) {
            if (byteBuffer == null) {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fPe"));
            } else if (byteBuffer.capacity() < width * height) {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fP0"));
            } else if (format != 16 && format != 17 && format != 842094169) {
                throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fPo") + format);
            } else {
                this.oneFrame.buffer = byteBuffer;
                FrameMetadata metadata = this.oneFrame.metadata;
                metadata.width = width;
                metadata.height = height;
                // The format code is kept in the metadata's rotation field.
                metadata.rotation = format;
                return this;
            }
        }

        public Builder setRowStride(int rowStride) {
            this.oneFrame.metadata.rowStride = rowStride;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            this.oneFrame.metadata.timestamp = timestampMillis;
            return this;
        }

        public Builder setRotation(int rotation) {
            // The value given here lands in flags, which normalize() reads to decide whether to
            // swap width and height.
            this.oneFrame.metadata.flags = rotation;
            return this;
        }

        public GrayscaleConverter build() {
            // Fails when neither source is set; with the setters shown, setImageData must run
            // before build().
            if (oneFrame.buffer == null && oneFrame.bitmap == null) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2fPA"));
            } else {
                return this.oneFrame;
            }
        }
    }

    public static class FrameMetadata {
        public int width;
        public int height;
        public int rowStride;
        /**
         * Stays -1 until setImageData stores a format code here.
         */
        public int rotation = -1;
        public long timestamp;
        public int flags;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getRowStride() {
            return rowStride;
        }

        public int getRotation() {
            return rotation;
        }

        public int getFlags() {
            return flags;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public FrameMetadata() {
        }

        /**
         * Copies all six fields; a null argument fails with a NullPointerException on the first
         * getter call.
         */
        public FrameMetadata(FrameMetadata metadata) {
            this.width = metadata.getWidth();
            this.height = metadata.getHeight();
            this.rowStride = metadata.getRowStride();
            this.timestamp = metadata.getTimestamp();
            this.flags = metadata.getFlags();
            this.rotation = metadata.getRotation();
        }

        /**
         * An odd flags value swaps width and height, then flags is cleared so a second call
         * changes nothing; for example, width 640, height 480 and flags 1 give 480 by 640, flags 2
         * keeps the size, and -1 also swaps because -1 % 2 is -1.
         */
        public final void normalize() {
            if (flags % 2 != 0) {
                int temp = width;
                width = height;
                height = temp;
            }
            flags = 0;
        }
    }
}
