/*
 * Writes and reads the Data record of an ApplyPackageResult. After the identity number and null
 * marker comes the applicationResults list: first a count, or -1 for a null list, then each Result
 * through the Result wrapper. The caller's identity set or map is passed into each Result, so a
 * shared Result instance is written once and restored as one object.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApplyPackageResult$Data$$Parcelable implements Parcelable, ParcelWrapper<ApplyPackageResult.Data>
{

	private ApplyPackageResult.Data data;
	public static final Creator$$170 CREATOR = new Creator$$170();

	public ApplyPackageResult$Data$$Parcelable(ApplyPackageResult.Data data$$3)
	{
		data = data$$3;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		this.write(data, parcel, flags, new HashSet<Integer>());
	}

	public static void write(ApplyPackageResult.Data data$$5, Parcel parcel, int flags, Set<Integer> set)
	{
		int identity = System.identityHashCode(data$$5);
		parcel.writeInt(identity);
		if (!(set.contains(identity))) {
			set.add(identity);
			if (data$$5 == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				if (data$$5.applicationResults == null) {
					// Writing -1 keeps a null list apart from an empty one, which writes 0 and no
					// elements.
					parcel.writeInt(-1);
				} else {
					// For example, a list of two results writes 2, then two Result records, each
					// starting with its own identity.
					parcel.writeInt(data$$5.applicationResults.size());
					Iterator iterator = data$$5.applicationResults.iterator();
					while ((iterator.hasNext())) {
						ApplyPackageResult.Result result = ((ApplyPackageResult.Result) iterator.next());
						// The same identity set is passed on, so a Result already written
						// elsewhere in this parcel emits only its identity.
						ApplyPackageResult$Result$$Parcelable.write(result, parcel, flags, set);
					}
				}
			}
		}
	}

	public int describeContents()
	{
		return 0;
	}

	public ApplyPackageResult.Data getParcel()
	{
		return data;
	}

	public static ApplyPackageResult.Data read(Parcel parcel, Map<Integer, Object> map)
	{
		ApplyPackageResult.Data data$$1;
		int identity = parcel.readInt();
		if (map.containsKey(identity)) {
			data$$1 = ((ApplyPackageResult.Data) (map.get(identity)));
			// Identity 0 is a written null and returns null; any other identity with a null entry
			// means the object is still being built, and read throws.
			if (data$$1 == null && identity != 0) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		} else {
			int marker = parcel.readInt();
			if (marker == -1) {
				data$$1 = null;
				map.put(identity, data$$1);
			} else {
				map.put(identity, null);
				data$$1 = new ApplyPackageResult.Data();
				map.put(identity, data$$1);
				ArrayList<ApplyPackageResult.Result> arrayList$$0 = null;
				int size = parcel.readInt();
				// Only a negative count, as written for a null list, leaves the field null; a
				// count of 0 yields an empty list.
				if (size >= 0) {
					arrayList$$0 = new ArrayList<ApplyPackageResult.Result>(size);
					for (int index = 0; index < size; index++) {
						ApplyPackageResult.Result result = ApplyPackageResult$Result$$Parcelable.read(parcel, map);
						arrayList$$0.add(result);
					}
				}
				data$$1.applicationResults = arrayList$$0;
			}
		}
		return data$$1;
	}

	static public final class Creator$$170 implements Parcelable.Creator<ApplyPackageResult$Data$$Parcelable>
	{

		public ApplyPackageResult$Data$$Parcelable createFromParcel(Parcel parcel)
		{
			return new ApplyPackageResult$Data$$Parcelable(ApplyPackageResult$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
		}

		public ApplyPackageResult$Data$$Parcelable[] newArray(int size)
		{
			return new ApplyPackageResult$Data$$Parcelable[size];
		}
	}
}
