/*
 * Reports the SDK extension version for one fixed extension id, or 0 on devices older than Android
 * 11 (API 30).
 */
package norterio;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionChecker {

    public static final SdkExtensionChecker INSTANCE = new SdkExtensionChecker();

    public static final class ExtensionVersionHolder {
        public static final ExtensionVersionHolder INSTANCE = new ExtensionVersionHolder();

        public final int getVersion() {
            // SdkExtensions exists only from API 30, so this is reached only after the version
            // check in getExtensionVersion.
            return SdkExtensions.getExtensionVersion(1000000);
        }
    }

    public final int getExtensionVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ExtensionVersionHolder.INSTANCE.getVersion();
        }
        return 0;
    }
}
