/*
 * Carries a PrepaidCdrNonVoice.Group through a Parcel. After the identity int and null marker,
 * write sends nine PrepaidCdrDetail fields, each through PrepaidCdrDetail$$Parcelable.write, and
 * read rebuilds them in the same order with PrepaidCdrDetail$$Parcelable.read. The wrapper is used
 * on its own through writeToParcel and CREATOR, or nested when PrepaidCdrNonVoice$$Parcelable
 * passes in its own identity set or map. Sharing that set or map lets one PrepaidCdrDetail
 * instance referenced from two fields be parcelled once and come back as a single shared object.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;

import org.parceler.ParcelWrapper;

public class PrepaidCdrNonVoice$Group$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group>
{

  /**
   * The wrapped Group, possibly null; getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group group$$0;

  public PrepaidCdrNonVoice$Group$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group group$$2)
  {
    group$$0 = group$$2;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    write(group$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * identitySet$$0 belongs to the caller and keeps growing across nested calls. Passing a set left
   * over from another parcel would make this method skip bodies that the reader never saw.
   */
  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group group, android.os.Parcel parcel$$1, int flags, java.util.Set<Integer> identitySet$$0)
  {
    // Each instance is written once; later references carry only its identity.
    int identity$$0 = System.identityHashCode(group);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(identity$$0)) {
      identitySet$$0.add(identity$$0);
      if (group == null) {
        // -1 tells read to record null under this identity and return.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // Every detail shares identitySet$$0. If sms and futureSms hold the same instance, sms
        // gets the full body and futureSms gets only its identity int.
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.mms, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.gprsVol, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.threeGVol, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.sms, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.threeG, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.gprs, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.futureSms, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.video, parcel$$1, flags, identitySet$$0);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.write(group.mEntertain, parcel$$1, flags, identitySet$$0);
      }
    }
  }

  public int describeContents()
  {
    // Always 0; no file descriptors are written.
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group getParcel()
  {
    return group$$0;
  }

  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group read(android.os.Parcel parcel$$3, java.util.Map<Integer, Object> identityMap$$0)
  {
    int identity$$1 = parcel$$3.readInt();
    // A seen identity returns the mapped Group without reading further, matching the writer, which
    // sent only the identity for repeats.
    if (identityMap$$0.containsKey(identity$$1)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group group$$3 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group)identityMap$$0.get(identity$$1);
      if (group$$3 == null && identity$$1 != 0) {
        // A mapped null is accepted only under identity 0, the identity of null.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return group$$3;
      }
    } else {
      if (parcel$$3.readInt() == -1) {
        identityMap$$0.put(identity$$1, null);
        return null;
      } else {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group group$$4 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice.Group();
        // The empty Group is mapped first, so nested detail reads that point back at it get this
        // instance.
        identityMap$$0.put(identity$$1, group$$4);
        // Reads follow the writer's order: mms, gprsVol, threeGVol, sms, threeG, gprs, futureSms,
        // video, mEntertain. Each read consumes a whole detail record, so reordering one side
        // assigns records to the wrong fields.
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail mms$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.mms = mms$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail gprsVol$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.gprsVol = gprsVol$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail threeGVol$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.threeGVol = threeGVol$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail sms$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.sms = sms$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail threeG$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.threeG = threeG$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail gprs$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.gprs = gprs$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail futureSms$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.futureSms = futureSms$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail video$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.video = video$$2;
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail mEntertain$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$0);
        group$$4.mEntertain = mEntertain$$2;
        // The returned Group stays in the map, so later identities in the same read can resolve to
        // it.
        return group$$4;
      }
    }
  }

  /**
   * Android reads this static CREATOR to unparcel the wrapper.
   */
  public final static Creator$$54 CREATOR = new Creator$$54();

  public final static class Creator$$54
      implements Parcelable.Creator<PrepaidCdrNonVoice$Group$$Parcelable>
  {

    public PrepaidCdrNonVoice$Group$$Parcelable createFromParcel(android.os.Parcel parcel$$5)
    {
      // A standalone unparcel starts an empty map, unlike the nested path from
      // PrepaidCdrNonVoice$$Parcelable, which passes its own.
      return new PrepaidCdrNonVoice$Group$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
    }

    public PrepaidCdrNonVoice$Group$$Parcelable[] newArray(int size)
    {
      // Sized for Parcelable array creation; the slots start null.
      return new PrepaidCdrNonVoice$Group$$Parcelable[size];
    }

  }

}
