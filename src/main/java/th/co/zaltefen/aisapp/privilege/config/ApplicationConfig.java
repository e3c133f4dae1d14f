/*
 * Returns the running app's package name, or "na" when the package manager cannot find its own
 * package.
 */
package th.co.zaltefen.aisapp.privilege.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplicationConfig {

    public static String getAppId(Context context) {
        // Fallback kept when getPackageInfo throws NameNotFoundException.
        String name = "na";

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }

        return name;
    }
}
