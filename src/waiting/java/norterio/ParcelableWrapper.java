/*
 * Wraps one Parcelable for writing to and reading from a Parcel, with EMPTY standing for no
 * content. writeToParcel stores the wrapped object, or null when there is none. CREATOR accepts
 * only a parcel whose stored Parcelable is null and then returns EMPTY; any other content makes it
 * throw.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

public abstract class ParcelableWrapper implements Parcelable {
	public static final ParcelableWrapper EMPTY;
	public static final Parcelable.Creator<ParcelableWrapper> CREATOR;
	public final Parcelable parcelable;

	static {
		// EMPTY is an anonymous subclass built through the tag constructor, so its parcelable is
		// null.
		EMPTY = new ParcelableWrapper((ConstructorTag) null) {
		};
		CREATOR = new Parcelable.ClassLoaderCreator() {
			@Override
			public ParcelableWrapper createFromParcel(final Parcel parcel) {
				return this.createFromParcel(parcel, null);
			}

			@Override
			public ParcelableWrapper createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
				if (parcel.readParcelable(classLoader) != null) {
					throw new IllegalStateException(NativeStringDecoder.decrypt("H26uO"));
				}
				return ParcelableWrapper.EMPTY;
			}

			@Override
			public ParcelableWrapper[] newArray(final int n) {
				return new ParcelableWrapper[n];
			}
		};
	}

	/**
	 * The tag only selects this constructor, which chains to the no-argument one.
	 */
	public ParcelableWrapper(final ConstructorTag tag) {
		this();
	}

	public ParcelableWrapper() {
		this.parcelable = null;
	}

	public ParcelableWrapper(final Parcelable obj) {
		// Null is rejected, and passing EMPTY stores null instead of the EMPTY instance.
		if (obj == null) {
			throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2amF"));
		}
		Parcelable parcelable;
		if (obj == ParcelableWrapper.EMPTY) {
			parcelable = null;
		} else {
			parcelable = obj;
		}
		this.parcelable = parcelable;
	}

	public ParcelableWrapper(final Parcel parcel, final ClassLoader classLoader) {
		Parcelable parcelable2;
		// A null read from the parcel is replaced by EMPTY, so this constructor stores EMPTY where
		// the Parcelable constructor would store null.
		final Parcelable parcelable = parcelable2 = parcel.readParcelable(classLoader);
		if (parcelable == null) {
			parcelable2 = ParcelableWrapper.EMPTY;
		}
		this.parcelable = parcelable2;
	}

	public final Parcelable getParcelable() {
		return this.parcelable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int n) {
		// A null parcelable is written as a null entry, which CREATOR reads back as EMPTY.
		parcel.writeParcelable(this.parcelable, n);
	}
}
