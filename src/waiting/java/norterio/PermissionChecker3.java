/*
 * Combines a runtime permission check with an app-op check and returns 0 when both pass, -1 when
 * the permission is denied or the uid has no package, and -2 when the app-op result is non-zero.
 * checkSelf and checkCaller fill in pid, uid and package name from Binder or from the current
 * process.
 */
package norterio;

import android.content.Context;
import android.os.Binder;

public abstract class PermissionChecker3 {
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }

        String op = AppOpsHelper.permissionToOp(permission);

        // A permission with no matching op is decided by the first check alone.
        if (op == null) {
            return 0;
        }

        if (packageName == null) {
            // With no package given, the first package listed for the uid is used, and an empty or
            // null list counts as denied.
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }

        int result;
        // When both uid and package match this process, the op is checked directly; any other
        // caller goes through noteProxyOp.
        if (android.os.Process.myUid() == uid && ObjectHelper.equals(context.getPackageName(), packageName)) {
            result = AppOpsHelper.checkOp(context, uid, op, packageName);
        } else {
            result = AppOpsHelper.noteProxyOp(context, op, packageName);
        }
        if (result != 0) {
            return -2;
        }
        return 0;
    }

    public static int checkSelf(Context context, String permission) {
        String packageName = null;
        // The package name is given only when the caller runs in this process; otherwise
        // checkPermission looks it up from the calling uid.
        if (Binder.getCallingPid() == android.os.Process.myPid()) {
            packageName = context.getPackageName();
        }
        return checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
    }

    public static int checkCaller(Context context, String permission) {
        return checkPermission(context, permission, android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
    }
}
