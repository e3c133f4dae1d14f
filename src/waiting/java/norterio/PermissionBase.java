/*
 * Base for Android runtime-permission helpers. Factory picks a subclass by SDK level. The base
 * class checks whether permissions are declared in the manifest and granted, and it launches
 * requests through an activity taken from a RequestCallback. Subclasses provide availability,
 * request creation and request execution, while callback holds a listener for results. Most checks
 * log their outcome under the simple class name.
 */
package norterio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class PermissionBase {
    /**
     * Shared factory for choosing the helper that matches the running SDK.
     */
    public static final Factory factory = new Factory(null);
    public PermissionResultListener callback;

    // Falls back to the default request code when bit 2 of the mask is set.
    public static void requestPermissions$default(PermissionBase permissionBase, RequestCallback requestCallback, List<String> list, int requestCode, int mask, Object marker) {
        // A non-null marker is rejected with an exception.
        if (marker != null) {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2EEh"));
        }
        permissionBase.requestPermissions(requestCallback, list, (mask & 4) != 0 ? 3001 : requestCode);
    }

    public abstract PermissionState createRequest(Application application, int i, boolean flag);

    public final PermissionResultListener getCallback() {
        return this.callback;
    }

    public final String getHelperName() {
        String simpleName = getClass().getSimpleName();
        return simpleName;
    }

    /**
     * The default implementation throws an exception, so subclasses that receive results must
     * override it.
     */
    public void handleResult(RequestCallback requestCallback, Context context, String[] permissions, int[] grantResults, List<String> grantedPermissions, List<String> deniedPermissions, List<String> blockedPermissions, int requestCode) {
        throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2E6L"));
    }

    /**
     * Returns false for an empty array. The loop stops at the first granted permission.
     */
    public final boolean hasAnyPermission(Context context, String... permissions) {
        boolean result = false;
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public abstract boolean isAvailable(Context context);

    public final boolean hasPermission(Context context, String permission) {
        return isDeclared(context, permission) && isGranted(context, permission);
    }

    public final boolean isGranted(Context context, String permission) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return PermissionChecker2.checkSelfPermission(context, permission) == 0;
    }

    // Whether the permission is listed in the app's manifest.
    public final boolean isDeclared(Context context, String permission) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            PackageManager packageManager = context.getPackageManager();
            // Flag 4096 (GET_PERMISSIONS) fills requestedPermissions. From API 33 on, the
            // PackageInfoFlags overload is used.
            String[] requestedPermissions = (Build.VERSION.SDK_INT >= 33 ? packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.PackageInfoFlags.of(4096L)) : packageManager.getPackageInfo(applicationInfo.packageName, 4096)).requestedPermissions;
            return requestedPermissions != null && Arrays2.contains(requestedPermissions, permission);
        } catch (Throwable th) {
            // Failures, including a package that cannot be found, are rethrown unchanged and not
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * True only when every permission is both declared and granted. An empty array yields true.
     * The loop stops at the first failure, and the result is logged either way.
     */
    public final boolean checkPermissions(Context context, String... permissions) {
        int length = permissions.length;
        boolean granted = false;
        int i = 0;
        while (true) {
            if (i < length) {
                if (!hasPermission(context, permissions[i])) {
                    break;
                }
                i++;
            } else {
                granted = true;
                break;
            }
        }
        DebugLog.logDebug("[" + getHelperName() + NativeStringDecoder.decrypt("H2E6Z") + Arrays2.joinToString(permissions) + NativeStringDecoder.decrypt("H2E6D") + granted);
        return granted;
    }

    public boolean requiresSettings() {
        return false;
    }

    public void initialize(RequestCallback requestCallback, Application application, int i, PermissionResultListener resultListener) {
        DebugLog.logDebug("[" + getHelperName() + NativeStringDecoder.decrypt("H2E6T"));
        // By default no request is made. The listener is called at once with null.
        resultListener.onResult(null);
    }

    public abstract void performRequest(RequestCallback requestCallback, Context context, int i, boolean flag);

    public final void requestPermissions(RequestCallback requestCallback, List<String> list, int requestCode) {
        Activity activity = requestCallback.getActivity();
        // An activity is needed to start the system request, so a missing one ends the call with
        // an exception.
        if (activity == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2E65"));
        }
        // The list is stored on the callback before the request starts, so it is available when
        // the result comes back.
        requestCallback.setRequestedPermissions(list);
        PermissionRequester.requestPermissions(activity, (String[]) list.toArray(new String[0]), requestCode);
        DebugLog.logDebug(NativeStringDecoder.decrypt("H2E6j") + list + NativeStringDecoder.decrypt("H2E6Y") + requestCode);
    }

    public final void setCallback(PermissionResultListener resultListener) {
        this.callback = resultListener;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {
        public Factory(ConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final PermissionBase create() {
            // For example, SDK 30 gets PermissionHandlerApi29 and SDK 34 gets PermissionHandler.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 29) {
                return new LegacyPermissionHandler();
            }
            if (29 <= sdk && sdk < 33) {
                return new PermissionHandlerApi29();
            }
            if (sdk == 33) {
                return new PermissionHandlerApi33();
            }
            // Every earlier branch has returned for SDK levels below 34, so this throws only when
            // the SDK level is Integer.MAX_VALUE.
            if (34 > sdk || sdk >= Integer.MAX_VALUE) {
                throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2kWl"));
            }
            return new PermissionHandler();
        }
    }
}
