/*
 * Returns true when the int read for the given module name is strictly greater than the int read
 * for a fixed decoded name; equal values give false.
 */
package norterio;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import app.strings.NativeStringDecoder;

public abstract class DynamiteVersions {
    public static boolean isRemoteNewer(Context context, String remoteVersion) {
        int remoteVersionCode = DynamiteModule.a(context, remoteVersion);
        int debugRemoteVersion = DynamiteModule.c(context, NativeStringDecoder.decrypt("H2fX9"));
        return remoteVersionCode > debugRemoteVersion;
    }
}
