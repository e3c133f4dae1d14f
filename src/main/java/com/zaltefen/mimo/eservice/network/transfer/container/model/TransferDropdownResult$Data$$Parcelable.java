/*
 * Wraps a single TransferDropdownResult.Data so it can be sent in an Android parcel on its own, or
 * as one element of a result's list. write emits an identity hash, a -1 or 1 null marker and then
 * seven strings; read consumes the same sequence in the same order. The identity set and identity
 * map come from the caller, so when a list of entries is parcelled, repeated entries are shared
 * across the whole parcel.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TransferDropdownResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data> {

  public static final TransferDropdownResult$Data$$Parcelable.Creator$$281 CREATOR = new Creator$$281();
  private com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data data;

  public TransferDropdownResult$Data$$Parcelable(
      com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(data, parcel$$2, flags, new HashSet<Integer>());
  }

  public static void write(
      com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data data,
      Parcel parcel$$1, int flags, Set<Integer> identitySet$$2) {
    // A null entry gets identity 0, which read accepts as a recorded null rather than a loop.
    int identity$$3 = System.identityHashCode(data);
    parcel$$1.writeInt(identity$$3);
    // If this entry was already written with the caller's identity set, only its identity goes
    // out, and read returns the instance it built earlier.
    if (!identitySet$$2.contains(identity$$3)) {
      identitySet$$2.add(identity$$3);
      if (data == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The seven strings are written in this exact order, dropdownId first and object last, and
        // read assigns them in the same order; changing one side alone shifts every field after
        // it.
        parcel$$1.writeString(data.dropdownId);
        parcel$$1.writeString(data.dropdownSequence);
        parcel$$1.writeString(data.dropdownValue);
        parcel$$1.writeString(data.dropdownModule);
        parcel$$1.writeString(data.dropdownDisplay);
        parcel$$1.writeString(data.dropdownKey);
        parcel$$1.writeString(data.object);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data getParcel() {
    return data;
  }

  public static TransferDropdownResult.Data read(Parcel parcel$$4, Map<Integer, Object> identityMap$$5) {
    int identity$$6 = parcel$$4.readInt();
    if (identityMap$$5.containsKey(identity$$6)) {
      TransferDropdownResult.Data data$$2 = (TransferDropdownResult.Data)identityMap$$5.get(identity$$6);
      // A null under a nonzero identity is the placeholder for an entry still being built, which
      // means a cycle that cannot be resolved; identity 0 is a legitimate null.
      if (data$$2 == null && identity$$6 != 0)
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return data$$2;
    } else if (parcel$$4.readInt() == -1) {
      identityMap$$5.put(identity$$6, null);
      return null;
    } else {
      // The null placeholder goes in before the instance exists so a nested reference trips the
      // loop check; the real instance replaces it on the next line.
      identityMap$$5.put(identity$$6, null);
      TransferDropdownResult.Data data$$3 = new TransferDropdownResult.Data();
      identityMap$$5.put(identity$$6, data$$3);
      data$$3.dropdownId = (parcel$$4.readString());
      data$$3.dropdownSequence = (parcel$$4.readString());
      data$$3.dropdownValue = (parcel$$4.readString());
      data$$3.dropdownModule = (parcel$$4.readString());
      data$$3.dropdownDisplay = (parcel$$4.readString());
      data$$3.dropdownKey = (parcel$$4.readString());
      data$$3.object = (parcel$$4.readString());
      return data$$3;
    }
  }

  public static final class Creator$$281 implements Parcelable.Creator<TransferDropdownResult$Data$$Parcelable> {

    @Override
    public TransferDropdownResult$Data$$Parcelable createFromParcel(Parcel parcel$$6) {
      // A standalone Data parcel is read with its own empty identity map, separate from any list
      // it may have belonged to when written.
      return new TransferDropdownResult$Data$$Parcelable(
              TransferDropdownResult$Data$$Parcelable.read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public TransferDropdownResult$Data$$Parcelable[] newArray(int size) {
      return new TransferDropdownResult$Data$$Parcelable[size];
    }
  }
}
