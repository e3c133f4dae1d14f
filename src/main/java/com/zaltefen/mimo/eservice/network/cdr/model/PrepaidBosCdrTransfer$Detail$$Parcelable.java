/*
 * Writes a Detail, which holds only a list of Data rows, to a Parcel and reads it back. The list
 * is stored as a count followed by one Data record for each element, with the element records
 * produced by the Data helper. The caller's identity set or map is passed into each element.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidBosCdrTransfer$Detail$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrTransfer.Detail> {

  private PrepaidBosCdrTransfer.Detail detail$$4;

  public PrepaidBosCdrTransfer$Detail$$Parcelable(PrepaidBosCdrTransfer.Detail detail$$7) {
    detail$$4 = detail$$7;
  }

  @Override
  public void writeToParcel(Parcel parcel$$11, int flags) {
    write(detail$$4, parcel$$11, flags, new HashSet<Integer>());
  }

  /**
   * Layout: an identity int, then -1 for a null Detail, or 1 followed by the list size, or -1 for
   * a null list, and then the element records.
   */
  public static void write(PrepaidBosCdrTransfer.Detail detail$$6, Parcel parcel$$12, int flags, Set<Integer> identitySet) {
    int identity$$4 = System.identityHashCode(detail$$6);
    parcel$$12.writeInt(identity$$4);
    if (!identitySet.contains(identity$$4)) {
      identitySet.add(identity$$4);
      if (detail$$6 == null) {
        parcel$$12.writeInt(-1);
      } else {
        parcel$$12.writeInt(1);
        // A null list is written as -1 and an empty list as 0, so read can tell the two apart.
        if (detail$$6.dataList == null) {
          parcel$$12.writeInt(-1);
        } else {
          parcel$$12.writeInt(detail$$6.dataList.size());
          // Every element shares identitySet. If one Data instance appears twice in the list, the
          // second entry is written as its identity alone, and read puts the same object in both
          // slots.
          for (PrepaidBosCdrTransfer.Data data$$6 : detail$$6.dataList) {
            PrepaidBosCdrTransfer$Data$$Parcelable.write(data$$6, parcel$$12, flags, identitySet);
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
  public PrepaidBosCdrTransfer.Detail getParcel() {
    return detail$$4;
  }

  /**
   * Rebuilds the Detail. The list is recreated from the stored count, and each element is resolved
   * through the shared identity map.
   */
  public static PrepaidBosCdrTransfer.Detail read(Parcel parcel$$13, Map<Integer, Object> identityMap$$5) {
    int identity$$5 = parcel$$13.readInt();
    if (identityMap$$5.containsKey(identity$$5)) {
      PrepaidBosCdrTransfer.Detail detail$$5 = (PrepaidBosCdrTransfer.Detail)identityMap$$5.get(identity$$5);
      if (detail$$5 == null && identity$$5 != (int)0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return detail$$5;
    } else if (parcel$$13.readInt() == -1) {
      identityMap$$5.put(identity$$5, null);
      return null;
    } else {
      identityMap$$5.put(identity$$5, null);
      PrepaidBosCdrTransfer.Detail detail$$6 = new PrepaidBosCdrTransfer.Detail();
      identityMap$$5.put(identity$$5, detail$$6);
      int size$$3 = parcel$$13.readInt();
      // A count of -1 gives a null list, and the loop below never runs because 0 < -1 is false. A
      // count of 3 gives an ArrayList that is then filled by three element reads.
      List<PrepaidBosCdrTransfer.Data> arraylist$$3 = size$$3 < 0 ? null : new ArrayList<PrepaidBosCdrTransfer.Data>(size$$3);
      for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
        PrepaidBosCdrTransfer.Data data$$8 = PrepaidBosCdrTransfer$Data$$Parcelable.read(parcel$$13, identityMap$$5);
        // An element can be null if its record carried the -1 marker.
        arraylist$$3.add(data$$8);
      }
      detail$$6.dataList = arraylist$$3;
      return detail$$6;
    }
  }

  public static final Creator$$34 CREATOR = new Creator$$34();
  public static final class Creator$$34 implements Parcelable.Creator<PrepaidBosCdrTransfer$Detail$$Parcelable> {


    @Override
    public PrepaidBosCdrTransfer$Detail$$Parcelable createFromParcel(Parcel parcel$$15) {
      return new PrepaidBosCdrTransfer$Detail$$Parcelable(read(parcel$$15, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTransfer$Detail$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTransfer$Detail$$Parcelable[size];
    }
  }

}
