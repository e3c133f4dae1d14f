/*
 * Parcelable.Creator that rebuilds a TextRecord holding fourteen strings. It reads tagged fields
 * until the end position given by ParcelReader.readHeader, stores each string by its field id,
 * skips anything else, calls finishReading with the same position, and passes the strings to the
 * TextRecord constructor in field-id order.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = ParcelReader.readHeader(parcel);
        // Every field starts null, so any id absent from the parcel reaches the constructor as
        // null.
        String bucket = null;
        String export = null;
        String bitField = null;
        String settings = null;
        String bundle = null;
        String dustCofactor = null;
        String error = null;
        String key = null;
        String encoding = null;
        String str1 = null;
        String str2 = null;
        String algorithm = null;
        String city = null;
        String country = null;
        while (parcel.dataPosition() < header) {
            int tag = ParcelReader.readTag(parcel);
            // Ids 2 to 15 map one-to-one onto the locals in declaration order; id 1 and any id
            // above 15 fall to default and are skipped. A repeated id overwrites the earlier
            // value.
            switch (ParcelReader.getFieldId(tag)) {
                case 2: {
                    bucket = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 3: {
                    export = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 4: {
                    bitField = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 5: {
                    settings = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 6: {
                    bundle = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 7: {
                    dustCofactor = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 8: {
                    error = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 9: {
                    key = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 10: {
                    encoding = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 11: {
                    str1 = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 12: {
                    str2 = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 13: {
                    algorithm = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 14: {
                    city = ParcelReader.readString(parcel, tag);
                    break;
                }
                case 15: {
                    country = ParcelReader.readString(parcel, tag);
                    break;
                }
                default: {
                    // Unknown fields are skipped rather than rejected, so extra ids in the parcel
                    // do not stop parsing.
                    ParcelReader.skipField(parcel, tag);
                }
            }
        }
        ParcelReader.finishReading(parcel, header);
        // Worked case: a parcel carrying only ids 2 and 15 yields a TextRecord whose first
        // argument is bucket and last is country, with the twelve between null.
        return new TextRecord((String)bucket, (String)export, (String)bitField, (String)settings, (String)bundle, (String)dustCofactor, (String)error, (String)key, (String)encoding, (String)str1, (String)str2, (String)algorithm, (String)city, (String)country);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextRecord[size];
    }
}
