package norterio;

import android.os.Bundle;

/**
 * Captures the arguments of an event and passes them to
 * {@link AppMeasurementImpl} when run.
 */
public final class LoggedEvent implements Runnable {
  /**
   * The Bundle is stored by reference, so changes made to it after construction show up in the
   * dispatched event.
   */
  public final AppMeasurementImpl logger;
  public final String origin;
  public final String name;
  public final long timestamp;
  public final Bundle params;
  public final boolean isInternal;
  public final boolean isCallbackOnly;
  public final boolean isRealtime;
  public final String callingPackage;

  /**
   * Captures all parameters needed for event logging without dispatching
   * immediately.
   */
  public LoggedEvent(
      final AppMeasurementImpl logger,
      final String origin,
      final String name,
      final long timestamp,
      final Bundle params,
      final boolean isInternal,
      final boolean isCallbackOnly,
      final boolean isRealtime,
      final String callingPackage) {
    this.origin = origin;
    this.name = name;
    this.timestamp = timestamp;
    this.params = params;
    this.isInternal = isInternal;
    this.isCallbackOnly = isCallbackOnly;
    this.isRealtime = isRealtime;
    this.callingPackage = callingPackage;
    this.logger = logger;
  }

  /** Dispatches the captured event through the parent logger. */
  @Override
  public final void run() {
    // Arguments are passed in the constructor's order; as a Runnable the call can run later or on
    // another thread.
    logger.dispatchEvent(
        origin,
        name,
        timestamp,
        params,
        isInternal,
        isCallbackOnly,
        isRealtime,
        callingPackage);
  }
}
