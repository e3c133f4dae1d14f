/*
 * Parcelable value holding a title, a subtitle and a count. writeToParcel writes them as numbered
 * fields 1, 2 and 3 inside an object header, and the CREATOR object supplies the reading side.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledItem extends o3 {
   public static final Parcelable.Creator<LabeledItem> CREATOR;
   public final int count;
   public final String subtitle;
   public final String title;

   static {
      // CREATOR is set once when the class loads.
      CREATOR = new TaggedStringCreator();
   }

   public LabeledItem(String title, String subtitle, int count) {
      this.title = title;
      this.subtitle = subtitle;
      this.count = count;
   }

   public final int getCount() {
      return this.count;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      // The returned position must be passed to finishObjectHeader after the last field, so every
      // field write has to sit between these two calls.
      int headerStart = ParcelWriter.beginObjectHeader(parcel);
      // Fields are written under ids 1 to 3, so changing an id changes the written format.
      ParcelWriter.writeString(parcel, 1, this.title, false);
      ParcelWriter.writeString(parcel, 2, this.subtitle, false);
      ParcelWriter.writeInt(parcel, 3, this.count);
      ParcelWriter.finishObjectHeader(parcel, headerStart);
   }
}
