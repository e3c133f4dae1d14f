/*
 * Reads window geometry from the context's WindowManager service. It returns current bounds,
 * current insets converted through m17.v, both together as a WindowSnapshot, or maximum bounds.
 * Each method first passes context to g13.f and passes its results with decoded labels to g13.e.
 */
package norterio;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.strings.NativeStringDecoder;

public final class WindowMetricsHelper {
   public static final WindowMetricsHelper INSTANCE = new WindowMetricsHelper();

   public final Rect getBoundsOf(Context context) {
      g13.f(context, NativeStringDecoder.decode("H2LOw"));
      // getCurrentWindowMetrics exists only from API level 30, so callers must run on that level
      // or later.
      WindowManager systemService = context.getSystemService(WindowManager.class);
      Rect bounds = systemService.getCurrentWindowMetrics().getBounds();
      g13.e(bounds, NativeStringDecoder.decode("H2LOT"));
      return bounds;
   }

   public final m17 getInsets(Context context) {
      g13.f(context, NativeStringDecoder.decode("H2LOq"));
      WindowManager systemService = context.getSystemService(WindowManager.class);
      WindowInsets insets = systemService.getCurrentWindowMetrics().getWindowInsets();
      g13.e(insets, NativeStringDecoder.decode("H2LOs"));
      m17 windowInsetsCompat = m17.v(insets);
      g13.e(windowInsetsCompat, NativeStringDecoder.decode("H2LOj"));
      return windowInsetsCompat;
   }

   public final WindowSnapshot getWindowInfo(Context context) {
      g13.f(context, NativeStringDecoder.decode("H2LOY"));
      WindowManager wm = context.getSystemService(WindowManager.class);
      // Insets and bounds come from two separate getCurrentWindowMetrics calls, made in that
      // order.
      WindowInsets wInsets = wm.getCurrentWindowMetrics().getWindowInsets();
      m17 windowInsetsCompat = m17.v(wInsets);
      g13.e(windowInsetsCompat, NativeStringDecoder.decode("H2LO5"));
      Rect bounds = wm.getCurrentWindowMetrics().getBounds();
      g13.e(bounds, NativeStringDecoder.decode("H2LOd"));
      return new WindowSnapshot(bounds, windowInsetsCompat);
   }

   public final Rect getMaximumBounds(Context context) {
      g13.f(context, NativeStringDecoder.decode("H2LO2"));
      WindowManager systemService = context.getSystemService(WindowManager.class);
      // Maximum metrics give the largest bounds the window could take, regardless of its current
      // size. For example, this is the full display rather than a split-screen half.
      Rect bounds = systemService.getMaximumWindowMetrics().getBounds();
      g13.e(bounds, NativeStringDecoder.decode("H2LOS"));
      return bounds;
   }
}
