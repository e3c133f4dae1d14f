/*
 * Rebuilds a PendingIntentStatus from a Parcel by reading tagged fields, in any order, up to the
 * object's end position.
 */
package norterio;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentStatusCreator implements Parcelable.Creator {
   
   @Override
   public final Object createFromParcel(Parcel in) {
      // validateObjectHeader returns the end position pc. Fields absent from the parcel keep their
      // defaults of 0, 0, null and null.
      int pc = ParcelReader.validateObjectHeader(in);
      int rc = 0;
      int rg = 0;
      PendingIntent pendingIntent = null;
      String text = null;
      while (in.dataPosition() < pc) {
      int sa = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(sa)) {
         case 1:
            rc = ParcelReader.readInt(in, sa);
            break;
         case 2:
            rg = ParcelReader.readInt(in, sa);
            break;
         case 3:
            pendingIntent = (PendingIntent) ParcelReader.createParcelable(in, sa, PendingIntent.CREATOR);
            break;
         case 4:
            text = ParcelReader.createString(in, sa);
            break;
         default:
            // Skipping unknown field ids lets parcels that carry extra fields still be read.
            ParcelReader.skipUnknownField(in, sa);
            break;
      }
   }
   // Checks that reading stopped exactly at pc.
   ParcelReader.ensureAtEnd(in, pc);
   return new PendingIntentStatus(rc, rg, pendingIntent, text);
}
   
   @Override
   public final Object[] newArray(int size) {
      return new PendingIntentStatus[size];
   }
}
