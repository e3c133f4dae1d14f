/*
 * Reports whether the device user is still locked, caching the answer in static volatile fields.
 * checkUserUnlocked reads the cached flag first, and only while it is false does it look up
 * UserManager once under a class lock, query it and store the result.
 */
package norterio;

import android.content.Context;
import android.os.UserManager;

public abstract class DirectBootUtils {

  /**
   * Because isDirectBootSupported always returns true, this starts false, so the first check
   * queries the system.
   */
  public static volatile boolean userUnlocked = !isDirectBootSupported();

  public static volatile UserManager userManager;

  public static boolean isDirectBootSupported() {
    return true;
  }

  public static boolean isUserLocked(Context context) {
    return isDirectBootSupported() && !checkUserUnlocked(context);
  }

  public static boolean checkUserUnlocked(Context context) {
    boolean unlocked = userUnlocked;
    if (!unlocked) {
      UserManager um = userManager;
      if (um == null) {
        // The class lock makes sure only one thread fetches the service while the others reuse the
        // volatile field.
        synchronized (DirectBootUtils.class) {
          um = userManager;
          if (um == null) {
            um = context.getSystemService(UserManager.class);
            userManager = um;
            if (um == null) {
              // With no UserManager, the user is treated as unlocked for good, so later calls skip
              // the lookup.
              userUnlocked = true;
              return true;
            }
          }
        }
      }
      unlocked = um.isUserUnlocked();
      userUnlocked = unlocked;
      // drop the cached UserManager once the user is unlocked
      if (unlocked) {
        userManager = null;
      }
    }
    return unlocked;
  }
}
