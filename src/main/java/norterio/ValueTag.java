/*
 * Immutable pair of an int code and a text that is written to a Parcel with SafeParcelWriter. Two
 * tags are equal when both fields match, and the hash uses the code alone.
 */
package norterio;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public class ValueTag extends AbstractSafeParcelable {
   /**
    * Parcelable needs a static CREATOR; the reading side must match field ids 1 and 2 written in
    * writeToParcel.
    */
   public static final Parcelable.Creator<ValueTag> CREATOR = new IdNameParcelCreator();
   public final int code;
   public final String text;

   public ValueTag(int c, String t) {
      this.code = c;
      this.text = t;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         return !(other instanceof ValueTag)?false:(((ValueTag) other).code == this.code && Objects.equal(((ValueTag) other).text, this.text));
      }
   }

   @Override
   public final int hashCode() {
      // Hashing only the code stays consistent with equals, because equal tags share a code; tags
      // that differ only in text collide.
      return this.code;
   }

   @Override
   public final String toString() {
      // The result is the code, the decoded separator, then the text; a null text prints as
      // "null".
      String separator = NativeStringDecoder.decrypt("H2kOs");
      String value = this.text;
      int number = this.code;
      return number + separator + value;
   }

   @Override
   public final void writeToParcel(Parcel source, int flags) {
      int c = this.code;
      // The returned start position must go back to finishObjectHeader so the header's length can
      // be filled in; with writeNull false, a null text is left out of the parcel.
      int headerStart = SafeParcelWriter.beginObjectHeader(source);
      SafeParcelWriter.writeInt(source, 1, c);
      SafeParcelWriter.writeString(source, 2, this.text, false);
      SafeParcelWriter.finishObjectHeader(source, headerStart);
   }
}
