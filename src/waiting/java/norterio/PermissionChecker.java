/*
 * A permission handler that decides access from two fixed permission names. isPermissionGranted
 * requires the first permission only if isDeclared reports it, and always requires the second.
 * createRequest turns that result into Authorized or Denied. performRequest either reports the
 * two-name list straight to the result listener, when access is already granted, or passes the
 * list to the base class's request path.
 */
package norterio;

import android.app.Application;
import android.content.Context;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class PermissionChecker extends PermissionBase {
    public static final Companion Companion = new Companion((ConstructorMarker) null);

    @Override
    public PermissionState createRequest(Application application, int permissions, boolean requestCode) {
        Preconditions3.checkNotNullParameter((Object) application, NativeStringDecoder.decrypt("H2EBa"));
        return isPermissionGranted(application, permissions) ? PermissionState.Authorized : PermissionState.Denied;
    }

    @Override
    public boolean isAvailable(Context context) {
        Preconditions3.checkNotNullParameter((Object) context, NativeStringDecoder.decrypt("H2EBk"));
        // Reports the handler as available for every context once the argument check passes.
        return true;
    }

    @Override
    public void performRequest(RequestCallback requestHolder, Context context, int permissions, boolean requestCode) {
        Preconditions3.checkNotNullParameter((Object) requestHolder, NativeStringDecoder.decrypt("H2EBf"));
        Preconditions3.checkNotNullParameter((Object) context, NativeStringDecoder.decrypt("H2EBu"));
        List list = Lists.listOf(new String[]{NativeStringDecoder.decrypt("H2EBL"), NativeStringDecoder.decrypt("H2EBE")});
        if (isPermissionGranted(context, permissions)) {
            ResultListener listener = requestHolder.getResultListener();
            if (listener != null) {
                listener.onResult(list);
                return;
            }
            return;
        }
        PermissionBase.requestPermissions$default(this, requestHolder, list, 0, 4, (Object) null);
    }

    public boolean isPermissionGranted(Context context, int permission) {
        Preconditions3.checkNotNullParameter((Object) context, NativeStringDecoder.decrypt("H2EB6"));
        String declaredPermission = NativeStringDecoder.decrypt("H2EB1");
        // If the first permission is not declared, its grant is not needed; hasPermission for the
        // second is always checked.
        return (!isDeclared(context, declaredPermission) || hasPermission(context, declaredPermission)) && hasPermission(context, NativeStringDecoder.decrypt("H2EBy"));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
