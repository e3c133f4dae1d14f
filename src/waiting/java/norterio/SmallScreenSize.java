package norterio;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

/** Exposes the size reported by SmallDisplaySizeQuirk when the quirk is present. */
public class SmallScreenSize {
  public final SmallDisplaySizeQuirk smallDisplayQuirk =
          (SmallDisplaySizeQuirk) ServiceLocator4.getService(SmallDisplaySizeQuirk.class);

  /**
   * Returns null when the service locator supplies no SmallDisplaySizeQuirk.
   */
  public Size getSize() {
    if (smallDisplayQuirk != null) {
      return smallDisplayQuirk.c();
    }
    return null;
  }
}
