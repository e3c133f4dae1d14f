/*
 * Immutable flag value holding a name, an enabled switch and a version, which compares equal to
 * any FlagBase with the same three values.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class NamedIntFlag extends FlagBase {

  public final String name;
  public final boolean enabled;
  public final int version;

  public NamedIntFlag(String name, boolean enabled, int version, FlagDefaults configType) {
    this.name = name;
    this.enabled = enabled;
    this.version = version;
  }

  /** Returns the flag name. */
  @Override
  public final String getName() {
    return name;
  }
  /** Returns the enabled value associated with the flag. */
  @Override
  public final boolean isEnabled() {
    return enabled;
  }
  /** Returns the version number associated with the flag. */
  @Override
  public final int getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FlagBase with the same name, enabled value and version is equal, so equality works
    // across implementations through their getters.
    if (o instanceof FlagBase) {
      FlagBase that = (FlagBase) o;
      return this.name.equals(that.getName())
          && this.enabled == that.isEnabled()
          && this.version == that.getVersion();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes in each field by multiplying by 1000003 and then XORing; enabled adds 1231 when true
    // and 1237 when false, as Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= version;
    return h;
  }

  @Override
  public final String toString() {
    // Joins fixed decoded labels with the three field values in declaration order.
    return NativeStringDecoder.decrypt("H26Ww") + name
        + NativeStringDecoder.decrypt("H26WT") + enabled
        + NativeStringDecoder.decrypt("H26Wq") + version
        + NativeStringDecoder.decrypt("H26Ws");
  }
}
