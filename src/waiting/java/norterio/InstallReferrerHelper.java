/*
 * Requests the Play install referrer unless a shared-preferences boolean says it has already been
 * handled. fetchInstallReferrer checks that boolean and only then opens an InstallReferrerClient
 * connection with a ReferrerStateListener. The listener later calls markReferrerSent, which stores
 * true through persistReferrerSent. The helper is one static instance, and all preference access
 * goes through the FacebookSdk application context.
 */
package norterio;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.FacebookSdk;

import app.strings.NativeStringDecoder;

public final class InstallReferrerHelper {
    public static final InstallReferrerHelper instance = new InstallReferrerHelper();

    public static final void markReferrerSent(InstallReferrerHelper helper) {
        helper.persistReferrerSent();
    }

    public static final void fetchInstallReferrer(InstallReferrerHelper.ReferrerCallback callback) {
        Preconditions3.checkParameter(callback, NativeStringDecoder.decrypt("H26WJ"));
        InstallReferrerHelper provider = instance;
        if (!provider.isReferrerSent()) {
            provider.requestInstallReferrer(callback);
        }
    }

    public final boolean isReferrerSent() {
        return FacebookSdk.getApplicationContext().getSharedPreferences(NativeStringDecoder.decrypt("H26Wz"), 0).getBoolean(NativeStringDecoder.decrypt("H26WB"), false);
    }

    public final void requestInstallReferrer(InstallReferrerHelper.ReferrerCallback referrerCallback) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build();
        ReferrerStateListener listener = new ReferrerStateListener(client, referrerCallback);
        try {
            // Exceptions from startConnection are caught and dropped, so results arrive only
            // through the listener.
            client.startConnection(listener);
        } catch (Exception ignored) {
        }
    }

    public final void persistReferrerSent() {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        FacebookSdk.getApplicationContext().getSharedPreferences(NativeStringDecoder.decrypt("H26WW"), 0).edit().putBoolean(NativeStringDecoder.decrypt("H26W4"), true).apply();
    }

    public interface ReferrerCallback {
        void onReferrer(String referrer);
    }
}
