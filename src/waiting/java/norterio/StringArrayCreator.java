package norterio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelableStringArray: field 1 is the int, field 2 the string array. Absent fields
 * give 0 and null; unknown ids are skipped.
 */
public final class StringArrayCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      String[] strings = null;
      int number = 0;

      while (parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               strings = ParcelReader.createStringArray(parcel, header);
            }
         } else {
            number = ParcelReader.readInt(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the object's end.
      ParcelReader.ensureAtEnd(parcel, end);
      return new ParcelableStringArray(number, strings);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableStringArray[size];
   }
}
