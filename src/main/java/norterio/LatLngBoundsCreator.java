/*
 * Rebuilds a VisibleRegion from a safe-parcelable Parcel. validateObjectHeader gives the end
 * position, and the loop then reads one field header at a time: ids 2 to 5 become the four LatLng
 * arguments in that order, id 6 becomes the LatLngBounds, and any other id is skipped. A field
 * that never appears leaves its argument null, and a repeated id keeps the last value read.
 * ensureAtEnd then checks that reading stopped exactly at the end.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.VisibleRegion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      LatLng lat_lng_1 = null;
      LatLng lat_lng_2 = null;
      LatLng lat_lng_3 = null;
      LatLng lat_lng_4 = null;
      LatLngBounds lat_lng_bounds = null;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  if (fieldId != 5) {
                     if (fieldId != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        lat_lng_bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                     }
                  } else {
                     lat_lng_4 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                  }
               } else {
                  lat_lng_3 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               }
            } else {
               lat_lng_2 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
         } else {
            lat_lng_1 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new VisibleRegion(lat_lng_1, lat_lng_2, lat_lng_3, lat_lng_4, lat_lng_bounds);
   }

   /**
    * Allocates the typed array that the Parcelable framework needs when it unparcels arrays of
    * VisibleRegion.
    */
   @Override
   public final Object[] newArray(int size) {
      return new VisibleRegion[size];
   }
}
