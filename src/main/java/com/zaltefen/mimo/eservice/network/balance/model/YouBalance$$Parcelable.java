/*
 * Converts a YouBalance to and from an Android Parcel, including its list of Balance entries and
 * the fields it inherits. Each object is written as its identity hash code, then either a -1
 * marker for null or a 1 marker followed by its fields. An object already written in the same pass
 * is written as its hash alone. read mirrors write field by field and keeps a map from hash to
 * rebuilt object, so repeated references come back as one instance. A Parcel carries no field
 * names, so the order in write and read must match exactly.
 */
package com.zaltefen.mimo.eservice.network.balance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class YouBalance$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.balance.model.YouBalance> {

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
   */
  public static final Creator$$0 CREATOR = new Creator$$0();

  private com.zaltefen.mimo.eservice.network.balance.model.YouBalance youBalance$$0;

  public YouBalance$$Parcelable(com.zaltefen.mimo.eservice.network.balance.model.YouBalance youBalance$$2) {
    this.youBalance$$0 = youBalance$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity set, so shared objects are only detected within
    // one writeToParcel call.
    write(youBalance$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * identitySet$$0 is passed on to the nested Balance writes, so any object reached twice in one
   * pass is stored once and afterwards referenced by its hash alone.
   */
  public static void write(com.zaltefen.mimo.eservice.network.balance.model.YouBalance youBalance$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(youBalance$$1);
    parcel$$1.writeInt(identity$$0);
    // When the hash is already in the set, nothing follows it in the parcel. read then finds the
    // hash in its map and returns the earlier instance.
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (youBalance$$1 == null) {
        // A null object still gets a hash, because System.identityHashCode(null) is 0, followed by
        // the -1 marker.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(youBalance$$1.messageTh);
        parcel$$1.writeString(youBalance$$1.messageEn);
        // A null list is written as -1 so that read can tell it apart from an empty list, which is
        // written as size 0 with no elements.
        if (youBalance$$1.balanceList == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(youBalance$$1.balanceList.size());
          for (com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$0 : youBalance$$1.balanceList) {
            YouBalance$Balance$$Parcelable.write(balance$$0, parcel$$1, flags$$0, identitySet$$0);
          }
        }
        // Inherited DefaultResponse fields are accessed through the DefaultResponse$$PackageHelper
        // getters. This order must match the setter calls in read exactly.
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(youBalance$$1));
        // Booleans are stored as ints, 1 for true and 0 for false; read treats only 1 as true.
        parcel$$1.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(youBalance$$1)?1:0);
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(youBalance$$1));
        parcel$$1.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(youBalance$$1)?1:0);
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(youBalance$$1));
        parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(youBalance$$1));
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.balance.model.YouBalance getParcel() {
    // Returns the wrapped object. It is null if the wrapper was built around null or rebuilt from
    // a written null.
    return youBalance$$0;
  }

  public static final class Creator$$0 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.balance.model.YouBalance$$Parcelable> {
    @Override
    public com.zaltefen.mimo.eservice.network.balance.model.YouBalance$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel starts with an empty identity map, matching the fresh set used by
      // writeToParcel.
      return new com.zaltefen.mimo.eservice.network.balance.model.YouBalance$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }
    @Override
    public com.zaltefen.mimo.eservice.network.balance.model.YouBalance$$Parcelable[] newArray(int size) {
      return new com.zaltefen.mimo.eservice.network.balance.model.YouBalance$$Parcelable[size];
    }
  }

  /**
   * Returns one of three things: null for a written null, the earlier instance for a repeated
   * hash, or a new YouBalance filled in write's order. Nested Balance reads share identityMap$$0.
   */
  public static com.zaltefen.mimo.eservice.network.balance.model.YouBalance read(Parcel parcel$$3, Map<Integer, Object> identityMap$$0) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.balance.model.YouBalance youBalance$$4 = (com.zaltefen.mimo.eservice.network.balance.model.YouBalance)identityMap$$0.get(identity$$1);
      // A hash mapped to null means the object was reached again while still being built, so an
      // exception is thrown. Hash 0 is exempt because it is the hash written for a null object,
      // which legitimately maps to null.
      if (youBalance$$4 == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return youBalance$$4;
    } else {
      // The int after a new hash is the marker; only -1 means null, and any other value is read as
      // an object.
      if (parcel$$3.readInt() == -1) {
        identityMap$$0.put(identity$$1, null);
        return null;
      }
      // The hash is entered as null before construction, so a reference back to it during
      // construction hits the loop check above.
      identityMap$$0.put(identity$$1, null);
      int count$$7;
      ArrayList<com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance> collection$$5;

      com.zaltefen.mimo.eservice.network.balance.model.YouBalance youBalance$$3 = new com.zaltefen.mimo.eservice.network.balance.model.YouBalance();
      // The new object is registered before its fields are read, so a nested entry that refers
      // back to it gets this same instance.
      identityMap$$0.put(identity$$1, youBalance$$3);
      youBalance$$3.messageTh = parcel$$3.readString();
      youBalance$$3.messageEn = parcel$$3.readString();
      count$$7 = parcel$$3.readInt();
      // A negative count restores a null list, and a count of 0 gives an empty list.
      if (count$$7 < 0) {
        collection$$5 = null;
      } else {
        collection$$5 = new ArrayList<com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance>(count$$7);
        for (int i$$6 = 0;
        i$$6 < count$$7; i$$6++) {
          // Each element is read from the position where write placed it: either a hash and marker
          // followed by its fields, or a bare repeated hash.
          com.zaltefen.mimo.eservice.network.balance.model.YouBalance.Balance balance$$1 = com.zaltefen.mimo.eservice.network.balance.model.YouBalance$Balance$$Parcelable.read(parcel$$3, identityMap$$0);
          collection$$5.add(balance$$1);
        }
      }
      youBalance$$3.balanceList = collection$$5;
      // Inherited fields are restored through the DefaultResponse$$PackageHelper setters in the
      // same order write stored them.
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(youBalance$$3,parcel$$3.readInt()==1);
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(youBalance$$3,parcel$$3.readInt()==1);
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(youBalance$$3,parcel$$3.readString());
      com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(youBalance$$3,parcel$$3.readString());
      return youBalance$$3;
    }
  }
}
