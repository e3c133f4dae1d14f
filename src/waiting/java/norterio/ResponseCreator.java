/*
 * Rebuilds a ParcelableObject from a parcel written as a length-delimited list of numbered fields.
 * Field 1 is read as a Status and field 2 as a LatestCoreApkVersion; any other field is skipped.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        LatestCoreApkVersion latestCoreApkVersion = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                latestCoreApkVersion = (LatestCoreApkVersion) ParcelReader.readParcelable(parcel, header, LatestCoreApkVersion.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Leaves a field missing from the parcel as null; if a field repeats, the last one read
        // wins.
        return new ParcelableObject(status, latestCoreApkVersion);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableObject[i];
    }
}
