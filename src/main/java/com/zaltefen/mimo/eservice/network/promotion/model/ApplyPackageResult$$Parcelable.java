/*
 * Turns an ApplyPackageResult into an Android Parcel and back for Parceler. write emits an
 * identity number, then either a -1 null marker or a 1 marker followed by the Data record and
 * three strings, and read consumes that sequence in the same order. The write-side identity set
 * and the read-side identity map are handed down to the Data and Result wrappers, so an object
 * reached twice is stored once.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApplyPackageResult$$Parcelable implements Parcelable, ParcelWrapper<ApplyPackageResult>
{

	private ApplyPackageResult applyPackageResult;
	public static final Creator$$169 CREATOR = new Creator$$169();

	public ApplyPackageResult$$Parcelable(ApplyPackageResult applyPackageResult$$4)
	{
		applyPackageResult = applyPackageResult$$4;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		// Each top-level write starts with an empty identity set, which is then shared with every
		// nested write.
		this.write(applyPackageResult, parcel, flags, new HashSet<Integer>());
	}

	public static void write(ApplyPackageResult applyPackageResult$$6, Parcel parcel, int flags, Set<Integer> set)
	{
		// identityHashCode of null is 0, so a null result writes 0 and then -1; an object already
		// in the set writes only its identity.
		int identity = System.identityHashCode(applyPackageResult$$6);
		parcel.writeInt(identity);
		if (!(set.contains(identity))) {
			set.add(identity);
			if (applyPackageResult$$6 == null)
				parcel.writeInt(-1);
			else {
				parcel.writeInt(1);
				// Data goes before the three strings, and read takes the fields in exactly this
				// order, so both sides must change together.
				ApplyPackageResult$Data$$Parcelable.write(applyPackageResult$$6.data, parcel, flags, set);
				// The three strings are obtained through the helper's accessors and written as
				// developerMessage, resultCode, resultDescription, matching the setter calls in
				// read.
				parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(applyPackageResult$$6));
				parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(applyPackageResult$$6));
				parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(applyPackageResult$$6));
			}
		}
	}

	public int describeContents()
	{
		return 0;
	}

	public ApplyPackageResult getParcel()
	{
		return applyPackageResult;
	}

	public static ApplyPackageResult read(Parcel parcel, Map<Integer, Object> map)
	{
		ApplyPackageResult applyPackageResult$$1;
		int identity = parcel.readInt();
		// A known identity returns the stored instance with no marker to read; a null stored under
		// a nonzero identity means the object is still being built, and read throws.
		if (map.containsKey(identity)) {
			applyPackageResult$$1 = ((ApplyPackageResult) (map.get(identity)));
			if (applyPackageResult$$1 == null && identity != 0)
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		} else {
			int marker = parcel.readInt();
			if (marker == -1) {
				applyPackageResult$$1 = null;
				map.put(identity, applyPackageResult$$1);
			} else {
				// The new instance replaces the placeholder before Data is read, so nested
				// references back to this object resolve instead of looping.
				map.put(identity, null);
				applyPackageResult$$1 = new ApplyPackageResult();
				map.put(identity, applyPackageResult$$1);
				ApplyPackageResult.Data data$$1 = ApplyPackageResult$Data$$Parcelable.read(parcel, map);
				applyPackageResult$$1.data = data$$1;
				DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(applyPackageResult$$1, parcel.readString());
				DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(applyPackageResult$$1, parcel.readString());
				DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(applyPackageResult$$1, parcel.readString());
			}
		}
		return applyPackageResult$$1;
	}

	static public final class Creator$$169 implements Parcelable.Creator<ApplyPackageResult$$Parcelable>
	{

		public ApplyPackageResult$$Parcelable createFromParcel(Parcel parcel)
		{
			// Each top-level read starts with an empty identity map.
			return new ApplyPackageResult$$Parcelable(ApplyPackageResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
		}

		public ApplyPackageResult$$Parcelable[] newArray(int size)
		{
			return new ApplyPackageResult$$Parcelable[size];
		}
	}
	
}
