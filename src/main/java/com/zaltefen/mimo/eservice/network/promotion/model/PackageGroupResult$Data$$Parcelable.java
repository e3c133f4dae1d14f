/*
 * Parcels a PackageGroupResult.Data together with its nested child groups.
 * PackageGroupResult$$Parcelable calls it for each data entry, and it calls
 * PackageGroupResult$ChildGroup$$Parcelable for each child. The same identity set flows down
 * through write and the same identity map through read. A ChildGroup instance shared by two Data
 * entries, or repeated within one, is therefore emitted once and restored as a single object.
 * Field order on the wire is child groups, name, actionCode, title, tabCode, then options, and
 * read must mirror it.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageGroupResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PackageGroupResult.Data> {

  /**
   * Instance wrapped for writeToParcel and getParcel; null is allowed and written as identity 0
   * then -1.
   */
  private PackageGroupResult.Data data$$0;

  public PackageGroupResult$Data$$Parcelable(PackageGroupResult.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(PackageGroupResult.Data data$$1,
      Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(data$$1);
    parcel$$1.writeInt(identity$$0);
    // An identity already seen gets only its int written, so each nested record appears once per
    // pass.
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (data$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        if (data$$1.childGroupList == null) {
          // A null child group list is written as -1; size 0 means an empty list.
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(data$$1.childGroupList.size());
          for (PackageGroupResult.ChildGroup childGroup$$0 : data$$1.childGroupList) {
            // Passing identitySet on lets a ChildGroup listed twice be written in full once and as
            // a bare identity the second time. For example, the list [a, a] writes a's fields
            // after the first identity and only the identity after the second.
            PackageGroupResult$ChildGroup$$Parcelable.write(childGroup$$0, parcel$$1, flags$$0, identitySet$$0);
          }
        }
        parcel$$1.writeString(data$$1.name);
        parcel$$1.writeString(data$$1.actionCode);
        parcel$$1.writeString(data$$1.title);
        parcel$$1.writeString(data$$1.tabCode);
        if (data$$1.effectiveOptionList == null) {
          // Options use the same count-then-strings layout as the child groups, with -1 for null.
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(data$$1.effectiveOptionList.size());
          for (String string$$0 : data$$1.effectiveOptionList) {
            parcel$$1.writeString(string$$0);
          }
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public PackageGroupResult.Data getParcel() {
    return data$$0;
  }

  public static PackageGroupResult.Data read(Parcel parcel$$3,
      Map<Integer, Object> identityMap$$0) {
    PackageGroupResult.Data data$$4;
    int int$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      // A null under a nonzero identity signals an object still being constructed; under 0 it is a
      // repeated null reference and simply returns null.
      if (identityMap$$0.get(int$$0) == null && int$$0 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      data$$4 = (PackageGroupResult.Data) identityMap$$0.get(int$$0);
    } else {
      if (parcel$$3.readInt() == -1) {
        data$$4 = null;
        identityMap$$0.put(int$$0, null);
      } else {
        identityMap$$0.put(int$$0, null);
        PackageGroupResult.Data data$$3 = new PackageGroupResult.Data();
        // Registered before the child groups are read, so any nested lookup of this identity
        // yields this instance.
        identityMap$$0.put(int$$0, data$$3);
        int int$$1 = parcel$$3.readInt();
        ArrayList<PackageGroupResult.ChildGroup> list$$0;
        if (int$$1 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new ArrayList<PackageGroupResult.ChildGroup>(int$$1);
          for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
            PackageGroupResult.ChildGroup childGroup$$2;
            // Shares identityMap, so a ChildGroup repeated in the parcel becomes the same object
            // in both list slots.
            childGroup$$2 = PackageGroupResult$ChildGroup$$Parcelable.read(parcel$$3, identityMap$$0);
            list$$0.add(childGroup$$2);
          }
        }
        data$$3.childGroupList = list$$0;
        // Strings are read in write order: name, actionCode, title, tabCode. Swapping two would
        // silently exchange their values, since all are plain strings.
        data$$3.name = parcel$$3.readString();
        data$$3.actionCode = parcel$$3.readString();
        data$$3.title = parcel$$3.readString();
        data$$3.tabCode = parcel$$3.readString();
        int int$$3 = parcel$$3.readInt();
        ArrayList<String> list$$1;
        if (int$$3 < 0) {
          list$$1 = null;
        } else {
          list$$1 = new ArrayList<String>(int$$3);
          for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
            String string$$1;
            string$$1 = parcel$$3.readString();
            list$$1.add(string$$1);
          }
        }
        data$$3.effectiveOptionList = list$$1;
        data$$4 = data$$3;
      }
    }
    return data$$4;
  }

  public static final Creator$$194 CREATOR = new Creator$$194();

  public static final class Creator$$194 implements Parcelable.Creator<PackageGroupResult$Data$$Parcelable> {
    @Override public PackageGroupResult$Data$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      // A fresh map per createFromParcel keeps identities from different parcels apart.
      return new PackageGroupResult$Data$$Parcelable(
          read(parcel$$5, new HashMap<Integer, Object>()));
    }

    @Override public PackageGroupResult$Data$$Parcelable[] newArray(int size) {
      return new PackageGroupResult$Data$$Parcelable[size];
    }
  }
}
