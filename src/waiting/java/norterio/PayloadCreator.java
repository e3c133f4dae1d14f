/*
 * Rebuilds a SafeParcelRecord from a Parcel written as tagged fields. Ids 2 to 6 fill five strings
 * in order, and ids 7 and 8 fill two PayloadEntry values built by PayloadEntry.CREATOR. Any other
 * id is skipped, and values whose ids never appear stay null.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {

    // Returns the position where this object's data ends, which bounds the loop below.
    int end = ParcelReader.validateObjectHeader(parcel);
    String firstValue = null;
    String secondValue = null;
    String thirdValue = null;
    String fourthValue = null;
    String fifthValue = null;
    PayloadEntry firstEntry = null;
    PayloadEntry secondEntry = null;

    while (parcel.dataPosition() < end) {
      // The header is handed to each reader so that it consumes just this field; a repeated id
      // overwrites the earlier value.
      int header = ParcelReader.readHeader(parcel);

      switch (ParcelReader.getFieldId(header)) {
        case 2:
          firstValue = ParcelReader.createString(parcel, header);
          break;
        case 3:
          secondValue = ParcelReader.createString(parcel, header);
          break;
        case 4:
          thirdValue = ParcelReader.createString(parcel, header);
          break;
        case 5:
          fourthValue = ParcelReader.createString(parcel, header);
          break;
        case 6:
          fifthValue = ParcelReader.createString(parcel, header);
          break;
        case 7:
          firstEntry = (PayloadEntry) ParcelReader.createParcelable(parcel, header, PayloadEntry.CREATOR);
          break;
        case 8:
          secondEntry = (PayloadEntry) ParcelReader.createParcelable(parcel, header, PayloadEntry.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // Checked against the end position once the loop has stopped.
    ParcelReader.ensureAtEnd(parcel, end);
    return new SafeParcelRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue, firstEntry, secondEntry);
  }

  @Override
  public final Object[] newArray(int i) {

    // Typed as SafeParcelRecord so arrays can hold what createFromParcel returns.
    return new SafeParcelRecord[i];
  }
}
