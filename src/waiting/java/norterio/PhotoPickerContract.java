/*
 * Builds the intent for picking images or videos and turns the activity result into a Uri.
 * buildIntent takes one of three routes. A direct intent is used when isSupported reports platform
 * support, an explicit intent aimed at the activity from resolvePicker when one resolves, and
 * otherwise a generic intent with a MIME type. The field-less Companion is shared by every route
 * and maps the request's media type through mimeTypeOf. parseResult reads the returned Intent only
 * when the result code signals success.
 */
package norterio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;

import app.strings.NativeStringDecoder;

public class PhotoPickerContract extends ResultContract {
    public static final Companion COMPANION = new Companion(null);

    /**
     * Static shortcut to COMPANION.isSupported.
     */
    public static final boolean isPhotoPickerSupported() {
        return COMPANION.isSupported();
    }

    public interface MediaType {
    }

    public static final class Companion {
        public Companion(d91 marker) {
            this();
        }

        public final ResolveInfo resolvePicker(Context context) {
            g13.f(context, NativeStringDecoder.decrypt("H2PW"));
            // Queries the package manager with a fixed flag set; a null result means no activity
            // handles the action.
            return context.getPackageManager().resolveActivity(new Intent(NativeStringDecoder.decrypt("H2P4")), 1114112);
        }

        /**
         * VideoOnly and ImageAndVideo map to their own type strings, ImageOnly maps to null, and
         * any other MediaType implementation throws ConfigurationException.
         */
        public final String mimeTypeOf(MediaType mediaType) {
            g13.f(mediaType, NativeStringDecoder.decrypt("H2Px"));
            String mimeType = null;
            if (mediaType instanceof VideoOnly) {
                mimeType = NativeStringDecoder.decrypt("H2Ph");
            } else if (mediaType instanceof ImageAndVideo) {
                mimeType = NativeStringDecoder.decrypt("H2PU");
            } else if (!(mediaType instanceof ImageOnly)) {
                throw new ConfigurationException();
            }
            return mimeType;
        }

        public Companion() {
        }

        /**
         * True on SDK 33 and above. On SDK 30 to 32 it needs extension level 2 or higher for SDK
         * 30, and below 30 it is false. Example: SDK 31 with extension level 1 returns false.
         */
        public final boolean isSupported() {
            if (Build.VERSION.SDK_INT < 33) {
                return Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2;
            }
            return true;
        }

        public final boolean isPickerAvailable(Context context) {
            g13.f(context, NativeStringDecoder.decrypt("H2PN"));
            return resolvePicker(context) != null;
        }
    }

    /**
     * Abstract mode with an integer id; Default is the subclass declared here and reports id 1.
     */
    public static abstract class Mode {
        public Mode(d91 marker) {
            this();
        }

        public Mode() {
        }

        public abstract int id();

        public static final class Default extends Mode {
            public static final Default INSTANCE = new Default();
            public static final int ID = 1;

            public Default() {
                super(null);
            }

            @Override
            public int id() {
                return ID;
            }
        }
    }

    public static final class ImageOnly implements MediaType {
        public static final ImageOnly INSTANCE = new ImageOnly();
    }

    public static final class ImageAndVideo implements MediaType {
        public static final ImageAndVideo INSTANCE = new ImageAndVideo();
    }

    public static final class VideoOnly implements MediaType {
        public static final VideoOnly INSTANCE = new VideoOnly();
    }

    @Override
    public Intent createIntent(Context context, Object obj) {
        // Casts the untyped input to zh4, so any other type fails with ClassCastException.
        return buildIntent(context, (zh4) obj);
    }

    @Override
    public SyncResult getSynchronousResult(Context context, Object obj) {
        return buildFallback(context, (zh4) obj);
    }

    public Intent buildIntent(Context context, zh4 request) {
        Intent intent;
        g13.f(context, NativeStringDecoder.decrypt("H2fpn"));
        g13.f(request, NativeStringDecoder.decrypt("H2fpG"));
        Companion companion = COMPANION;
        // First route: an implicit intent carrying the type and request.b().a() as an extra; the
        // extra from request.a() is added only when request.e() is true.
        if (companion.isSupported()) {
            Intent intent2 = new Intent(NativeStringDecoder.decrypt("H2fp7"));
            intent2.setType(companion.mimeTypeOf(request.d()));
            intent2.putExtra(NativeStringDecoder.decrypt("H2fpp"), request.b().a());
            if (request.e()) {
                intent2.putExtra(NativeStringDecoder.decrypt("H2fpM"), request.a());
            }
            intent = intent2;
        } else if (companion.isPickerAvailable(context)) {
            ResolveInfo pickerInfo = companion.resolvePicker(context);
            if (pickerInfo == null) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2fpb"));
            }
            ActivityInfo activityInfo = pickerInfo.activityInfo;
            Intent intent3 = new Intent(NativeStringDecoder.decrypt("H2fpR"));
            // Setting the package and class name sends the intent to that exact activity.
            intent3.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
            intent3.setType(companion.mimeTypeOf(request.d()));
            intent3.putExtra(NativeStringDecoder.decrypt("H2fpZ"), request.b().a());
            if (request.e()) {
                intent3.putExtra(NativeStringDecoder.decrypt("H2fpD"), request.a());
            }
            intent = intent3;
        } else {
            // Last route: a generic intent. When mimeTypeOf gives null, as for ImageOnly, a fixed
            // type is set and a two-entry String array extra is added instead.
            Intent intent4 = new Intent(NativeStringDecoder.decrypt("H2fpi"));
            intent4.setType(companion.mimeTypeOf(request.d()));
            if (intent4.getType() == null) {
                intent4.setType(NativeStringDecoder.decrypt("H2fpw"));
                intent4.putExtra(NativeStringDecoder.decrypt("H2fps"), new String[]{NativeStringDecoder.decrypt("H2fpT"), NativeStringDecoder.decrypt("H2fpq")});
            }
            intent = intent4;
        }
        return intent;
    }

    /**
     * Returns null once both arguments pass the checks, so getSynchronousResult yields null for
     * every request.
     */
    public final SyncResult buildFallback(Context context, zh4 request) {
        g13.f(context, NativeStringDecoder.decrypt("H2fpj"));
        g13.f(request, NativeStringDecoder.decrypt("H2fpY"));
        return null;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        Uri uri = null;
        // -1 is Activity.RESULT_OK; any other code discards the intent, so the result is null.
        if (resultCode != -1) {
            intent = null;
        }
        if (intent != null) {
            Uri data = intent.getData();
            // Without direct data, the Uri comes from vk0.L applied to h6.a.a(intent).
            uri = data == null ? (Uri) vk0.L(h6.a.a(intent)) : data;
        }
        return uri;
    }
}
