/*
 * Value type pairing an int identifier with a non-null Surface. It compares equal to any
 * OutputSurface that has the same identifier and an equal surface.
 */
package norterio;

import android.view.Surface;

import app.strings.NativeStringDecoder;

/**
 * Pairs a {@link Surface} with its integer identifier.
 */
public final class SurfaceEntry extends CameraSurfaces.OutputSurface {

  public final int surfaceId;
  public final Surface surface;

  public SurfaceEntry(int surfaceId, Surface surface) {
    this.surfaceId = surfaceId;
    // A null surface is rejected here, so equals and hashCode can dereference it without a check.
    if (surface == null) {
      throw new NullPointerException(NativeStringDecoder.decrypt("H2ucM"));
    }
    this.surface = surface;
  }

  @Override
  public int getSurfaceId() {
    return surfaceId;
  }

  @Override
  public Surface getSurface() {
    return surface;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraSurfaces.OutputSurface) {
      CameraSurfaces.OutputSurface that = (CameraSurfaces.OutputSurface) o;
      return (this.surfaceId == that.getSurfaceId()) && (this.surface.equals(that.getSurface()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Mixes the fields by multiplying by 1000003 and XOR-ing each value in, the identifier first
    // and then the surface's hash.
    h$ *= 1000003;
    h$ ^= surfaceId;
    h$ *= 1000003;
    h$ ^= surface.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return NativeStringDecoder.decrypt("H2ucR") + surfaceId + NativeStringDecoder.decrypt("H2ucZ") + surface
        + NativeStringDecoder.decrypt("H2ucD");
  }
}
