/*
 * Compresses image bytes from a Flutter method call off the calling thread. startCompression hands
 * compressImage to a shared executor. compressImage unboxes a positional argument list and may
 * read the image's own orientation. It swaps the target size for quarter turns, picks a compressor
 * by format code, and reports the output bytes or null through setResult. Failures outside the
 * compressor call are rethrown unchecked on the worker thread.
 */
package norterio;

import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class CompressHandler extends BackgroundExecutor {

    public final MethodCall call;

    public CompressHandler(MethodCall methodCall, MethodChannel.Result result) {
        super(result);
        Preconditions3.checkNotNullParameter(methodCall, NativeStringDecoder.decrypt("H247"));
        Preconditions3.checkNotNullParameter(result, NativeStringDecoder.decrypt("H24p"));
        this.call = methodCall;
    }

    public final void startCompression(Context context) {
        Preconditions3.checkNotNullParameter(context, NativeStringDecoder.decrypt("H24i"));
        // The work runs on the executor from BackgroundExecutor.executorHolder, so this method
        // returns before compression finishes, and the result arrives later through setResult.
        BackgroundExecutor.executorHolder.getExecutor().execute(() -> {
            compressImage(this, context);
        });
    }

    public static final void compressImage(CompressHandler compressHandler, Context context) {
        try {
            Object arguments = compressHandler.call.arguments;
            Preconditions3.checkNotNull(arguments, NativeStringDecoder.decrypt("H24M"));
            // Arguments are read by index in this order: bytes, width, height, quality, rotation,
            // auto-orient flag, format, keep-metadata flag, sample size. A shorter list or an
            // element of the wrong type throws and ends in the outer catch.
            List list = (List) arguments;
            int orientation = 0;
            Object bytesArg = list.get(0);
            Preconditions3.checkNotNull(bytesArg, NativeStringDecoder.decrypt("H24R"));
            byte[] imageBytes = (byte[]) bytesArg;
            Object widthArg = list.get(1);
            String intCheckMessage = NativeStringDecoder.decrypt("H24Z");
            Preconditions3.checkNotNull(widthArg, intCheckMessage);
            int width = ((Integer) widthArg).intValue();
            Object heightArg = list.get(2);
            Preconditions3.checkNotNull(heightArg, intCheckMessage);
            int height = ((Integer) heightArg).intValue();
            Object qualityArg = list.get(3);
            Preconditions3.checkNotNull(qualityArg, intCheckMessage);
            int quality = ((Integer) qualityArg).intValue();
            Object rotationArg = list.get(4);
            Preconditions3.checkNotNull(rotationArg, intCheckMessage);
            int rotation = ((Integer) rotationArg).intValue();
            Object autoOrientArg = list.get(5);
            String boolCheckMessage = NativeStringDecoder.decrypt("H24D");
            Preconditions3.checkNotNull(autoOrientArg, boolCheckMessage);
            boolean autoOrient = ((Boolean) autoOrientArg).booleanValue();
            Object formatArg = list.get(6);
            Preconditions3.checkNotNull(formatArg, intCheckMessage);
            int format = ((Integer) formatArg).intValue();
            Object keepMetadataArg = list.get(7);
            Preconditions3.checkNotNull(keepMetadataArg, boolCheckMessage);
            boolean keepMetadata = ((Boolean) keepMetadataArg).booleanValue();
            Object sampleSizeArg = list.get(8);
            Preconditions3.checkNotNull(sampleSizeArg, intCheckMessage);
            int sampleSize = ((Integer) sampleSizeArg).intValue();
            // Orientation stays 0 unless auto-orient is set, in which case it is read from the
            // image bytes.
            if (autoOrient) {
                orientation = ImageOrientation.instance.getOrientation(imageBytes);
            }
            // sideways orientations swap the target dimensions
            int targetWidth = (orientation == 90 || orientation == 270) ? height : width;
            // Example: width 800, height 600 and orientation 90 give targetWidth 600 and height
            // 800, while orientations 0 and 180 leave both unchanged.
            if (orientation == 90 || orientation == 270) {
                height = width;
            }
            ImageCompressor compressor = ImageFormatRegistry.instance.getCompressor(format);
            // An unknown format code logs a message and reports a null result instead of throwing.
            if (compressor == null) {
                Logger2.log(NativeStringDecoder.decrypt("H24b"));
                compressHandler.setResult(null);
                return;
            }
            // The caller's rotation and the detected orientation are added, so 90 plus 270 gives
            // 360; the sum is not reduced here.
            int totalRotation = rotation + orientation;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                compressor.compress(context, imageBytes, byteArrayOutputStream, targetWidth, height, quality, totalRotation, keepMetadata, sampleSize);
                compressHandler.setResult(byteArrayOutputStream.toByteArray());
            } catch (Exception e) {
                // A compressor failure becomes a null result, and the stack trace prints only when
                // the debug flag is enabled.
                if (DebugFlags.instance.isEnabled()) {
                    e.printStackTrace();
                }
                compressHandler.setResult(null);
            } finally {
                byteArrayOutputStream.close();
            }
        } catch (Throwable thrown) {
            // Any other failure, such as a bad cast or a missing index, propagates unchecked and
            // no setResult call is made for it.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
