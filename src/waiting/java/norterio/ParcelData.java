/*
 * Parcelable record holding major, minor and patch numbers, a millisecond timestamp and a flags
 * int. writeToParcel writes them as numbered fields 2 to 6 inside an object header, with no field
 * 1. The fields are public and mutable.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData extends o3 {
   public static final Parcelable.Creator<ParcelData> CREATOR;
   public int flags;
   public int major;
   public int minor;
   public int patch;
   public long timestampMillis;

   static {
      // CREATOR is set once when the class loads and provides the reading side.
      CREATOR = new ParcelStateCreator();
   }

   public ParcelData(int major, int minor, int patch, long timestampMillis, int flags) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      this.timestampMillis = timestampMillis;
      this.flags = flags;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      // The position returned here must reach finishObjectHeader after all fields are written, so
      // any new field belongs between these calls.
      int headerStart = ParcelWriter.beginObjectHeader(parcel);
      // The ids 2 to 6 are part of the written format, so renumbering them changes what is stored.
      ParcelWriter.writeInt(parcel, 2, this.major);
      ParcelWriter.writeInt(parcel, 3, this.minor);
      ParcelWriter.writeInt(parcel, 4, this.patch);
      // The timestamp is the only field written as a long.
      ParcelWriter.writeLong(parcel, 5, this.timestampMillis);
      ParcelWriter.writeInt(parcel, 6, this.flags);
      ParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
