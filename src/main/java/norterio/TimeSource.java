/*
 * Supplies wall-clock time, a monotonic millisecond clock and a nanosecond reading.
 */
package norterio;

public interface TimeSource {

  long wallClockMillis();

  long monotonicMillis();

  long nanoTime();
}
