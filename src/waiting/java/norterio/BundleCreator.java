/*
 * Rebuilds a BundleParcelable from a safe-parcel object by scanning fields up to the end offset,
 * keeping field 1 as the Bundle and skipping any other field. A missing field 1 yields a null
 * bundle, and a repeated one keeps the last value read.
 */
package norterio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.beginObjectHeader(parcel);
      Bundle bundle = null;

      while(parcel.dataPosition() < end) {
         int tag = ParcelReader.readFieldHeader(parcel);
         if (ParcelReader.getFieldId(tag) != 1) {
            ParcelReader.skipField(parcel, tag);
         } else {
            bundle = ParcelReader.readBundle(parcel, tag);
         }
      }

      ParcelReader.endObjectHeader(parcel, end);
      return new BundleParcelable(bundle);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BundleParcelable[size];
   }
}
