/*
 * Writes and reads a RequestAisTopUpResult.GsmTopup, whose single field is the string reasonCode.
 * The layout is an identity id, then, for the first occurrence, a flag of -1 for null or 1
 * followed by reasonCode. Later occurrences in the same Set are written as the id alone, and read
 * resolves them through its Map. The Data wrapper calls write and read here with its own Set and
 * Map.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

public class RequestAisTopUpResult$GsmTopup$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup> {

	private com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup gsmTopup;

	public RequestAisTopUpResult$GsmTopup$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup gsmTopup) {
		super();
		this.gsmTopup = gsmTopup;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		// A new set per top-level write keeps ids from separate writes apart.
		write(gsmTopup, parcel, i, new java.util.HashSet());
	}

	public static void write(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup gsmTopup, android.os.Parcel parcel, int i, java.util.Set<java.lang.Integer> set) {
		// Identity hash lets repeated references be written only once
		int i2 = System.identityHashCode(gsmTopup);
		parcel.writeInt(i2);
		if(!set.contains(i2)) {
			set.add(i2);
			if(gsmTopup == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				// A null reasonCode is written as a null string by Parcel.writeString and read
				// back as null.
				parcel.writeString(gsmTopup.reasonCode);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup getParcel() {
		return this.gsmTopup;
	}

	public static final Creator$$242 CREATOR = new Creator$$242();

	public static com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> map) {
		com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup gsmTopup;
		int i = parcel.readInt();
		if(map.containsKey(i)) {
			gsmTopup = (com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup)map.get(i);
			// A nonzero id with a null entry means the instance is still being built; id 0 is the
			// encoded null.
			if(gsmTopup == null && i != 0) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		} else {
			// Only the flag -1 is read as null.
			if(parcel.readInt() == -1) {
				gsmTopup = null;
				map.put(i, null);
			} else {
				// Placeholder entry marks the instance as under construction
				map.put(i, null);
				gsmTopup = new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup();
				map.put(i, gsmTopup);
				// Must match write, since reasonCode is the only value after the flag.
				gsmTopup.reasonCode = parcel.readString();
			}
		}
		return gsmTopup;
	}

	public static final class Creator$$242 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable> {
		@Override
		public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Each standalone read gets an empty map, so ids from earlier parcels do not carry
			// over.
			return new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable(read(parcel, new java.util.HashMap<java.lang.Integer,java.lang.Object>()));
		}

		@Override
		public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable[] newArray(int i) {
			return new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable[i];
		}
	}

}
