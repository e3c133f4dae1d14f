/*
 * Lazily created singleton config with a fixed name, a description and a timeout of 600.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class TimeoutConfig extends ConfigBase {
  public static TimeoutConfig instance;

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized TimeoutConfig getInstance() {
    if (instance == null) {
      instance = new TimeoutConfig();
    }
    return instance;
  }

  @Override
  public String getName() {
    return NativeStringDecoder.decrypt("H2aOM");
  }

  @Override
  public String getDescription() {
    return NativeStringDecoder.decrypt("H2aOR");
  }

  public Long getTimeout() {
    // Always 600, whatever the state of the instance.
    return 600L;
  }
}
