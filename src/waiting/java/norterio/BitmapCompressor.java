/*
 * Compresses an image, given as bytes or as a file path, into PNG, WEBP or JPEG as chosen by the
 * type code. The image is decoded in RGB_565 at the given sample size, scaled to fit the maximum
 * size, rotated and written to the stream. For JPEG with storageKeep set, the output first goes
 * through MetadataCopier together with the original input. After an OutOfMemoryError, the file
 * path variant retries with a doubled sample size.
 */
package norterio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.strings.NativeStringDecoder;

public final class BitmapCompressor implements ImageCompressor {

    public final int type;
    public final String extension;
    public final Bitmap.CompressFormat compressFormat;

    /**
     * The extension and format are fixed at construction: type 1 selects PNG, 3 selects WEBP and
     * any other value selects JPEG.
     */
    public BitmapCompressor(int type) {
        this.type = type;
        extension = getType() == 1 ? NativeStringDecoder.decrypt("H2LLD") :
                    getType() == 3 ? NativeStringDecoder.decrypt("H2LLZ") :
                    NativeStringDecoder.decrypt("H2LLR");
        compressFormat = getType() == 1 ? Bitmap.CompressFormat.PNG :
                         getType() == 3 ? Bitmap.CompressFormat.WEBP :
                         Bitmap.CompressFormat.JPEG;
    }

    @Override
    public void compress2(Context context, byte[] in_bs, OutputStream outputStream, int maxWidth, int maxHeight, int quality, int rotation, boolean storageKeep, int sampleSize) throws IOException {
        NullChecks.checkParameter(context, NativeStringDecoder.decrypt("H2LLb"));
        NullChecks.checkParameter(in_bs, NativeStringDecoder.decrypt("H2LLi"));
        NullChecks.checkParameter(outputStream, NativeStringDecoder.decrypt("H2LLw"));
        final byte[] arr = compressBitmap(in_bs, maxWidth, maxHeight, quality, rotation, sampleSize);
        // Metadata is copied only for JPEG output; the compressed bytes are buffered so
        // MetadataCopier works on them before anything reaches outputStream.
        if (storageKeep && compressFormat == Bitmap.CompressFormat.JPEG) {
            final ByteArrayOutputStream extraOutputStream = new ByteArrayOutputStream();
            extraOutputStream.write(arr);
            outputStream.write(new MetadataCopier(in_bs)
                    .copy(context, extraOutputStream)
                    .toByteArray());
            return;
        }
        outputStream.write(arr);
    }

    @Override
    public void compressFile(Context context, String in_path, OutputStream outputStream, int maxWidth, int maxHeight, int quality, int rotation, boolean storageKeep, int sampleSize, int recursion) throws IOException {
        NullChecks.checkParameter(context, NativeStringDecoder.decrypt("H2LLT"));
        NullChecks.checkParameter(in_path, NativeStringDecoder.decrypt("H2LLq"));
        NullChecks.checkParameter(outputStream, NativeStringDecoder.decrypt("H2LLs"));
        // A count of zero or less writes nothing and returns normally, which is how the retry
        // chain ends.
        if (recursion <= 0) return;

        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = sampleSize;
            // decodeFile returns null when the file cannot be decoded, and the next line checks
            // for that.
            final Bitmap temp = BitmapFactory.decodeFile(in_path, options);
            NullChecks.checkNotNull(temp);
            final byte[] out_buffer = BitmapUtils.process(temp, maxWidth, maxHeight, quality, rotation, getType());

            if (storageKeep && compressFormat == Bitmap.CompressFormat.JPEG) {
                final ByteArrayOutputStream extraOutputStream = new ByteArrayOutputStream();
                extraOutputStream.write(out_buffer);
                final ByteArrayOutputStream out_buffer2 = new MetadataCopier(in_path)
                        .copy(context, extraOutputStream);
                outputStream.write(out_buffer2.toByteArray());
                return;
            }
            outputStream.write(out_buffer);
        } catch (OutOfMemoryError outOfMemoryError) {
            // Memory is freed before the retry. For example, sampleSize 1 with recursion 3 tries
            // 1, 2 and 4, then reports the failure as an IOException.
            if (recursion <= 1) throw new IOException(outOfMemoryError);
            System.gc();
            // Retry with a coarser sample size until the attempts run out.
            this.compressFile(context, in_path, outputStream, maxWidth, maxHeight, quality, rotation, storageKeep, sampleSize * 2, recursion - 1);
        }
    }

    /**
     * Decodes the bytes, divides both sides by the scale from computeScale, truncates to ints,
     * then rotates and compresses with the chosen format and quality. For example, a 4000 by 3000
     * bitmap with scale 2.5 becomes 1600 by 1200.
     */
    public final byte[] compressBitmap(byte[] in_data, int maxWidth, int maxHeight, int quality, int rotation, int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        final Bitmap temp = BitmapFactory.decodeByteArray(in_data, 0, in_data.length, options);

        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        // Kept as floats so the division by the scale truncates only when the scaled bitmap is
        // created.
        final float realWidth = temp.getWidth();
        final float realHeight = temp.getHeight();

        Logger2.log(NativeStringDecoder.decrypt("H2LLj") + realWidth);
        Logger2.log(NativeStringDecoder.decrypt("H2LLY") + realHeight);

        NullChecks.checkNotNull(temp);
        final float s = BitmapUtils.computeScale(temp, maxWidth, maxHeight);
        Logger2.log(NativeStringDecoder.decrypt("H2LL5") + s);
        final float compressWidth = realWidth / s;
        final float compressHeight = realHeight / s;
        Logger2.log(NativeStringDecoder.decrypt("H2LLd") + compressWidth);
        Logger2.log(NativeStringDecoder.decrypt("H2LL2") + compressHeight);

        // The true argument asks for filtering while scaling, which smooths the downscaled pixels.
        final Bitmap scaledImage = Bitmap.createScaledBitmap(temp, (int) compressWidth, (int) compressHeight, true);
        NullChecks.checkNotNullValue(scaledImage, NativeStringDecoder.decrypt("H2LLS"));
        BitmapUtils.applyOrientation(scaledImage, rotation)
                .compress(compressFormat, quality, out);
        final byte[] arr = out.toByteArray();
        NullChecks.checkNotNullValue(arr, NativeStringDecoder.decrypt("H2LLr"));
        return arr;
    }

    @Override
    public int getType() {
        return type;
    }
}
