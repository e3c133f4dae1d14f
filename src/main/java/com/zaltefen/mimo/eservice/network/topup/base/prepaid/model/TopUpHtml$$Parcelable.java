/*
 * Converts a TopUpHtml response to and from an Android Parcel, including its nested Data and the
 * fields it inherits from DefaultResponse. writeToParcel starts a fresh seen set and calls the
 * static write. That method passes the same set to TopUpHtml$Data$$Parcelable.write for the Data
 * part. CREATOR works the other way through the static read, whose identity map is also shared
 * with the Data reader. Each object is prefixed by its identity hash, so an instance met twice is
 * written once and restored later as the same reference. read must consume values in exactly the
 * order write produced them.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpHtml$$Parcelable implements Parcelable, ParcelWrapper<TopUpHtml> {

	/**
	 * Android looks up this field by the name CREATOR to rebuild the wrapper when unparcelling.
	 */
	public static final Creator$$261 CREATOR = new Creator$$261();

	/**
	 * The wrapped instance may be null; write then emits index 0 followed by the -1 marker.
	 */
	private TopUpHtml topUpHtml;
	public TopUpHtml$$Parcelable(TopUpHtml p$$0) {
		topUpHtml = p$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		TopUpHtml$$Parcelable.write(topUpHtml, parcel$$0, flags, new HashSet<Integer>());
	}

	/**
	 * Layout per object: the identity index, then one of three things. An already-seen instance
	 * writes nothing more, null writes -1, and any other instance writes 1 followed by its Data
	 * and the sixteen inherited values.
	 */
	public static void write(TopUpHtml topUpHtml$$0, Parcel parcel$$1, int parcelableFlags$$0, Set<Integer> seen$$0) {
		// System.identityHashCode(null) is 0, so a null response is written as index 0 and then
		// -1.
		int index$$0 = System.identityHashCode(topUpHtml$$0);
		parcel$$1.writeInt(index$$0);
		// A repeated instance writes only its index, and the reader resolves it from its identity
		// map instead of reading fields.
		if (seen$$0.contains(index$$0)) {
			return;
		}
		// The index is recorded before any field is written, so a reference back to this object
		// from inside Data stops here rather than recursing forever.
		seen$$0.add(index$$0);
		if (topUpHtml$$0 == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(1);
			TopUpHtml.Data $data$$0 = topUpHtml$$0.data;
			// Passing the same seen set lets identity tracking span both types in one parcel.
			TopUpHtml$Data$$Parcelable.write($data$$0, parcel$$1, parcelableFlags$$0, seen$$0);
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(topUpHtml$$0));
			// Booleans are stored as int 1 or 0, and read turns them back with == 1.
			parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(topUpHtml$$0) ? 1 : 0);
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(topUpHtml$$0));
			parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(topUpHtml$$0) ? 1 : 0);
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(topUpHtml$$0));
			parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(topUpHtml$$0));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TopUpHtml getParcel() {
		return topUpHtml;
	}

	/**
	 * The map goes from each written index to its rebuilt object and is shared with the Data
	 * reader; createFromParcel starts it empty.
	 */
	public static TopUpHtml read(Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
		int index$$1 = parcel$$2.readInt();
		TopUpHtml topUpHtml$$1;
		// An index already in the map means write emitted only the index, so no marker or fields
		// follow it here.
		if (identityMap$$1.containsKey(index$$1)) {
			topUpHtml$$1 = (TopUpHtml)identityMap$$1.get(index$$1);
			if (topUpHtml$$1 == null) {
				// Index 0 mapped to null is a legitimate repeated null; any other index mapped to
				// null is rejected with ParcelerRuntimeException.
				if(index$$1 != 0) {
					throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
				}
			}
		} else {
			if (parcel$$2.readInt() == -1) {
				topUpHtml$$1 = null;
				identityMap$$1.put(index$$1, null);
			} else {
				topUpHtml$$1 = new TopUpHtml();
				// The new instance is registered before its fields are read, so nested
				// back-references to this index get this same object.
				identityMap$$1.put(index$$1, topUpHtml$$1);
				TopUpHtml.Data data$$1 = TopUpHtml$Data$$Parcelable.read(parcel$$2, identityMap$$1);
				topUpHtml$$1.data = data$$1;
				// These calls must match write one for one: swapping two strings would silently
				// put values in the wrong fields rather than fail.
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(topUpHtml$$1, parcel$$2.readInt() == 1);
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(topUpHtml$$1, parcel$$2.readInt() == 1);
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(topUpHtml$$1, parcel$$2.readString());
				DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(topUpHtml$$1, parcel$$2.readString());
			}
		}
		return topUpHtml$$1;
	}

	public static final class Creator$$261 implements Parcelable.Creator<TopUpHtml$$Parcelable> {
		@Override
		public TopUpHtml$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Each top-level unparcel uses a fresh map, so indices from earlier parcels cannot
			// collide with this one.
			return new TopUpHtml$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
		}

		@Override
		public TopUpHtml$$Parcelable[] newArray(int size) {
			return new TopUpHtml$$Parcelable[size];
		}
	}
}
