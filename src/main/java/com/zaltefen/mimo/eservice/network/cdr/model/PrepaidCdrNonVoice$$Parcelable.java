/*
 * Carries a PrepaidCdrNonVoice through a Parcel for Android. For an instance not yet seen, the
 * static write emits an identity int and a null marker, then the nested Group through
 * PrepaidCdrNonVoice$Group$$Parcelable.write, then sixteen inherited DefaultResponse values. read
 * consumes them in the same order and rebuilds the object. writeToParcel and
 * CREATOR.createFromParcel each open a new identity set or map and pass it down into the Group and
 * detail wrappers, so an instance shared anywhere in the tree is written and rebuilt only once.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PrepaidCdrNonVoice$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice>
{

  /**
   * The wrapped response; getParcel hands back this same reference.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice prepaidCdrNonVoice$$0;

  public PrepaidCdrNonVoice$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice prepaidCdrNonVoice$$2)
  {
    prepaidCdrNonVoice$$0 = prepaidCdrNonVoice$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // A new set per top-level write means identities are tracked only within this one call tree.
    write(prepaidCdrNonVoice$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice prepaidCdrNonVoice, android.os.Parcel parcel$$1, int flags, java.util.Set<Integer> identitySet$$0)
  {
    // Each instance is written once; later references carry only its identity.
    int identity$$0 = System.identityHashCode(prepaidCdrNonVoice);
    // The identity is written even for an instance already in the set. In that case nothing else
    // follows, and read finds the identity in its map.
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (prepaidCdrNonVoice == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The Group is written before the inherited fields, using the same set, so read must take
        // it first too. If data is null, the Group writer emits identity 0, followed by -1 only
        // the first time a null appears in this tree.
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice$Group$$Parcelable.write(prepaidCdrNonVoice.data, parcel$$1, flags, identitySet$$0);
        // Inherited DefaultResponse fields are reached through the package helper.
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidCdrNonVoice));
        // Booleans travel as ints, 1 for true and 0 for false; read turns any value other than 1
        // into false.
        parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidCdrNonVoice) ? 1 : 0);
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidCdrNonVoice));
        parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidCdrNonVoice) ? 1 : 0);
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidCdrNonVoice));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidCdrNonVoice));
      }
    }
  }

  public int describeContents()
  {
    // Returns 0, declaring no special contents such as file descriptors in the parcelled data.
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice getParcel()
  {
    return prepaidCdrNonVoice$$0;
  }

  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0)
  {
    int identity$$1 = parcel$$3.readInt();
    // An identity already in the map means the writer skipped the body, so the instance built
    // earlier is returned and nothing more is read.
    if (identityMap$$0.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice prepaidCdrNonVoice$$3 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice)identityMap$$0.get(identity$$1);
      if (prepaidCdrNonVoice$$3 == null && identity$$1 != 0) {
        // Reaching a nonzero identity that maps to null stops the read with a
        // ParcelerRuntimeException; a null under identity 0 is simply a null seen before.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return prepaidCdrNonVoice$$3;
      }
    } else {
      // -1 marks a null written for the first time. Recording it keeps later references to this
      // identity from being read as new bodies.
      if (parcel$$3.readInt() == -1) {
        identityMap$$0.put(identity$$1, null);
        return null;
      } else {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice prepaidCdrNonVoice$$4 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice();
        // The empty shell is mapped before the Group is read, so any nested reference back to this
        // response resolves to it.
        identityMap$$0.put(identity$$1, prepaidCdrNonVoice$$4);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group data$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice$Group$$Parcelable.read(parcel$$3, identityMap$$0);
        prepaidCdrNonVoice$$4.data = data$$2;
        // These setter calls run in the writer's exact order. Each readString or readInt consumes
        // the next slot, so moving one line shifts every later value.
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidCdrNonVoice$$4, parcel$$3.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidCdrNonVoice$$4, parcel$$3.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidCdrNonVoice$$4, parcel$$3.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidCdrNonVoice$$4, parcel$$3.readString());
        return prepaidCdrNonVoice$$4;
      }
    }
  }

  /**
   * Android's Parcelable contract requires this static CREATOR to rebuild
   * PrepaidCdrNonVoice$$Parcelable.
   */
  public final static Creator$$53 CREATOR = new Creator$$53();

  public final static class Creator$$53
      implements Parcelable.Creator<PrepaidCdrNonVoice$$Parcelable>
  {

    public PrepaidCdrNonVoice$$Parcelable createFromParcel(android.os.Parcel parcel$$5)
    {
      // Each unparcel starts a fresh identity map, matching the fresh set that writeToParcel uses.
      return new PrepaidCdrNonVoice$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
    }

    public PrepaidCdrNonVoice$$Parcelable[] newArray(int size)
    {
      return new PrepaidCdrNonVoice$$Parcelable[size];
    }

  }

}
