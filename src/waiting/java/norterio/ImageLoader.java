/*
 * Turns a map of arguments from a Flutter method call into an ImageInput, built either from a file
 * path or from raw bytes with size, rotation and format metadata. The type entry picks the branch.
 * Every failure returns null after reporting the error through the MethodChannel.Result, so
 * callers must check for null and must not answer the call again.
 */
package norterio;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public abstract class ImageLoader {

    public static ImageInput decode(Map data, Context context, MethodChannel.Result callback) {
        String type = (String) data.get(NativeStringDecoder.decrypt("H2Kf"));
        String logMessage = NativeStringDecoder.decrypt("H2Ku");
        String errorCode = NativeStringDecoder.decrypt("H2KL");
        String tag = NativeStringDecoder.decrypt("H2KE");

        // The file branch catches only IOException, while the bytes branch catches every
        // Exception, including missing keys, bad casts and parse errors.
        if (type != null && type.equals(NativeStringDecoder.decrypt("H2K6"))) {
            try {
                return ImageInput.fromFile(context, Uri.fromFile(new File((String) data.get("path"))));
            } catch (IOException e) {
                Log.e(tag, logMessage);
                Log.e(tag, e.toString());
                callback.error(errorCode, e.toString(), null);
                return null;
            }
        } else if (type != null && type.equals(NativeStringDecoder.decrypt("H2K1"))) {
            try {
                Map meta = (Map) data.get("metadata");
                // The bytes are read under the same key string that selected this branch;
                // requireNonNull turns a missing entry into a reported error.
                byte[] bytes = (byte[]) data.get(NativeStringDecoder.decrypt("H2K1"));
                Objects.requireNonNull(bytes);
                // width and height go through Double, so "640.0" and 640 both give 640, and a
                // fractional value is truncated toward zero: 640.9 gives 640.
                int width = Double.valueOf(Objects.requireNonNull(meta.get("width")).toString()).intValue();
                int height = Double.valueOf(Objects.requireNonNull(meta.get("height")).toString()).intValue();
                // rotation and image_format use Integer.parseInt, so a value whose text is "90.0"
                // throws NumberFormatException and is reported like any other failure.
                int rotation = Integer.parseInt(Objects.requireNonNull(meta.get("rotation")).toString());
                int imageFormat = Integer.parseInt(Objects.requireNonNull(meta.get("image_format")).toString());

                return ImageInput.fromBytes(bytes, width, height, rotation, imageFormat);
            } catch (Exception e) {
                Log.e(tag, logMessage);
                Log.e(tag, e.toString());
                callback.error(errorCode, e.toString(), null);
                return null;
            }
        } else {
            // A missing or unrecognized type is reported with a decoded message.
            callback.error(errorCode, NativeStringDecoder.decrypt("H2Ky"), null);
            return null;
        }
    }
}
