package norterio;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.strings.NativeStringDecoder;

/** Records event times and logs a warning when events arrive too quickly. */
public class EventRateLimiter {

  public static final AppLogger LOGGER = new AppLogger(NativeStringDecoder.decrypt("H2HG7"), NativeStringDecoder.decrypt("H2HGp"));
  private static final int EVENT_LIMIT = 5;
  private static final long SECOND_MILLIS = 1000;
  public final LinkedList timestamps;
  public long lastWarnedAt;

  public EventRateLimiter() {
    this.lastWarnedAt = -1;
    this.timestamps = new LinkedList();
  }

  /** Records the time of an event without an index and warns if events come too fast. */
  public void recordEvent(RateLimitedEvent event) {
    // Only events whose index is -1 are counted; all others are ignored.
    if (event.getIndex()!=-1) {
      return;
    }

    // elapsedRealtime is monotonic and keeps counting in sleep, so wall-clock changes cannot
    // distort the window.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    timestamps.add(elapsedRealtime); // Recording new event.
    if (timestamps.size()>EVENT_LIMIT) {
      timestamps.removeFirst(); // Removing the 6th most recent event.
    }

    // Warn when the oldest of the last 5 events is less than 5 seconds old, at most once every 5 seconds.
    if (timestamps.size()==EVENT_LIMIT) {
      long timeOfFirstEvent = (Long) Preconditions2.checkNotNull((Long) timestamps.peekFirst());
      // Example: events at 0, 1, 2, 3 and 4.5 s span 4.5 s, which is under 5 s, so this is true.
      boolean hitMaxEvents = (elapsedRealtime - timeOfFirstEvent) < (5 * SECOND_MILLIS);
      // -1 means no warning has been logged yet.
      boolean sufficientCooldown = lastWarnedAt==-1 || (elapsedRealtime - lastWarnedAt) >= TimeUnit.SECONDS.toMillis(5);

      if (hitMaxEvents && sufficientCooldown) {
        lastWarnedAt = elapsedRealtime;
        LOGGER.warn(NativeStringDecoder.decrypt("H2HGM"), NativeStringDecoder.decrypt("H2HGR"));
      }
    }
  }
}
