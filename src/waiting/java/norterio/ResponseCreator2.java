/*
 * Parcelable.Creator that rebuilds a ServiceRequest by reading tagged fields until the end
 * position from ParcelReader.readHeader, then calling finishReading with that position.
 */
package norterio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseCreator2
implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int bytes = ParcelReader.readHeader(parcel);
        ParcelableSettings settings = null;
        int code = 0;
        Feature[] typedArray = null;
        Bundle bundle = null;
        // Fields may come in any order; ids 1 to 4 fill bundle, features, code and settings, a
        // repeated id keeps the last value, and absent ones stay null or 0.
        while (parcel.dataPosition() < bytes) {
            int tag = ParcelReader.readTag(parcel);
            switch (ParcelReader.getFieldId(tag)) {
                case 1: {
                    bundle = ParcelReader.readBundle(parcel, tag);
                    continue;
                }
                case 2: {
                    typedArray = (Feature[]) ParcelReader.readTypedArray(parcel, tag, Feature.CREATOR);
                    continue;
                }
                case 3: {
                    code = ParcelReader.readInt(parcel, tag);
                    continue;
                }
                case 4: {
                    settings = (ParcelableSettings) ParcelReader.readParcelable(parcel, tag, ParcelableSettings.CREATOR);
                    continue;
                }
            }
            // Reached only for ids other than 1 to 4, since each matched case continues the loop.
            ParcelReader.skipField(parcel, tag);
        }
        ParcelReader.finishReading(parcel, bytes);
        return new ServiceRequest(bundle, typedArray, code, settings);
    }

    public final Object[] newArray(int n) {
        return new ServiceRequest[n];
    }
}
