/*
 * Tracks whether the system routing controller has a suitable selected route and tells a listener
 * when that changes. start registers a route callback with a fixed discovery preference plus a
 * controller callback, then records the current state; each controller update recomputes it. stop
 * unregisters both callbacks. Callbacks run through an executor that hands each one to
 * BuildInfo.post with the constructor's Handler.
 */
package norterio;

import android.content.Context;
import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.media.MediaRouter2.ControllerCallback;
import android.media.MediaRouter2.RouteCallback;
import android.media.MediaRouter2.RoutingController;
import android.media.RouteDiscoveryPreference;
import android.os.Handler;

import java.util.concurrent.Executor;

import app.strings.NativeStringDecoder;

/**
 * A {@link RouteMonitor} that uses {@link MediaRouter2}.
 */
public final class MediaRouteMonitor implements RouteMonitor {

  public static final RouteDiscoveryPreference DISCOVERY_PREFERENCE;

  public final MediaRouter2 router;
  public final RouteCallback routeCallback;
  public final Executor executor;
  public ControllerCallback controllerCallback;
  public boolean available;

  static {
    // The preference is built once when the class loads, after DiscoveryPreferenceSupport.init,
    // from an empty list and false.
    DiscoveryPreferenceSupport.init();
    DISCOVERY_PREFERENCE =
        DiscoveryPreferenceBuilders.newBuilder(ConstantList.of(), false).build();
  }

  public MediaRouteMonitor(Context context, Handler handler) {
    router = MediaRouter2.getInstance(context);
    routeCallback = new RouteCallback() {};
    executor = (runnable) -> BuildInfo.post(handler, runnable);
  }

  public static boolean isSuitable(MediaRoute2Info route, int transferReason,
      boolean wasTransferInitiatedBySelf) {
    // For example, a route with status 1 counts only when the reason is 1 or 2 and the transfer
    // was self-initiated; reason 0 fails even when self-initiated, and any status other than 0 or
    // 1 fails.
    switch (route.getSuitabilityStatus()) {
      case 0: // suitable for default transfer
        return true;
      case 1: // suitable only for a transfer requested by the system or the app itself
        return (transferReason == 1 || transferReason == 2) && wasTransferInitiatedBySelf;
      default:
        return false;
    }
  }

  @Override
  public boolean isSuitableRouteSelected() {
    // controllerCallback is non-null only between start and stop; start assigns it before its own
    // first call here, so that call passes the check.
    Assertions2.checkNotNull(controllerCallback, NativeStringDecoder.decode("H2f2j"));
    int transferReason = router.getSystemController().getRoutingSessionInfo().getTransferReason();
    boolean wasTransferInitiatedBySelf = router.getSystemController().wasTransferInitiatedBySelf();
    for (MediaRoute2Info route : router.getSystemController().getSelectedRoutes()) {
      if (isSuitable(route, transferReason, wasTransferInitiatedBySelf)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void start(Listener listener) {
    router.registerRouteCallback(executor, routeCallback, DISCOVERY_PREFERENCE);
    controllerCallback = new ControllerCallback() {
      @Override
      public void onControllerUpdated(RoutingController controller) {
        boolean newAvailable = isSuitableRouteSelected();
        // The listener hears only changes; the initial value set at the end of start is stored
        // without a callback.
        if (available != newAvailable) {
          available = newAvailable;
          listener.onAvailabilityChanged(newAvailable);
        }
      }
    };
    router.registerControllerCallback(executor, controllerCallback);
    available = isSuitableRouteSelected();
  }

  @Override
  public void stop() {
    Assertions2.checkNotNull(controllerCallback, NativeStringDecoder.decode("H2f2Y"));
    router.unregisterControllerCallback(controllerCallback);
    // Clearing the field makes a second stop, or isSuitableRouteSelected after stop, hit the same
    // non-null assertion.
    controllerCallback = null;
    router.unregisterRouteCallback(routeCallback);
  }
}
