/*
 * Exposes two static strings decoded once at class load, and a Boolean flag fixed at false.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class Constants {
  public static final String nameTag = NativeStringDecoder.decrypt("H2aMh");

  public static final String versionTag = NativeStringDecoder.decrypt("H2aMU");

  public static final Boolean disabledFlag = false;
}
