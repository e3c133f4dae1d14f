/*
 * Rebuilds a ParcelableStringArray from a safe-parcelable Parcel. Field 1 is read as the int and
 * field 2 as the string array, any other id is skipped, and ensureAtEnd checks that the object
 * ended where its header said. Missing fields default to 0 and null.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String[] strings = null;
      int number = 0;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               strings = SafeParcelReader.createStringArray(parcel, header);
            }
         } else {
            number = SafeParcelReader.readInt(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParcelableStringArray(number, strings);
   }

   /**
    * Typed array allocation used when unparcelling arrays of ParcelableStringArray.
    */
   @Override
   public final Object[] newArray(int size) {
      return new ParcelableStringArray[size];
   }
}
