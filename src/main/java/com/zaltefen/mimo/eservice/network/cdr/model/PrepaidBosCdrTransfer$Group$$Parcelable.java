/*
 * Writes a Group, whose only content is the transferList Type, to a Parcel and reads it back. Both
 * directions hand the nested Type to its own helper and share the identity set or map with it. The
 * top-level response helper calls this for its data field.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidBosCdrTransfer$Group$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrTransfer.Group> {

  private PrepaidBosCdrTransfer.Group group$$2;

  public PrepaidBosCdrTransfer$Group$$Parcelable(PrepaidBosCdrTransfer.Group group$$5) {
    group$$2 = group$$5;
  }

  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    write(group$$2, parcel$$5, flags, new HashSet<Integer>());
  }

  /**
   * Layout: an identity int, then -1 for null, or 1 followed by the Type record. A repeated
   * identity emits only the identity int.
   */
  public static void write(PrepaidBosCdrTransfer.Group group$$4, Parcel parcel$$6, int flags, Set<Integer> identitySet) {
    int identity$$2 = System.identityHashCode(group$$4);
    parcel$$6.writeInt(identity$$2);
    if (!identitySet.contains(identity$$2)) {
      identitySet.add(identity$$2);
      if (group$$4 == null) {
        parcel$$6.writeInt(-1);
      } else {
        parcel$$6.writeInt(1);
        // The nested Type record uses the same identitySet, so an instance already written
        // anywhere in this pass is emitted as an identity only.
        PrepaidBosCdrTransfer$Type$$Parcelable.write(group$$4.transferList, parcel$$6, flags, identitySet);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PrepaidBosCdrTransfer.Group getParcel() {
    return group$$2;
  }

  /**
   * Returns the earlier instance for a known identity, null for a -1 marker, or a new Group whose
   * transferList is read next.
   */
  public static PrepaidBosCdrTransfer.Group read(Parcel parcel$$7, Map<Integer, Object> identityMap$$3) {
    int identity$$3 = parcel$$7.readInt();
    if (identityMap$$3.containsKey(identity$$3)) {
      PrepaidBosCdrTransfer.Group group$$3 = (PrepaidBosCdrTransfer.Group)identityMap$$3.get(identity$$3);
      if (group$$3 == null && identity$$3 != (int)0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return group$$3;
    } else if (parcel$$7.readInt() == -1) {
      identityMap$$3.put(identity$$3, null);
      return null;
    } else {
      // The key is first reserved with null, then bound to the new Group before the nested read.
      // Because of that, a Type record that refers back to this Group resolves to it.
      identityMap$$3.put(identity$$3, null);
      PrepaidBosCdrTransfer.Group group$$5 = new PrepaidBosCdrTransfer.Group();
      identityMap$$3.put(identity$$3, group$$5);
      PrepaidBosCdrTransfer.Type type$$7 = PrepaidBosCdrTransfer$Type$$Parcelable.read(parcel$$7, identityMap$$3);
      // The field is assigned directly. This works because transferList is package-private and
      // both classes are in the same package.
      group$$5.transferList = type$$7;
      return group$$5;
    }
  }

  public static final Creator$$32 CREATOR = new Creator$$32();
  public static final class Creator$$32 implements Parcelable.Creator<PrepaidBosCdrTransfer$Group$$Parcelable> {


    @Override
    public PrepaidBosCdrTransfer$Group$$Parcelable createFromParcel(Parcel parcel$$9) {
      return new PrepaidBosCdrTransfer$Group$$Parcelable(read(parcel$$9, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTransfer$Group$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTransfer$Group$$Parcelable[size];
    }
  }

}
