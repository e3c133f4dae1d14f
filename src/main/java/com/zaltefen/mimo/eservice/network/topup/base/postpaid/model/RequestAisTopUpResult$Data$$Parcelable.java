/*
 * Writes and reads a RequestAisTopUpResult.Data through a Parcel in the fixed order detailTh,
 * gsmTopup, status, detailEn. The nested GsmTopup is delegated to its own wrapper, passing along
 * the same Set or Map. The layout matches the enclosing result's wrapper, an id followed by a
 * flag, so a Data reached twice in one graph is stored once and restored as one instance.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

public class RequestAisTopUpResult$Data$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data> {

	private com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data data;

	public RequestAisTopUpResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data data) {
		super();
		this.data = data;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		// A fresh set here means a standalone Data write tracks repeats only within itself.
		write(data, parcel, i, new java.util.HashSet());
	}

	/**
	 * The enclosing result's write calls this with its own set, so ids already seen there also
	 * suppress a second copy here.
	 */
	public static void write(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data data, android.os.Parcel parcel, int i, java.util.Set<java.lang.Integer> set) {
		// Identity hash lets repeated references be written only once
		int i2 = System.identityHashCode(data);
		parcel.writeInt(i2);
		if(!set.contains(i2)) {
			set.add(i2);
			if(data == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeString(data.detailTh);
				// GsmTopup sits between detailTh and status, and read must consume it at the same
				// position.
				com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable.write(data.gsmTopup, parcel, i, set);
				parcel.writeString(data.status);
				parcel.writeString(data.detailEn);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data getParcel() {
		return this.data;
	}

	/**
	 * Factory that Android looks up when recreating this wrapper from a Parcel.
	 */
	public static final Creator$$241 CREATOR = new Creator$$241();

	public static com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> map) {
		com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data data;
		int i = parcel.readInt();
		if(map.containsKey(i)) {
			data = (com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data)map.get(i);
			// A nonzero id still mapped to null means this Data is mid-construction; id 0 is the
			// encoded null and is returned as null.
			if(data == null && i != 0) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		} else {
			// Only the flag -1 is read as null; any other value means the four fields follow.
			if(parcel.readInt() == -1) {
				data = null;
				map.put(i, null);
			} else {
				// Placeholder entry marks the instance as under construction
				map.put(i, null);
				data = new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data();
				// Stored before its fields are read, so the nested GsmTopup read sees this id
				// already resolved.
				map.put(i, data);
				data.detailTh = parcel.readString();
				com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.GsmTopup gsmTopup = com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$GsmTopup$$Parcelable.read(parcel, map);
				data.gsmTopup = gsmTopup;
				data.status = parcel.readString();
				data.detailEn = parcel.readString();
			}
		}
		return data;
	}

	public static final class Creator$$241 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable> {
		@Override
		public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Fresh map per top-level read; the nested GsmTopup read shares it.
			return new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable(read(parcel, new java.util.HashMap<java.lang.Integer,java.lang.Object>()));
		}

		@Override
		public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable[] newArray(int i) {
			return new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable[i];
		}
	}

}
