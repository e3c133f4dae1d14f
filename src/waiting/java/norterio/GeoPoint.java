/*
 * Represents a parcelable circle defined by a ScaledSize center and a positive radius, written to
 * a Parcel as a safe-parcelable object with numbered fields.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public final class GeoPoint extends AbstractSafeParcelable {

  public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();

  public final ScaledSize center;
  public final double radius;

  public GeoPoint(ScaledSize center, double radius) {
    // A radius of zero or below throws.
    if (radius <= 0.0) {
      throw new IllegalArgumentException(
          NativeStringDecoder.decode(""));
    }
    this.center = center;
    this.radius = radius;
  }

  /** Gets the radius of this circle. */
  public double getRadius() {
    return radius;
  }

  /** Gets the location of the center of this circle. */
  public ScaledSize getCenter() {
    return center;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header position returned here is passed to finishObjectHeader to close the object; the
    // two fields are tagged 2 and 3.
    int x = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeParcelable(dest, 2, getCenter(), flags, false);
    ParcelWriter.writeDouble(dest, 3, getRadius());
    ParcelWriter.finishObjectHeader(dest, x);
  }
}
