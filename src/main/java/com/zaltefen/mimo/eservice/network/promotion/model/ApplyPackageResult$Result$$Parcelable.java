/*
 * Writes and reads one ApplyPackageResult.Result as an identity number, then a -1 null marker or a
 * 1 marker, then packageId, resultDescription and status as strings. The Data wrapper calls it for
 * each list element and passes its own identity set or map. It can also stand alone through its
 * CREATOR.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApplyPackageResult$Result$$Parcelable implements Parcelable, ParcelWrapper<ApplyPackageResult.Result>
{

	private ApplyPackageResult.Result result;
	public static final Creator$$171 CREATOR = new Creator$$171();

	public ApplyPackageResult$Result$$Parcelable(ApplyPackageResult.Result result$$4)
	{
		result = result$$4;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		this.write(result, parcel, flags, new HashSet<Integer>());
	}

	public static void write(ApplyPackageResult.Result result$$6, Parcel parcel, int flags, Set<Integer> set)
	{
		int identity = System.identityHashCode(result$$6);
		// The identity is written before the check, so a repeated Result leaves just this number
		// and read returns the earlier instance.
		parcel.writeInt(identity);
		if (!(set.contains(identity))) {
			set.add(identity);
			if (result$$6 == null)
				parcel.writeInt(-1);
			else {
				parcel.writeInt(1);
				// These three strings must stay in the same order as the reads below, since a
				// Parcel carries no field names.
				parcel.writeString(result$$6.packageId);
				parcel.writeString(result$$6.resultDescription);
				parcel.writeString(result$$6.status);
			}
		}
	}

	public int describeContents()
	{
		return 0;
	}

	public ApplyPackageResult.Result getParcel()
	{
		return result;
	}

	public static ApplyPackageResult.Result read(Parcel parcel, Map<Integer, Object> map)
	{
		ApplyPackageResult.Result result$$1;
		int identity = parcel.readInt();
		if (map.containsKey(identity)) {
			result$$1 = ((ApplyPackageResult.Result) (map.get(identity)));
			// A null entry under a nonzero identity means the Result is still being built, and
			// read throws; identity 0 is a written null.
			if (result$$1 == null && identity != 0) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		} else {
			int marker = parcel.readInt();
			if (marker == -1) {
				result$$1 = null;
				map.put(identity, result$$1);
			} else {
				// The placeholder is replaced by the new Result before its fields are read.
				map.put(identity, null);
				result$$1 = new ApplyPackageResult.Result();
				map.put(identity, result$$1);
				result$$1.packageId = parcel.readString();
				result$$1.resultDescription = parcel.readString();
				result$$1.status = parcel.readString();
			}
		}
		return result$$1;
	}

	static public final class Creator$$171 implements Parcelable.Creator<ApplyPackageResult$Result$$Parcelable>
	{

		public ApplyPackageResult$Result$$Parcelable createFromParcel(Parcel parcel)
		{
			return new ApplyPackageResult$Result$$Parcelable(ApplyPackageResult$Result$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
		}

		public ApplyPackageResult$Result$$Parcelable[] newArray(int size)
		{
			return new ApplyPackageResult$Result$$Parcelable[size];
		}
	}
}
