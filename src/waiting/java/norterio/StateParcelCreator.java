/*
 * Rebuilds an IntFlagParcel from a Parcel by reading field headers until the object's end
 * position. Field id 1 gives the int and field id 2 gives the boolean; any other id is skipped. A
 * field that never appears keeps its default of 0 or false, and a repeated id keeps the last value
 * read.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.beginObjectHeader(parcel);
      int number = 0;
      boolean flag = false;
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if(fieldId != 1) {
            if(fieldId != 2) {
               ParcelReader.skipField(parcel, header);
            } else {
               flag = ParcelReader.readBoolean(parcel, header);
            }
         } else {
            number = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.finishObjectHeader(parcel, end);
      return new IntFlagParcel(number, flag);
   }

   @Override
   public final Object[] newArray(int i) {
      return new IntFlagParcel[i];
   }
}
