/*
 * Writes a PackageGroupResult.ChildGroup to a Parcel and reads it back. It works either as a
 * standalone Parcelable or as the nested step that PackageGroupResult$Data$$Parcelable calls for
 * each child group. The record is the object's identity hash, a -1/1 null flag, five strings, then
 * the option list as a count plus strings. read consumes the same sequence, so adding or
 * reordering a field needs matching changes in both methods. The shared identity set and map let a
 * ChildGroup referenced twice be written once and restored as one instance.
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

public class PackageGroupResult$ChildGroup$$Parcelable
    implements Parcelable, ParcelWrapper<PackageGroupResult.ChildGroup> {

  private PackageGroupResult.ChildGroup childGroup$$0;

  public PackageGroupResult$ChildGroup$$Parcelable(PackageGroupResult.ChildGroup childGroup$$2) {
    childGroup$$0 = childGroup$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity set means only repeats within this single write are collapsed.
    write(childGroup$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(PackageGroupResult.ChildGroup childGroup$$1,
      Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
    int identity$$0 = System.identityHashCode(childGroup$$1);
    parcel$$1.writeInt(identity$$0);
    // A repeat within the current pass emits only the identity, so read must already hold it in
    // its map.
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (childGroup$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // String order here is name, description, actionCode, title, tabCode, which differs from
        // the field declarations; read relies on this exact order, and since all are strings a
        // swap would silently exchange values.
        parcel$$1.writeString(childGroup$$1.name);
        parcel$$1.writeString(childGroup$$1.description);
        parcel$$1.writeString(childGroup$$1.actionCode);
        parcel$$1.writeString(childGroup$$1.title);
        parcel$$1.writeString(childGroup$$1.tabCode);
        if (childGroup$$1.effectiveOptionList == null) {
          // -1 stands for a null option list; an empty list writes 0 and comes back empty, not
          // null.
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(childGroup$$1.effectiveOptionList.size());
          for (String string$$0 : childGroup$$1.effectiveOptionList) {
            parcel$$1.writeString(string$$0);
          }
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public PackageGroupResult.ChildGroup getParcel() {
    return childGroup$$0;
  }

  public static PackageGroupResult.ChildGroup read(Parcel parcel$$3,
      Map<Integer, Object> identityMap$$0) {
    PackageGroupResult.ChildGroup childGroup$$4;
    int int$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(int$$0)) {
      // A null reference hashes to identity 0, so a null mapped under 0 is a repeated null and is
      // returned; a null under any other identity is a placeholder for an object still under
      // construction.
      if (identityMap$$0.get(int$$0) == null && int$$0 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      childGroup$$4 = (PackageGroupResult.ChildGroup) identityMap$$0.get(int$$0);
    } else {
      if (parcel$$3.readInt() == -1) {
        childGroup$$4 = null;
        identityMap$$0.put(int$$0, null);
      } else {
        identityMap$$0.put(int$$0, null);
        PackageGroupResult.ChildGroup childGroup$$3 = new PackageGroupResult.ChildGroup();
        // Replacing the placeholder right away means later lookups of this identity, from any
        // reader sharing the map, return this instance.
        identityMap$$0.put(int$$0, childGroup$$3);
        childGroup$$3.name = parcel$$3.readString();
        childGroup$$3.description = parcel$$3.readString();
        childGroup$$3.actionCode = parcel$$3.readString();
        childGroup$$3.title = parcel$$3.readString();
        childGroup$$3.tabCode = parcel$$3.readString();
        int int$$1 = parcel$$3.readInt();
        ArrayList<String> list$$0;
        // A negative count restores null, as with the -1 written for a null list; a count of 3
        // reads exactly three strings next.
        if (int$$1 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new ArrayList<String>(int$$1);
          for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
            String string$$1;
            string$$1 = parcel$$3.readString();
            list$$0.add(string$$1);
          }
        }
        childGroup$$3.effectiveOptionList = list$$0;
        childGroup$$4 = childGroup$$3;
      }
    }
    return childGroup$$4;
  }

  public static final Creator$$195 CREATOR = new Creator$$195();

  public static final class Creator$$195 implements Parcelable.Creator<PackageGroupResult$ChildGroup$$Parcelable> {
    @Override public PackageGroupResult$ChildGroup$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      // A new map per call confines identity lookups to this parcel.
      return new PackageGroupResult$ChildGroup$$Parcelable(
          read(parcel$$5, new HashMap<Integer, Object>()));
    }

    @Override public PackageGroupResult$ChildGroup$$Parcelable[] newArray(int size) {
      return new PackageGroupResult$ChildGroup$$Parcelable[size];
    }
  }
}
