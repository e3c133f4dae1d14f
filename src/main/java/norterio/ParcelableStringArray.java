/*
 * Carries a version number and a string array across a Parcel in safe-parcel form. writeToParcel
 * writes the version as field 1 and the array as field 2 inside one object header, and CREATOR
 * supplies the StringArrayCreator that reads them back.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringArray extends AbstractSafeParcelable {
   public final int version;

   public final String[] values;
   public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new StringArrayCreator();

   public ParcelableStringArray(int version, String[] values) {
      this.version = version;
      this.values = values;
   }

   public final int getVersion() {
      return this.version;
   }

   public final String[] getValues() {
      return this.values;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns the start position that finishObjectHeader needs to record the
      // object's size, so every field write has to sit between the two calls.
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      // Because writeNull is false, a null values array writes no field 2 at all.
      SafeParcelWriter.writeStringArray(parcel, 2, values, false);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
