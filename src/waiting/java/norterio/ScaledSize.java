/*
 * Immutable Parcelable value made of a float ratio, a width and height, an enabled flag and an ox5
 * extra. The Builder copies every field from an existing instance, lets the ratio and flag change,
 * and build() returns a new instance. writeToParcel writes the five values under ids 2 to 6,
 * between a ug5.a call and a closing ug5.b call.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

/**
 * Parcelable value holding a ratio, a width and height, an enabled flag and an extra value.
 */
public final class ScaledSize extends o3 {

	final public static Parcelable.Creator<ScaledSize> CREATOR = new xo7();

	/**
	 * Builder that starts from the values of an existing instance.
	 */
	public static final class Builder {
		public float ratio;
		public int width;
		public int height;
		public boolean enabled;
		public ox5 extra;

		public Builder(ScaledSize copyFrom) {
			ratio = copyFrom.getRatio();
			// Width and height come back boxed in a Pair and are unboxed into the int fields here.
			Pair<Integer, Integer> pair = copyFrom.toPair();
			width = pair.first;
			height = pair.second;
			enabled = copyFrom.isEnabled();
			extra = copyFrom.getExtra();
		}
		
		public final Builder setEnabled(boolean enabled) { this.enabled = enabled; return this;}
		
		public final Builder setRatio(float ratio) { this.ratio = ratio; return this;}

		/**
		 * @return created scaled size
		 */
		public ScaledSize build() {
			return new ScaledSize(ratio, width, height, enabled, extra);
		}
		
	}
	
	public final float ratio;
	public final int width;
	public final int height;
	public final boolean enabled;
	public final ox5 extra;
	
	public ScaledSize(float ratio, int width, int height, boolean enabled, ox5 extra) {
		this.ratio = ratio;
		this.width = width;
		this.height = height;
		this.enabled = enabled;
		this.extra = extra;
	}
		
	/** Pair containing width (first) and height(second). */
	public final Pair<Integer, Integer> toPair() {
		return new Pair<>(width, height);
	}

	public ox5 getExtra() {
		return extra;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public final float getRatio() {
		return ratio;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The value ug5.a returns is handed to ug5.b at the end, so the two calls surround all
		// five field writes.
		int jdValue = ug5.a(dest);
		ug5.k(dest, 2, ratio);
		ug5.o(dest, 3, width);
		ug5.o(dest, 4, height);
		ug5.c(dest, 5, isEnabled());
		// The flags the caller passed in go through unchanged for the nested ox5 value.
		ug5.u(dest, 6, getExtra(), flags, false);
		ug5.b(dest, jdValue);
	}
}
