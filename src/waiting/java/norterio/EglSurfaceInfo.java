/*
 * Immutable record of an EGL surface with its width and height, which compares equal to any
 * SurfaceInfo holding the same three values.
 */
package norterio;

import android.opengl.EGLSurface;

import app.strings.NativeStringDecoder;

public final class EglSurfaceInfo extends SurfaceInfo {
  public final EGLSurface surface;
  public final int width;
  public final int height;

  public EglSurfaceInfo(EGLSurface surface, int width, int height) {
    // Rejecting null here lets equals, hashCode and toString use surface without a null check.
    if (surface == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H2HoD"));
    }
    this.surface = surface;
    this.width = width;
    this.height = height;
  }

  @Override
  public EGLSurface getSurface() {
    return surface;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SurfaceInfo, not only this class, so equality reads the other object through its
    // getters.
    if (o instanceof SurfaceInfo) {
      SurfaceInfo that = (SurfaceInfo) o;
      return (this.surface.equals(that.getSurface()))
          && (this.width == that.getWidth())
          && (this.height == that.getHeight());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash, so
    // it covers the same fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= surface.hashCode();
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }

  @Override
  public String toString() {
    return NativeStringDecoder.decrypt("H2Hob") + surface
        + NativeStringDecoder.decrypt("H2Hoi") + width
        + NativeStringDecoder.decrypt("H2How") + height
        + NativeStringDecoder.decrypt("H2HoT");
  }
}
