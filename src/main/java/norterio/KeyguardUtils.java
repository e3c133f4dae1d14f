package norterio;

import android.app.KeyguardManager;
import android.content.Context;

/** Utilities related to {@link android.app.KeyguardManager}. */
public abstract class KeyguardUtils {

  /** Best-effort attempt to retrieve the KeyguardManager. */
  public static KeyguardManager getKeyguardManager(Context context) {
    // May return null when the service is unavailable.
    return KeyguardApiHelper.getSystemKeyguardManager(context);
  }

  /**
   * Whether or not the current device is secured with a PIN, pattern or password. Returns false
   * if no KeyguardManager is available.
   */
  public static boolean isDeviceSecure(Context context) {
    KeyguardManager keyguardManager = getKeyguardManager(context);
    // The null check short-circuits, so isDeviceSecureApi never receives null.
    return keyguardManager != null
        && KeyguardApiHelper.isDeviceSecureApi(keyguardManager);
  }

  /*
   * KeyguardApiHelper contains the calls to KeyguardManager.
   */
  public abstract static class KeyguardApiHelper {
    public static KeyguardManager getSystemKeyguardManager(Context context) {
      // Class-based getSystemService and isDeviceSecure both exist from API 23.
      return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecureApi(KeyguardManager keyguardManager) {
      return keyguardManager.isDeviceSecure();
    }
  }
}
