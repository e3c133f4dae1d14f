/*
 * Converts a TopUpParam's eight strings and one int to and from an Android Parcel. write records
 * each object's identity hash in a seen set and emits the index, a marker and the fields. read
 * rebuilds them in the identical order and keeps an identity map, so an index written twice yields
 * one shared instance. writeToParcel and CREATOR each start with an empty set or map.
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

public class TopUpParam$$Parcelable implements Parcelable, ParcelWrapper<TopUpParam> {

	public static final Creator$$263 CREATOR = new Creator$$263();

	private TopUpParam topUpParam;
	public TopUpParam$$Parcelable(TopUpParam p$$0) {
		topUpParam = p$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		TopUpParam$$Parcelable.write(topUpParam, parcel$$0, flags, new HashSet<Integer>());
	}

	/**
	 * A null input gives index 0 then -1, and a repeated instance gives just its index. Otherwise
	 * 1 is followed by refill, amountValue and bonusLogId, then the remaining strings.
	 */
	public static void write(TopUpParam topUpParam$$0, Parcel parcel$$1, int parcelableFlags$$0, Set<Integer> seen$$0) {
		int index$$0 = System.identityHashCode(topUpParam$$0);
		parcel$$1.writeInt(index$$0);
		if (seen$$0.contains(index$$0)) {
			return;
		}
		seen$$0.add(index$$0);
		if (topUpParam$$0 == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(1);
			parcel$$1.writeString(topUpParam$$0.refill);
			parcel$$1.writeString(topUpParam$$0.amountValue);
			// bonusLogId is the only int, so read must call readInt at this same position; reading
			// it as a string would misalign every later field.
			parcel$$1.writeInt(topUpParam$$0.bonusLogId);
			parcel$$1.writeString(topUpParam$$0.channelKey);
			parcel$$1.writeString(topUpParam$$0.cardTypeValue);
			parcel$$1.writeString(topUpParam$$0.cardTypeKey);
			parcel$$1.writeString(topUpParam$$0.mobileNumber);
			parcel$$1.writeString(topUpParam$$0.amountKey);
			parcel$$1.writeString(topUpParam$$0.channelValue);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TopUpParam getParcel() {
		return topUpParam;
	}

	public static TopUpParam read(Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
		int index$$1 = parcel$$2.readInt();
		TopUpParam topUpParam$$1;
		if (identityMap$$1.containsKey(index$$1)) {
			topUpParam$$1 = (TopUpParam)identityMap$$1.get(index$$1);
			if (topUpParam$$1 == null) {
				// Only index 0, the identity hash of null, may map to null; any other case aborts
				// the read with ParcelerRuntimeException.
				if(index$$1 != 0) {
					throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
				}
			}
		} else {
			if (parcel$$2.readInt() == -1) {
				topUpParam$$1 = null;
				identityMap$$1.put(index$$1, null);
			} else {
				topUpParam$$1 = new TopUpParam();
				// The instance is stored before its fields are read, matching the other readers.
				identityMap$$1.put(index$$1, topUpParam$$1);
				topUpParam$$1.refill = parcel$$2.readString();
				topUpParam$$1.amountValue = parcel$$2.readString();
				topUpParam$$1.bonusLogId = parcel$$2.readInt();
				topUpParam$$1.channelKey = parcel$$2.readString();
				topUpParam$$1.cardTypeValue = parcel$$2.readString();
				topUpParam$$1.cardTypeKey = parcel$$2.readString();
				topUpParam$$1.mobileNumber = parcel$$2.readString();
				topUpParam$$1.amountKey = parcel$$2.readString();
				topUpParam$$1.channelValue = parcel$$2.readString();
			}
		}
		return topUpParam$$1;
	}

	public static final class Creator$$263 implements Parcelable.Creator<TopUpParam$$Parcelable> {
		@Override
		public TopUpParam$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A fresh map is used per top-level unparcel, so earlier parcels' indices do not
			// apply.
			return new TopUpParam$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
		}

		@Override
		public TopUpParam$$Parcelable[] newArray(int size) {
			return new TopUpParam$$Parcelable[size];
		}
	}
}
