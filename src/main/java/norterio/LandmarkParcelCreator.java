/*
 * Rebuilds a LandmarkParcel from a Parcel in the SafeParcel field layout, reading fields by id
 * until the object's end position is reached. It also creates typed LandmarkParcel arrays for
 * Parcelable.Creator.
 */
package norterio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// validateObjectHeader returns the end position of this object's data, and the loop reads
		// field headers until the parcel reaches it.
		int position = SafeParcelReader.validateObjectHeader(parcel);
		float x = 0.0f;
		float y = 0.0f;
		int type = 0;
		int landmarkType = 0;
		while (parcel.dataPosition() < position) {
			int str = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(str)) {
			case 1:
				landmarkType = SafeParcelReader.readInt(parcel, str);
				break;
			case 2:
				x = SafeParcelReader.readFloat(parcel, str);
				break;
			case 3:
				y = SafeParcelReader.readFloat(parcel, str);
				break;
			case 4:
				type = SafeParcelReader.readInt(parcel, str);
				break;
			// Unknown ids are skipped, so any field absent from the parcel keeps its zero default.
			default:
				SafeParcelReader.skipUnknownField(parcel, str);
				break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, position);
		// Field 1 becomes the first constructor argument, ahead of x and y, and field 4 becomes
		// the last.
		return new LandmarkParcel(landmarkType, x, y, type);
	}

	@Override
	public final Object[] newArray(int l) {
		return new LandmarkParcel[l];
	}
}
