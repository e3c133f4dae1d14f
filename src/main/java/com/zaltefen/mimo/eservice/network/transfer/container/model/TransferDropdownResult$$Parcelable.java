/*
 * Wraps a TransferDropdownResult for Android parcels: the list of Data entries first, then the
 * three response strings inherited from DefaultSSBResponse. write emits an identity hash, a -1 or
 * 1 null marker, the list length or -1 for a null list, each entry through the Data wrapper, and
 * finally the three strings; read consumes the same sequence in the same order. The identity set
 * on write and the identity map on read are passed down into every Data entry, so an entry that
 * appears twice is sent once and comes back as a single shared instance. writeToParcel and CREATOR
 * each start with an empty set or map.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TransferDropdownResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult> {

  public static final TransferDropdownResult$$Parcelable.Creator$$280 CREATOR = new Creator$$280();
  private com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult transferDropdownResult;

  public TransferDropdownResult$$Parcelable(
      com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult transferDropdownResult) {
    this.transferDropdownResult = transferDropdownResult;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(transferDropdownResult, parcel$$2, flags, new HashSet<Integer>());
  }

  public static void write(
      com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult transferDropdownResult,
      Parcel parcel$$1, int flags, Set<Integer> identitySet$$2) {
    // A null result has identity 0, which read treats as a recorded null rather than a loop.
    int identity$$3 = System.identityHashCode(transferDropdownResult);
    parcel$$1.writeInt(identity$$3);
    // A result already written in this parcel is sent as its identity alone; read then returns the
    // instance it built the first time.
    if (!identitySet$$2.contains(identity$$3)) {
      identitySet$$2.add(identity$$3);
      if (transferDropdownResult == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        if (transferDropdownResult.dataList == null) {
          // -1 for a null list lets read restore null, while an empty list writes 0 and comes back
          // as an empty ArrayList, so the two cases stay distinct.
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(transferDropdownResult.dataList.size());
          Iterator<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data> iterator$$0 = transferDropdownResult.dataList.iterator();
          while (iterator$$0.hasNext()) {
            // Passing the shared identity set means a Data object repeated in the list, or seen
            // elsewhere in this parcel, is written as its identity only after the first time.
            TransferDropdownResult$Data$$Parcelable.write(iterator$$0.next(), parcel$$1, flags, identitySet$$2);
          }
        }
        // These three fields are declared on DefaultSSBResponse in another package, so they are
        // read through its package helper; their order must match the three setters called in
        // read.
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(transferDropdownResult));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(transferDropdownResult));
        parcel$$1.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(transferDropdownResult));
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult getParcel() {
    return transferDropdownResult;
  }

  public static TransferDropdownResult read(Parcel parcel$$4, Map<Integer, Object> identityMap$$5) {
    int identity$$6 = parcel$$4.readInt();
    if (identityMap$$5.containsKey(identity$$6)) {
      TransferDropdownResult transferDropdownResult$$0 = (TransferDropdownResult)identityMap$$5.get(identity$$6);
      // A null under a nonzero identity is the placeholder for a result still being built, meaning
      // a reference cycle; identity 0 is a legitimate recorded null.
      if (transferDropdownResult$$0 == null && identity$$6 != 0)
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return transferDropdownResult$$0;
    } else if (parcel$$4.readInt() == -1) {
      identityMap$$5.put(identity$$6, null);
      return null;
    } else {
      // The null placeholder goes in before construction so the loop check can catch a nested
      // reference to this same result.
      identityMap$$5.put(identity$$6, null);
      TransferDropdownResult transferDropdownResult$$1 = new TransferDropdownResult();
      identityMap$$5.put(identity$$6, transferDropdownResult$$1);
      int len$$0 = parcel$$4.readInt();
      java.util.List<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data> data$$1;
      // A negative length is the -1 null marker from write; for example a stored 3 builds a list
      // of three entries, and 0 builds an empty list.
      if (len$$0 < 0) {
        data$$1 = null;
      } else {
        data$$1 = new ArrayList<com.zaltefen.mimo.eservice.network.transfer.container.model.TransferDropdownResult.Data>(len$$0);
        for (int i$$1 = 0; i$$1 < len$$0; i$$1++) {
          // The same identity map is shared with the Data reader, so a repeated entry resolves to
          // the same Data instance.
          data$$1.add(TransferDropdownResult$Data$$Parcelable.read(parcel$$4, identityMap$$5));
        }
      }
      transferDropdownResult$$1.dataList = (data$$1);
      // These reads must come after the list and in the same order as the three writeString calls
      // in write.
      DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(transferDropdownResult$$1, parcel$$4.readString());
      DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(transferDropdownResult$$1, parcel$$4.readString());
      DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(transferDropdownResult$$1, parcel$$4.readString());
      return transferDropdownResult$$1;
    }
  }

  public static final class Creator$$280 implements Parcelable.Creator<TransferDropdownResult$$Parcelable> {

    @Override
    public TransferDropdownResult$$Parcelable createFromParcel(Parcel parcel$$6) {
      // A fresh identity map for each top-level read keeps instances from different parcels
      // separate.
      return new TransferDropdownResult$$Parcelable(
              TransferDropdownResult$$Parcelable.read(parcel$$6, new HashMap<Integer, Object>()));
    }

    @Override
    public TransferDropdownResult$$Parcelable[] newArray(int size) {
      return new TransferDropdownResult$$Parcelable[size];
    }
  }
}
