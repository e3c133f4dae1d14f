/*
 * Tells whether the current Android user's storage is unlocked, caching a positive answer in a
 * volatile flag guarded by double-checked locking. Because isFeatureEnabled returns true, the flag
 * starts false, and isLocked and isUnlocked reduce to the negation of checkUnlocked and to
 * checkUnlocked itself. queryUserUnlocked asks UserManager, retrying once with a freshly fetched
 * manager after a NullPointerException. A missing UserManager, or a user that is not running,
 * counts as unlocked.
 */
package norterio;

import android.content.Context;
import android.os.Process;
import android.os.UserManager;
import android.util.Log;

import app.strings.NativeStringDecoder;

public abstract class UserUnlockChecker {
    public static boolean checked = false;
    public static UserManager userManager;
    /**
     * Evaluates to true ^ true, which is false, so the flag starts cleared and only checkUnlocked
     * sets it.
     */
    public static volatile boolean unlocked = isFeatureEnabled() ^ true;

    public static boolean isFeatureEnabled() {
        return true;
    }

    public static boolean isLocked(Context context) {
        return isFeatureEnabled() && !checkUnlocked(context);
    }

    public static boolean isUnlocked(Context context) {
        return !isFeatureEnabled() || checkUnlocked(context);
    }

    public static boolean checkUnlocked(Context context) {
        if (unlocked) {
            return true;
        }
        // The second check under the class lock lets one thread at a time query the system. A
        // false answer is not cached, so later calls query again until the user is unlocked.
        synchronized (UserUnlockChecker.class) {
            if (unlocked) {
                return true;
            }
            boolean queryUserUnlocked = queryUserUnlocked(context);
            if (queryUserUnlocked) {
                unlocked = queryUserUnlocked;
            }
            return queryUserUnlocked;
        }
    }

    public static boolean queryUserUnlocked(Context context) {
        boolean unlockedOrStopped = true;
        int attempt = 1;
        boolean result;
        while (true) {
            result = false;
            if (attempt > 2) {
                break;
            }
            if (userManager == null) {
                userManager = context.getSystemService(UserManager.class);
            }
            UserManager manager = userManager;
            if (manager == null) {
                return true;
            }
            try {
                // Only a user that is running yet still locked counts as locked; a stopped user
                // yields true.
                if (!manager.isUserUnlocked() && manager.isUserRunning(Process.myUserHandle())) {
                    unlockedOrStopped = false;
                }
                result = unlockedOrStopped;
            } catch (NullPointerException e) {
                Log.w(NativeStringDecoder.decrypt("H2k0X"), NativeStringDecoder.decrypt("H2k0H"), e);
                // The cached manager is dropped so the retry fetches it again. After two failed
                // attempts, attempt reaches 3 and the loop exits with false.
                userManager = null;
                attempt++;
                continue;
            }
            break;
        }
        if (result) {
            // Once the answer is true the volatile flag short-circuits later calls, so the manager
            // is not kept.
            userManager = null;
        }
        return result;
    }
}
