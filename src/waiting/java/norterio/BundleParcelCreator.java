/*
 * Rebuilds a BundleWrapper from a parcel holding an object framed by a header. The header gives
 * the end position, and each field header inside that range is read in turn. Field id 2 is read as
 * a Bundle, and every other field is skipped.
 */
package norterio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BundleWrapper[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        // If field 2 appears twice the last one wins; if it never appears, the wrapper gets a null
        // bundle.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(readFieldHeader) != 2) {
                ParcelReader.skipField(parcel, readFieldHeader);
            } else {
                bundle = ParcelReader.readBundle(parcel, readFieldHeader);
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new BundleWrapper(bundle);
    }
}
