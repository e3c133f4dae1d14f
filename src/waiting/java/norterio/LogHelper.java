/*
 * Static front for analytics: it starts the SDK through AnalyticsBuilder, forwards events, metrics
 * and user properties to EventLogger2, and shuts down through Tracker.
 */
package norterio;

import android.content.Context;

import java.util.LinkedHashMap;

public abstract class LogHelper {

  public static void shutdown() {
    Tracker.shutdown();
  }

  public static boolean isEnabled() {
    return EventLogger2.isEnabled();
  }

  public static void initSdk(
      final Context context,
      final boolean enableLogging,
      final boolean dryRun,
      final boolean secureTransport,
      final String userId,
      final String tenant) {
    // The same userId fills parameter slots 0 and 1, and tenant becomes the tracking id; send runs
    // only after every setter has been applied.
    new AnalyticsBuilder(context)
        .setLoggingEnabled(enableLogging)
        .setDryRun(dryRun)
        .setSecureTransport(secureTransport)
        .putParam(0, userId)
        .putParam(1, userId)
        .setTrackingId(tenant)
        .send();
  }

  public static void recordEvent(int eventType, String startMethod, LinkedHashMap fields) {
    EventLogger2.logEvent(eventType, startMethod, fields);
  }

  public static void saveString(Context context, String startMethod, String value) {
    EventLogger2.setUserProperty(context, startMethod, value);
  }

  public static void flushEvents() {
    EventLogger2.resetSession();
  }

  /**
   * Unlike recordEvent, this passes the same arguments to logPrivateEvent.
   */
  public static void recordMetric(int eventType, String startMethod, LinkedHashMap fields) {
    EventLogger2.logPrivateEvent(eventType, startMethod, fields);
  }
}
