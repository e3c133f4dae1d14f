/*
 * Static device and app helpers: reading the app's version name through the Facebook SDK's
 * application context, finding an Activity's root view, judging from Build fields whether the
 * device looks like an emulator, and pulling the first number out of text using the current
 * locale. The methods keep no state, INSTANCE holds nothing, and both no-op methods do nothing.
 */
package norterio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.NativeStringDecoder;

public final class CompatUtils {
    public static final CompatUtils INSTANCE = new CompatUtils();

    public static final void noOpFirst() {
    }

    public static final void noOpSecond() {
    }

    public static final String getAppVersion() {
        String versionName;
        Context context = com.facebook.FacebookSdk.getApplicationContext();
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            // If the package manager cannot find this package, a fixed decoded string is returned
            // in place of the version name.
            versionName = NativeStringDecoder.decrypt("H2Lut");
        }

        return versionName;
    }

    public static final View getRootView2(Activity activity) {
        // Once Safety reports this class as crashing, the method returns null without touching the
        // activity.
        if (Safety.isCrashing(CompatUtils.class)) {
            return null;
        }
        if (activity == null) {
            return null;
        }

        try {
            Window window = activity.getWindow();
            if (window == null) {
                return null;
            }
            View decorView = window.getDecorView();
            return decorView.getRootView();
        } catch (Exception unused) {
            return null;
        } catch (Throwable th2) {
            Safety.handleThrowable(th2, CompatUtils.class);
            return null;
        }
    }

    public static final boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;

        // Each check returns true as soon as it matches, in this order: fingerprint prefixes,
        // model and manufacturer substrings, brand together with device, and last an exact product
        // comparison.
        if (StringsKt.startsWith(fingerprint, NativeStringDecoder.decrypt("H2LuI"), false, 2, null)) {
            return true;
        }

        if (StringsKt.startsWith(fingerprint, NativeStringDecoder.decrypt("H2Lu9"), false, 2, null)) {
            return true;
        }

        String model = Build.MODEL;
        if (StringExtensions.contains(model, NativeStringDecoder.decrypt("H2LuC"), false, 2, null)) {
            return true;
        }

        if (StringExtensions.contains(model, NativeStringDecoder.decrypt("H2LuQ"), false, 2, null)) {
            return true;
        }

        if (StringExtensions.contains(model, NativeStringDecoder.decrypt("H2LuV"), false, 2, null)) {
            return true;
        }

        String manufacturer = Build.MANUFACTURER;
        if (StringExtensions.contains(manufacturer, NativeStringDecoder.decrypt("H2LuJ"), false, 2, null)) {
            return true;
        }

        String brand = Build.BRAND;
        // Brand alone is not enough; the device name must also start with the same decoded prefix.
        if (StringsKt.startsWith(brand, NativeStringDecoder.decrypt("H2LuI"), false, 2, null)) {
            String device = Build.DEVICE;

            if (StringsKt.startsWith(device, NativeStringDecoder.decrypt("H2LuI"), false, 2, null)) {
                return true;
            }
        }

        return Preconditions3.areEqual(NativeStringDecoder.decrypt("H2LuC"), Build.PRODUCT);
    }

    public static final double parseFirstNumber(String str) {
        try {
            // Flag 8 is Pattern.MULTILINE. The pattern takes optional signs, digits and groups
            // split by dots or commas, so "Size 1,234.5 MB" yields "1,234.5", which a US-style
            // locale parses as 1234.5. With no match the result stays 0.0, and a null str throws
            // NullPointerException from the matcher.
            Matcher matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8).matcher(str);
            double doubleValue = 0.0d;
            if (matcher.find()) {
                doubleValue = NumberFormat.getNumberInstance(ActivityNames.getCurrentLocale()).parse(matcher.group(0)).doubleValue();
            }

            return doubleValue;
        } catch (ParseException unused) {
            return 0.0d;
        }
    }
}
