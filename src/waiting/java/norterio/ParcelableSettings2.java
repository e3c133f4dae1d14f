/*
 * Holds six settings values and writes them to a Parcel as numbered fields, between the start
 * marker from ParcelWriter.a and its closing by ParcelWriter.b. Reading back is handled by the zj8
 * instance held in CREATOR.
 */
package norterio;

import android.os.Parcel;
import android.os.Parcelable;

final public class ParcelableSettings2 extends o3
{
  public static final Parcelable.Creator<ParcelableSettings2> CREATOR= new zj8();

  public int maxItems;

  public int retryCount;

  public int versionCode;

  public float scale;

  public boolean enabled;

  public boolean verbose;

  public ParcelableSettings2()
  {
  }

  public ParcelableSettings2(int versionCode, int maxItems, int retryCount, boolean enabled, boolean verbose, float scale)
  {
    this.versionCode= versionCode;
    this.maxItems= maxItems;
    this.retryCount= retryCount;
    this.enabled= enabled;
    this.verbose= verbose;
    this.scale= scale;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int start= ParcelWriter.a(parcel);
    // The field numbers 2 to 7 are part of the written form, so renumbering a field changes what
    // any reader of the parcel finds under that number.
    ParcelWriter.o(parcel, 2, versionCode);
    ParcelWriter.o(parcel, 3, maxItems);
    ParcelWriter.o(parcel, 4, retryCount);
    ParcelWriter.c(parcel, 5, enabled);
    ParcelWriter.c(parcel, 6, verbose);
    ParcelWriter.k(parcel, 7, scale);
    ParcelWriter.b(parcel, start);
  }
}
