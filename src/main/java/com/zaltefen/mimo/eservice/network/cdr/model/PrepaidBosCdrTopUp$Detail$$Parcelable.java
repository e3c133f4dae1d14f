/*
 * Parcels the Detail part of a top-up response, which holds the list of Data records. After the
 * usual identity and null markers, the list is written as a count and then each element through
 * the Data wrapper, sharing the seen set. read rebuilds the list by passing its identity map to
 * each element read. A null list and an empty list stay distinct across the parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidBosCdrTopUp$Detail$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail> {

  public static final Creator$$29 CREATOR = new Creator$$29();
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail detail$$0;

  public PrepaidBosCdrTopUp$Detail$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail detail$$2) {
    detail$$0 = detail$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(detail$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Layout is the identity, the -1/1 object marker, then the list count (-1 for a null list)
   * followed by that many Data entries.
   */
  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail detail$$1, Parcel parcel$$1, int flags$$0, Set<Integer> seen$$0) {
    int identity$$0 = System.identityHashCode(detail$$1);
    parcel$$1.writeInt(identity$$0);
    if (!seen$$0.contains(identity$$0)) {
      seen$$0.add(identity$$0);
      if (detail$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // A null list is sent as -1, so it stays separate from an empty list, which is sent as 0.
        if (detail$$1.topUpList == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(detail$$1.topUpList.size());
          // Every element carries its own identity int, so the same Data instance listed twice is
          // written in full once and as an identity only the second time.
          for (PrepaidBosCdrTopUp.Data data$$2 : detail$$1.topUpList) {
            PrepaidBosCdrTopUp$Data$$Parcelable.write(data$$2, parcel$$1, flags$$0, seen$$0);
          }
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail getParcel() {
    return detail$$0;
  }

  /**
   * Reads the identity and object marker, then the list count and one Data entry per count.
   */
  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail object$$1 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail)identityMap$$1.get(identity$$1);
      // As in the other readers, a null placeholder under a nonzero identity means a reference
      // back into a Detail still being built, and it fails here.
      if (object$$1 == null && identity$$1 != 0) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return object$$1;
    }
    int parcelerId = parcel$$3.readInt();
    if (parcelerId == -1) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail object$$3 = null;
      identityMap$$1.put(identity$$1, object$$3);
      return object$$3;
    } else {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail object$$2 = null;
      identityMap$$1.put(identity$$1, object$$2);
      object$$2 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp.Detail();
      identityMap$$1.put(identity$$1, object$$2);
      // The count is read only after the placeholder has been replaced, because element reads can
      // look up this identity in the map.
      int size$$0 = parcel$$3.readInt();
      // A negative count gives a null list, and the loop then runs zero times because 0 < -1 is
      // false. A count of 3 gives a list sized 3 and three element reads.
      ArrayList<PrepaidBosCdrTopUp.Data> list$$0 = size$$0 < 0 ? null : new ArrayList<PrepaidBosCdrTopUp.Data>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        PrepaidBosCdrTopUp.Data data$$1 = PrepaidBosCdrTopUp$Data$$Parcelable.read(parcel$$3, identityMap$$1);
        // Elements are added in parcel order, so list order matches the order write iterated.
        list$$0.add(data$$1);
      }
      object$$2.topUpList = list$$0;
      return object$$2;
    }
  }

  public static final class Creator$$29 implements Parcelable.Creator<PrepaidBosCdrTopUp$Detail$$Parcelable> {
    @Override
    public PrepaidBosCdrTopUp$Detail$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level unparcel of a Detail gets its own empty identity map.
      return new PrepaidBosCdrTopUp$Detail$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTopUp$Detail$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTopUp$Detail$$Parcelable[size];
    }
  }

}
