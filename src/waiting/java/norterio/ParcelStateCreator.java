/*
 * Rebuilds a ParcelData from a parcel of headed fields, reading up to an end position taken first.
 * Ids 2, 3, 4 and 6 are read as ints and id 5 as a long. Absent fields stay zero.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.beginHeader(parcel);
      int intField2 = 0;
      int intField3 = 0;
      int intField4 = 0;
      int intField6 = 0;
      long longField5 = 0L;

      while (parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch (ParcelReader.getFieldId(header)) {
            case 2:
               intField2 = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               intField3 = ParcelReader.readInt(parcel, header);
               break;
            case 4:
               intField4 = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               longField5 = ParcelReader.readLong(parcel, header);
               break;
            case 6:
               intField6 = ParcelReader.readInt(parcel, header);
               break;
            // Other ids are skipped, so a parcel carrying extra fields still parses.
            default:
               ParcelReader.skipField(parcel, header);
               break;
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // Argument order is ids 2, 3, 4, then the long from 5, then 6.
      return new ParcelData(intField2, intField3, intField4, longField5, intField6);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelData[size];
   }
}
