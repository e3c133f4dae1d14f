/*
 * Flattens a PostpaidCdrData response into an Android Parcel and rebuilds it, through the
 * Parcelable contract and org.parceler's ParcelWrapper. writeToParcel starts a fresh identity set
 * and calls the static write. write emits an identity int and a null marker, then the nested Data
 * tree, then the three inherited response strings. CREATOR calls the static read with a fresh map,
 * and read consumes the same ints and strings in the same order. The other wrappers in this
 * package call each other's write and read directly and pass the shared set or map along, so a
 * repeated object is emitted only once.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostpaidCdrData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData>
{

  /**
   * Holds the wrapped instance. writeToParcel serializes it and getParcel hands it back, so a
   * wrapper built by CREATOR returns the object that was just read from the parcel.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData postpaidCdrData;

  public PostpaidCdrData$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData postpaidCdrData)
  {
    this.postpaidCdrData = postpaidCdrData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(postpaidCdrData, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData postpaidCdrData
      , Parcel parcel, int i, Set<Integer> set) {
    // System.identityHashCode returns 0 for null, so every null object shares identity 0. The
    // reader relies on this to accept a null already recorded under key 0.
    int identity = System.identityHashCode(postpaidCdrData);

    parcel.writeInt(identity);

    // If the identity is already in the set, this object was written earlier in the same pass.
    // Only its identity goes out, and the reader resolves it from its map, so the object's fields
    // are written just once.
    if (!set.contains(identity)) {
      set.add(identity);
      if (postpaidCdrData == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable.write(postpaidCdrData.data, parcel, i, set);
        // These three strings must keep this order, because read sets developerMessage, resultCode
        // and resultDescription from three consecutive readString calls.
        parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(postpaidCdrData));
        parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(postpaidCdrData));
        parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(postpaidCdrData));
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData getParcel() {
    return postpaidCdrData;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$$Parcelable[] newArray(int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData read(
      Parcel parcel, Map<Integer, Object> set) {
    int i$$0 = parcel.readInt();
    // A known identity is a back-reference to an object already read in this pass. A null entry
    // under a nonzero key is a placeholder for an object still being built, so the method throws
    // instead of returning null. Key 0 is the null object and simply returns null.
    if (set.containsKey(i$$0)) {
      if (set.get(i$$0) == null && i$$0 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData) set.get(i$$0);
    } else if (parcel.readInt() == -1) {
      set.put(i$$0, null);
      return null;
    } else {
      // The null placeholder marks this identity as in progress. It is replaced by the real
      // instance before any nested read runs, so a nested reference back to this object resolves
      // to the instance itself.
      set.put(i$$0, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData postpaidCdrData = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData();

      set.put(i$$0, postpaidCdrData);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data data = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable.read(parcel, set);
      postpaidCdrData.data = data;
      DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(postpaidCdrData, parcel.readString());
      DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(postpaidCdrData, parcel.readString());
      DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(postpaidCdrData, parcel.readString());
      return postpaidCdrData;
    }
  }
}
