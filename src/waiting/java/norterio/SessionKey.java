/*
 * Immutable key pairing a FrameRequest with a camera info object, both required non-null at
 * construction. equals accepts any CameraSession.Key whose getters return equal values, and
 * hashCode combines the two hashes with the 1000003 multiplier pattern.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class SessionKey extends CameraSession.Key {

  public final FrameRequest config;
  public final androidx.camera.core.c cameraInfo;

  public SessionKey(
      FrameRequest config,
      androidx.camera.core.c cameraInfo) {

    // Checked in field order, so a null config is reported even when cameraInfo is also null.
    if (config == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H2o3"));
    }

    this.config = config;

    if (cameraInfo == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H2ol"));
    }

    this.cameraInfo = cameraInfo;
  }

  @Override
  public androidx.camera.core.c getCameraInfo() {

    return cameraInfo;
  }

  @Override
  public FrameRequest getConfig() {

    return config;
  }

  @Override
  public boolean equals(Object obj) {

    if (obj == this) return true;

    if (obj instanceof CameraSession.Key) {

      CameraSession.Key other = (CameraSession.Key) obj;

      return this.config.equals(other.getConfig()) && this.cameraInfo.equals(other.getCameraInfo());
    }

    return false;
  }

  @Override
  public int hashCode() {

    // Same seed-and-multiply scheme as the equality fields: config hash XOR 0xf4243, times
    // 1000003, XOR the camera info hash.
    int hash = config.hashCode() ^ 0xf4243;

    hash = (hash * 1000003) ^ cameraInfo.hashCode();

    return hash;
  }

  @Override
  public String toString() {

    return NativeStringDecoder.decrypt("H2oc")
        + config
        + NativeStringDecoder.decrypt("H2oF")
        + cameraInfo
        + NativeStringDecoder.decrypt("H2ov");
  }
}
