/*
 * Parcels TopUpHtml.Data's four strings using the same index, marker and field layout as the outer
 * TopUpHtml wrapper. It is called from TopUpHtml$$Parcelable with that class's seen set and
 * identity map, so nested references share one tracking scope. Standalone use through
 * writeToParcel or CREATOR starts a fresh set or map.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpHtml$Data$$Parcelable implements Parcelable, ParcelWrapper<TopUpHtml.Data> {

	public static final Creator$$262 CREATOR = new Creator$$262();

	private TopUpHtml.Data data;
	public TopUpHtml$Data$$Parcelable(TopUpHtml.Data p$$0) {
		data = p$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		TopUpHtml$Data$$Parcelable.write(data, parcel$$0, flags, new HashSet<Integer>());
	}

	/**
	 * Writes the index, then -1 for null, or 1 plus detailTh, htmlBody, status and detailEn in
	 * that order; a null Data gives index 0 then -1.
	 */
	public static void write(TopUpHtml.Data data$$0, Parcel parcel$$1, int parcelableFlags$$0, Set<Integer> seen$$0) {
		int index$$0 = System.identityHashCode(data$$0);
		parcel$$1.writeInt(index$$0);
		if (seen$$0.contains(index$$0)) {
			return;
		}
		seen$$0.add(index$$0);
		if (data$$0 == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(1);
			parcel$$1.writeString(data$$0.detailTh);
			parcel$$1.writeString(data$$0.htmlBody);
			parcel$$1.writeString(data$$0.status);
			parcel$$1.writeString(data$$0.detailEn);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TopUpHtml.Data getParcel() {
		return data;
	}

	public static TopUpHtml.Data read(Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
		int index$$1 = parcel$$2.readInt();
		TopUpHtml.Data data$$1;
		// A known index returns the recorded instance with no further reads; a nonzero index
		// mapped to null throws.
		if (identityMap$$1.containsKey(index$$1)) {
			data$$1 = (TopUpHtml.Data)identityMap$$1.get(index$$1);
			if (data$$1 == null) {
				if(index$$1 != 0) {
					throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
				}
			}
		} else {
			if (parcel$$2.readInt() == -1) {
				data$$1 = null;
				identityMap$$1.put(index$$1, null);
			} else {
				data$$1 = new TopUpHtml.Data();
				// The instance is put in the map before its fields, so it is already registered if
				// the same index reappears.
				identityMap$$1.put(index$$1, data$$1);
				// The order mirrors write, and a string written as null comes back as null.
				data$$1.detailTh = parcel$$2.readString();
				data$$1.htmlBody = parcel$$2.readString();
				data$$1.status = parcel$$2.readString();
				data$$1.detailEn = parcel$$2.readString();
			}
		}
		return data$$1;
	}

	public static final class Creator$$262 implements Parcelable.Creator<TopUpHtml$Data$$Parcelable> {
		@Override
		public TopUpHtml$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new TopUpHtml$Data$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
		}

		@Override
		public TopUpHtml$Data$$Parcelable[] newArray(int size) {
			return new TopUpHtml$Data$$Parcelable[size];
		}
	}
}
