package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

/**
 * Rebuilds a LandmarkParcel from a length-prefixed parcel object. Fields can come in any order,
 * and fields that are absent keep their zero defaults.
 */
public final class LandmarkParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Fields are read until the parcel reaches this end position. Reading stops there even if
		// later data follows.
		int position = ParcelReader.readObjectEnd(parcel);
		float x = 0.0f;
		float y = 0.0f;
		int type = 0;
		int landmarkType = 0;
		while (parcel.dataPosition() < position) {
			int str = ParcelReader.readFieldHeader(parcel);
			switch (ParcelReader.getFieldId(str)) {
			case 1:
				landmarkType = ParcelReader.readInt(parcel, str);
				break;
			case 2:
				x = ParcelReader.readFloat(parcel, str);
				break;
			case 3:
				y = ParcelReader.readFloat(parcel, str);
				break;
			case 4:
				type = ParcelReader.readInt(parcel, str);
				break;
			default:
				// Unknown field ids are skipped, not rejected, so extra fields do not break
				// reading.
				ParcelReader.skipField(parcel, str);
				break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, position);
		return new LandmarkParcel(landmarkType, x, y, type);
	}

	@Override
	public final Object[] newArray(int l) {
		return new LandmarkParcel[l];
	}
}
