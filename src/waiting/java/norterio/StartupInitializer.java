/*
 * Callback that runs Startup.initialize and logs an IllegalStateException it throws instead of
 * propagating it; other exceptions still propagate.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class StartupInitializer implements StartupCallbacks.Callback {
  public static final Logger2 logger = Logger2.getInstance();

  @Override
  public void run() {
    try {
      Startup.initialize();
    } catch (IllegalStateException e) {
      logger.error(NativeStringDecoder.decrypt("H2uw8"), new Object[] {e});
    }
  }
}
