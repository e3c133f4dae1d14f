/*
 * Rebuilds a LocationRequest from a Parcel written as tagged fields. The object header gives the
 * end position, and each field header carries an id that selects which local value to overwrite.
 * Values whose ids never appear keep the defaults set before the loop. When the loop stops, the
 * reader checks the end position and passes every value to the LocationRequest constructor.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Reads the object header and returns the parcel position where this object's data ends;
		// the loop below stops there.
		int end = ParcelReader.validateObjectHeader(parcel);
		// Each value starts at what the result gets when its id is absent. For example, a parcel
		// without id 6 keeps maxUpdates at Integer.MAX_VALUE, and one without id 16 keeps an empty
		// WorkSource.
		WorkSource workSource = new WorkSource();
		ResultSetInfo identity = null;
		boolean waitForAccurateLocation = false;
		int granularity = 0;
		int throttleBehavior = 0;
		boolean bypass = false;
		long maxUpdateAgeMillis = -1L;
		float minUpdateDistance = 0.0F;
		int maxUpdates = Integer.MAX_VALUE;
		long expirationTime = Long.MAX_VALUE;
		long durationMillis = Long.MAX_VALUE;
		long maxUpdateDelayMillis = 0L;
		long minUpdateIntervalMillis = 600000L;
		long intervalMillis = 3600000L;
		int priority = 102;
		while (parcel.dataPosition() < end) {
			// The header is passed to each reader so that it consumes just this field; if an id
			// repeats, the last value wins.
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					priority = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					intervalMillis = ParcelReader.readLong(parcel, header);
					break;
				case 3:
					minUpdateIntervalMillis = ParcelReader.readLong(parcel, header);
					break;
				// Ids 4 and 14 are read past like unknown ids, so their contents never reach the
				// result.
				case 4:
				case 14:
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
				case 5:
					expirationTime = ParcelReader.readLong(parcel, header);
					break;
				case 6:
					maxUpdates = ParcelReader.readInt(parcel, header);
					break;
				case 7:
					minUpdateDistance = ParcelReader.readFloat(parcel, header);
					break;
				case 8:
					maxUpdateDelayMillis = ParcelReader.readLong(parcel, header);
					break;
				case 9:
					waitForAccurateLocation = ParcelReader.readBoolean(parcel, header);
					break;
				case 10:
					durationMillis = ParcelReader.readLong(parcel, header);
					break;
				case 11:
					maxUpdateAgeMillis = ParcelReader.readLong(parcel, header);
					break;
				case 12:
					granularity = ParcelReader.readInt(parcel, header);
					break;
				case 13:
					throttleBehavior = ParcelReader.readInt(parcel, header);
					break;
				case 15:
					bypass = ParcelReader.readBoolean(parcel, header);
					break;
				case 16:
					// Nested parcelables are built with their own CREATOR; when present they
					// replace the empty WorkSource or the null identity.
					workSource = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
					break;
				case 17:
					identity = (ResultSetInfo) ParcelReader.createParcelable(parcel, header, ResultSetInfo.CREATOR);
					break;
			}
		}
		// Checked against the end position once the loop has stopped.
		ParcelReader.ensureAtEnd(parcel, end);
		// Argument order differs from field id order; for example maxUpdateDelayMillis, id 8, goes
		// fourth. Keep this list in step with the constructor.
		return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis,
				expirationTime, durationMillis, maxUpdates, minUpdateDistance, waitForAccurateLocation,
				maxUpdateAgeMillis, granularity, throttleBehavior, bypass, workSource, identity);
	}

	@Override
	public final Object[] newArray(int i) {
		// Typed as LocationRequest so arrays from newArray can hold what createFromParcel returns.
		return new LocationRequest[i];
	}
}
