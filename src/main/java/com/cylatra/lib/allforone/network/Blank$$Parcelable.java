/*
 * Serializes Blank through Android's Parcel using Parceler's identity tracking. Blank has no
 * fields, so write stores only an int identity. That is the existing key when the same instance
 * was already written within one IdentityCollection, and otherwise a newly put key. read reverses
 * this: it returns the cached instance for a known key, or reserves a slot and creates a new
 * Blank.
 */
package com.cylatra.lib.allforone.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Blank$$Parcelable implements Parcelable, ParcelWrapper<Blank> {

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
	 */
	public static final Blank$$Parcelable.Creator$$1 CREATOR = new Blank$$Parcelable.Creator$$1();

	private Blank blank$$0;

	public Blank$$Parcelable(Blank blank$$2) {
		blank$$0 = blank$$2;
	}

	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(blank$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Blank blank$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(blank$$1);

		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);

		} else {
			parcel$$1.writeInt(identityMap$$0.put(blank$$1));
		}
	}

	public int describeContents() {
		return 0;
	}

	public Blank getParcel() {
		return blank$$0;
	}

	public static Blank read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$2.readInt();

		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved key means that instance is still being built, so returning it would hand
			// back an incomplete object.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Blank) identityMap$$1.get(identity$$1);

		}
		// The slot is reserved before construction, so a nested read of the same key hits the
		// reserved check above.
		int reservation$$0 = identityMap$$1.reserve();

		Blank blank$$3 = new Blank();

		identityMap$$1.put(reservation$$0, blank$$3);

		return blank$$3;
	}

	public static final class Creator$$1 implements Parcelable.Creator<Blank$$Parcelable> {

		@Override
		@SuppressWarnings("unchecked")
		public Blank$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new Blank$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public Blank$$Parcelable[] newArray(int size) {
			return new Blank$$Parcelable[size];
		}

	}

}
