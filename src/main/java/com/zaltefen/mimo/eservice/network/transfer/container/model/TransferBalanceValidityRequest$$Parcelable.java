/*
 * Wraps a TransferBalanceValidityRequest so it can travel in an Android Parcel, writing and
 * reading its three string fields in one fixed order. write emits an identity hash, then a -1 or 1
 * null marker, then amount, transferType and toMobileNumber; read consumes exactly that sequence
 * and must stay in step with it. On write, a set of identities already emitted lets a repeated
 * object be sent as its identity alone. On read, a map from identity to the object built from it
 * lets that identity resolve back to the same instance. writeToParcel starts with a fresh set and
 * CREATOR starts with a fresh map, so nothing is shared between separate parcels.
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

public class TransferBalanceValidityRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityRequest> {

  /**
   * Android finds this static CREATOR field by name to rebuild the wrapper from a parcel, so it
   * must stay public, static and named CREATOR.
   */
  public static final TransferBalanceValidityRequest$$Parcelable.Creator$$277 CREATOR = new Creator$$277();
  private com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityRequest transferBalanceValidityRequest;

  public TransferBalanceValidityRequest$$Parcelable(
      com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityRequest transferBalanceValidityRequest) {
    this.transferBalanceValidityRequest = transferBalanceValidityRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // A new identity set per top-level write means objects seen in an earlier parcel are never
    // treated as already sent.
    write(transferBalanceValidityRequest, parcel$$2, flags, new HashSet<Integer>());
  }

  public static void write(
      com.zaltefen.mimo.eservice.network.transfer.container.model.TransferBalanceValidityRequest transferBalanceValidityRequest,
      Parcel parcel$$1, int flags, Set<Integer> identitySet$$2) {
    // System.identityHashCode(null) is 0, so a null request is written with identity 0; read
    // relies on that to tell a recorded null apart from an object still being built.
    int identity$$3 = System.identityHashCode(transferBalanceValidityRequest);
    parcel$$1.writeInt(identity$$3);
    // When the identity was already written, only the int above goes out and the reader must
    // resolve it from its map instead of reading a marker and fields.
    if (!identitySet$$2.contains(identity$$3)) {
      identitySet$$2.add(identity$$3);
      if (transferBalanceValidityRequest == null) {
        // The -1 marker is what read tests to return null; any other value, here 1, means fields
        // follow.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // Field order here must match the three readString calls in read, since a parcel carries
        // no names.
        parcel$$1.writeString(transferBalanceValidityRequest.amount);
        parcel$$1.writeString(transferBalanceValidityRequest.transferType);
        parcel$$1.writeString(transferBalanceValidityRequest.toMobileNumber);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TransferBalanceValidityRequest getParcel() {
    return transferBalanceValidityRequest;
  }

  public static TransferBalanceValidityRequest read(Parcel parcel$$4, Map<Integer, Object> identityMap$$5) {
    int identity$$6 = parcel$$4.readInt();
    if (identityMap$$5.containsKey(identity$$6)) {
      TransferBalanceValidityRequest transferBalanceValidityRequest$$0 = (TransferBalanceValidityRequest)identityMap$$5.get(identity$$6);
      // A null under a nonzero identity is the placeholder left by the branch below while that
      // object is still being built, so meeting it again means a reference cycle that cannot be
      // resolved; identity 0 is the legitimate recorded null.
      if (transferBalanceValidityRequest$$0 == null && identity$$6 != 0)
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return transferBalanceValidityRequest$$0;
    } else if (parcel$$4.readInt() == -1) {
      identityMap$$5.put(identity$$6, null);
      return null;
    } else {
      // Registering a null placeholder before construction lets any nested reference to the same
      // identity hit the loop check above.
      identityMap$$5.put(identity$$6, null);
      TransferBalanceValidityRequest transferBalanceValidityRequest$$1 = new TransferBalanceValidityRequest();
      // Once the instance exists it replaces the placeholder, so later references to this identity
      // return this same object.
      identityMap$$5.put(identity$$6, transferBalanceValidityRequest$$1);
      transferBalanceValidityRequest$$1.amount = (parcel$$4.readString());
      transferBalanceValidityRequest$$1.transferType = (parcel$$4.readString());
      transferBalanceValidityRequest$$1.toMobileNumber = (parcel$$4.readString());
      return transferBalanceValidityRequest$$1;
    }
  }

  public static final class Creator$$277 implements Parcelable.Creator<TransferBalanceValidityRequest$$Parcelable> {

    @Override
    public TransferBalanceValidityRequest$$Parcelable createFromParcel(Parcel parcel$$6) {
      // Each call to createFromParcel gets its own identity map, matching the fresh set used by
      // writeToParcel.
      return new TransferBalanceValidityRequest$$Parcelable(
              TransferBalanceValidityRequest$$Parcelable.read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public TransferBalanceValidityRequest$$Parcelable[] newArray(int size) {
      return new TransferBalanceValidityRequest$$Parcelable[size];
    }
  }
}
