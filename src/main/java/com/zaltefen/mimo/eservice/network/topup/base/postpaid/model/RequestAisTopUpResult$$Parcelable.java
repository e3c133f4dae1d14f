/*
 * Wraps a RequestAisTopUpResult so Android can pass it through a Parcel, writing its nested Data
 * and the response fields it inherits from DefaultResponse in one fixed order and reading them
 * back in that same order. On the write side, identity hashes are tracked in a shared Set. On the
 * read side, those ids map to rebuilt objects in a shared Map, so an instance referenced twice is
 * written once and restored as one object. Nested Data and GsmTopup are handled by their own
 * wrappers, which receive the same Set or Map. Any change to the field order in write must be
 * mirrored in read, or every later value lands in the wrong field.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

public class RequestAisTopUpResult$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult> {

	/**
	 * The wrapped object; null is allowed and is written as the null marker.
	 */
	private com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult requestAisTopUpResult;

	public RequestAisTopUpResult$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult requestAisTopUpResult) {
		super();
		this.requestAisTopUpResult = requestAisTopUpResult;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		// Each top-level write starts with an empty set, so duplicate detection covers only
		// objects reached from this one call.
		write(requestAisTopUpResult, parcel, i, new java.util.HashSet());
	}

	/**
	 * Each object's layout in the stream is an int id, then, only the first time that id enters
	 * this set, an int flag (-1 for null, 1 otherwise) followed by the fields. A repeated
	 * reference writes just the id, and read resolves it from its map.
	 */
	public static void write(com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult requestAisTopUpResult, android.os.Parcel parcel, int i, java.util.Set<java.lang.Integer> set) {
		// Identity hash lets repeated references be written only once
		int i2 = System.identityHashCode(requestAisTopUpResult);
		parcel.writeInt(i2);
		if(!set.contains(i2)) {
			set.add(i2);
			// System.identityHashCode(null) is 0, so a null writes 0 then -1, and a second null in
			// the same write emits only 0.
			if(requestAisTopUpResult == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				// Data goes first and shares the set, so a Data instance already written elsewhere
				// in this graph becomes just its id.
				com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable.write(requestAisTopUpResult.data, parcel, i, set);
				// Inherited DefaultResponse fields are reached through
				// DefaultResponse$$PackageHelper accessors rather than directly. The fourteen
				// strings and two booleans that follow must stay in the order read uses.
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(requestAisTopUpResult));
				// Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
				parcel.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(requestAisTopUpResult) ? 1 : 0);
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(requestAisTopUpResult));
				parcel.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(requestAisTopUpResult) ? 1 : 0);
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(requestAisTopUpResult));
				parcel.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(requestAisTopUpResult));
			}
		}
	}

	@Override
	public int describeContents() {
		// Returning 0 tells Android the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult getParcel() {
		return this.requestAisTopUpResult;
	}

	/**
	 * Android locates a Parcelable's factory through this public static CREATOR field.
	 */
	public static final Creator$$240 CREATOR = new Creator$$240();

	/**
	 * Mirrors write: reads the id and returns the already-built object if the map holds it;
	 * otherwise it reads the flag and the fields. The map is shared with nested reads, so a
	 * repeated id yields the same instance.
	 */
	public static com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> map) {
		com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult requestAisTopUpResult;
		int i = parcel.readInt();
		if(map.containsKey(i)) {
			requestAisTopUpResult = (com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult)map.get(i);
			// A null under a nonzero id means the placeholder is still there, so the object is
			// being built higher up the call stack. Id 0 is the encoded null, so a null there is
			// valid. Example: two null references are written as 0, -1, then 0; the second read
			// finds key 0 mapped to null and returns null without throwing.
			if(requestAisTopUpResult == null && i != 0) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
		} else {
			// Only -1 means null; any other flag value leads to reading the fields.
			if(parcel.readInt() == -1) {
				requestAisTopUpResult = null;
				map.put(i, null);
			} else {
				// Placeholder entry marks the instance as under construction
				map.put(i, null);
				requestAisTopUpResult = new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult();
				// Registered before its fields are read, so nested reads that meet this id get the
				// instance rather than the placeholder.
				map.put(i, requestAisTopUpResult);
				// Must come first, matching write, since Data precedes the inherited fields in the
				// stream.
				com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult.Data data = com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$Data$$Parcelable.read(parcel, map);
				requestAisTopUpResult.data = data;
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(requestAisTopUpResult, parcel.readString());
				// Matches the 1/0 encoding used by write.
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(requestAisTopUpResult, parcel.readInt() == 1);
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(requestAisTopUpResult, parcel.readInt() == 1);
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(requestAisTopUpResult, parcel.readString());
				com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(requestAisTopUpResult, parcel.readString());
			}
		}
		return requestAisTopUpResult;
	}

	public static final class Creator$$240 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$$Parcelable> {
		@Override
		public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// Each parcel read starts with an empty map, so ids from different parcels are
			// resolved independently.
			return new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$$Parcelable(read(parcel, new java.util.HashMap<java.lang.Integer,java.lang.Object>()));
		}

		@Override
		public com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$$Parcelable[] newArray(int i) {
			// Android uses this to size arrays of the wrapper; elements start out null.
			return new com.zaltefen.mimo.eservice.network.topup.base.postpaid.model.RequestAisTopUpResult$$Parcelable[i];
		}
	}

}
