/*
 * Rebuilds SpatialOptions from a Parcel written as a header-delimited sequence of tagged fields.
 * createFromParcel reads the end position from the header, then reads fields by id until the data
 * position reaches it. Fields that are absent keep their defaults, and unknown ids are skipped.
 * newArray supplies typed arrays for the Parcelable framework.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class SpatialOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    // End position of this object's data, taken from the header; both the loop condition and
    // ensureEnd check against it.
    int secCabDetailsLoc = ParcelReader.readHeader(source);
    LatLng centralCoordinates = null;
    double radius = 0.0;
    float strokeWidth = (float) 0;
    float zIndex = (float) 0;
    int fillColor = 0;
    int strokeColor = 0;
    boolean visible = false;
    boolean clickable = false;
    ArrayList<PatternItem2> strokePattern = null;
    while (source.dataPosition() < secCabDetailsLoc) {
      int param = ParcelReader.readFieldHeader(source);
      switch (ParcelReader.readFieldId(param)) {
        case 2:
          centralCoordinates = (LatLng) ParcelReader.readParcelable(source, param, LatLng.CREATOR);
          break;
        case 3:
          radius = ParcelReader.readDouble(source, param);
          break;
        case 4:
          zIndex = ParcelReader.readFloat(source, param);
          break;
        case 5:
          fillColor = ParcelReader.readInt(source, param);
          break;
        case 6:
          strokeColor = ParcelReader.readInt(source, param);
          break;
        case 7:
          strokeWidth = ParcelReader.readFloat(source, param);
          break;
        case 8:
          visible = ParcelReader.readBoolean(source, param);
          break;
        case 9:
          clickable = ParcelReader.readBoolean(source, param);
          break;
        case 10:
          strokePattern = ParcelReader.readTypedList(source, param, PatternItem2.CREATOR);
          break;
        default:
          // Unknown ids are skipped, not rejected, so a parcel carrying extra fields still parses.
          ParcelReader.skipField(source, param);
          break;
      }
    }
    ParcelReader.ensureEnd(source, secCabDetailsLoc);
    // Absent fields keep their defaults: a null center and stroke pattern, 0 for the numbers and
    // colors, and false for visible and clickable.
    return new SpatialOptions(centralCoordinates, radius, zIndex, fillColor, strokeColor, strokeWidth, visible, clickable, strokePattern);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SpatialOptions[size];
  }
}
