/*
 * Lets a PrepaidBosCdrTopUp cross an Android Parcel by writing its nested Detail and then its
 * inherited DefaultResponse fields in a fixed order, and reading them back in exactly that order.
 * Each object is written as an identity int first, and its body follows only the first time that
 * identity appears in the shared seen set. On the way in, a map from identity to rebuilt object
 * turns a repeated identity back into the same instance. writeToParcel and CREATOR each start a
 * fresh set or map. The Detail and Data wrappers get that same set or map, so identities are
 * tracked across the whole object tree.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidBosCdrTopUp$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp> {

  /**
   * Android looks up this static Creator by name to rebuild the wrapper from a Parcel.
   */
  public static final Creator$$28 CREATOR = new Creator$$28();
  /**
   * The wrapped response may be null; write encodes a null as the -1 marker rather than failing.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp prepaidBosCdrTopUp$$0;

  public PrepaidBosCdrTopUp$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp prepaidBosCdrTopUp$$2) {
    prepaidBosCdrTopUp$$0 = prepaidBosCdrTopUp$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new set per top-level write means objects from an earlier parcel never suppress output in
    // this one.
    write(prepaidBosCdrTopUp$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * Layout is the identity int, then either nothing (already seen), -1 (null), or 1 followed by
   * the data tree and the fourteen strings and two booleans in this order.
   */
  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp prepaidBosCdrTopUp$$1, Parcel parcel$$1, int flags$$0, Set<Integer> seen$$0) {
    int identity$$0 = System.identityHashCode(prepaidBosCdrTopUp$$1);
    parcel$$1.writeInt(identity$$0);
    // When this identity was already written in the same pass, only the identity is emitted, and
    // read returns the instance it mapped earlier.
    if (!seen$$0.contains(identity$$0)) {
      seen$$0.add(identity$$0);
      if (prepaidBosCdrTopUp$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The Detail goes first and shares the seen set, so read must also call the Detail reader
        // before it takes any inherited string.
        PrepaidBosCdrTopUp$Detail$$Parcelable.write(prepaidBosCdrTopUp$$1.data, parcel$$1, flags$$0, seen$$0);
        // The inherited fields are fetched through the helper's getters; their order here must
        // match the setter calls in read one for one, or every later value shifts.
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidBosCdrTopUp$$1));
        // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
        parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidBosCdrTopUp$$1) ? 1 : 0);
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidBosCdrTopUp$$1));
        parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidBosCdrTopUp$$1) ? 1 : 0);
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidBosCdrTopUp$$1));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidBosCdrTopUp$$1));
      }
    }
  }

  @Override
  public int describeContents() {
    // Zero says the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp getParcel() {
    return prepaidBosCdrTopUp$$0;
  }

  /**
   * Reads the identity int, then either resolves it from the map or reads the -1/1 marker and the
   * body that write produced.
   */
  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known identity returns the instance already built. identityHashCode(null) is 0, so a
    // mapped null under identity 0 is a real null. A mapped null under any other identity is a
    // placeholder for an object still being built, and it raises the exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp object$$1 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp)identityMap$$1.get(identity$$1);
      if (object$$1 == null && identity$$1 != 0) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return object$$1;
    }
    int parcelerId = parcel$$3.readInt();
    // -1 is the marker write uses for a null object; the null is recorded so later references to
    // this identity resolve to null.
    if (parcelerId == -1) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp object$$3 = null;
      identityMap$$1.put(identity$$1, object$$3);
      return object$$3;
    } else {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp object$$2 = null;
      // The null placeholder is stored first, and the real instance replaces it on the next put.
      // Nested reads from here on that meet this identity therefore get the object, not the loop
      // error.
      identityMap$$1.put(identity$$1, object$$2);
      object$$2 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTopUp();
      identityMap$$1.put(identity$$1, object$$2);
      // The Detail reader receives the same map, so identities shared between the two levels
      // resolve to one instance.
      PrepaidBosCdrTopUp.Detail data$$0 = PrepaidBosCdrTopUp$Detail$$Parcelable.read(parcel$$3, identityMap$$1);
      object$$2.data = data$$0;
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(object$$2, parcel$$3.readString());
      // Only an int of 1 becomes true, so 0 and any other value read as false.
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(object$$2, parcel$$3.readInt() == 1);
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(object$$2, parcel$$3.readInt() == 1);
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(object$$2, parcel$$3.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(object$$2, parcel$$3.readString());
      return object$$2;
    }
  }

  public static final class Creator$$28 implements Parcelable.Creator<PrepaidBosCdrTopUp$$Parcelable> {
    @Override
    public PrepaidBosCdrTopUp$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each unparcel starts with an empty identity map, so nothing is shared between separate
      // parcels.
      return new PrepaidBosCdrTopUp$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTopUp$$Parcelable[] newArray(int size) {
      // Android uses this to size typed arrays of the wrapper; the slots start null.
      return new PrepaidBosCdrTopUp$$Parcelable[size];
    }
  }

}
