/*
 * Parcels PostpaidCdrData.Data, a service flag plus a list of UsageDetail groups. write emits the
 * flag as 1 or 0, then the list size (or -1 for null), then each group through the UsageDetail
 * wrapper with the shared identity set. read restores the flag, rebuilds the list to the same size
 * and fills it through the UsageDetail reader. The PostpaidCdrData wrapper calls this write and
 * read with its own set or map.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostpaidCdrData$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data>
{

  /**
   * The wrapped Data. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data data;

  public PostpaidCdrData$Data$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data data$$2)
  {
    data = data$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(data, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data data$$2
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(data$$2);

    parcel.writeInt(identity);

    // Only the first sighting in a pass writes the marker and fields. Later sightings write just
    // the identity.
    if (!set.contains(identity)) {
      set.add(identity);
      if (data$$2 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // The flag goes out as an int because read compares it with 1. It must stay ahead of the
        // list size.
        parcel.writeInt(data$$2.isAunjaiService ? 1 : 0);
        // -1 marks a null list, distinct from size 0 for an empty one.
        if (data$$2.usageDetailList == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(data$$2.usageDetailList.size());
          // The shared set means a UsageDetail listed twice is written fully once and then only as
          // its identity.
          for (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail usageDetail$$2 : data$$2.usageDetailList) {
            com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable.write(usageDetail$$2, parcel, i, set);
          }
        }
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data getParcel() {
    return data;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Data$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data read(
      Parcel parcel, Map<Integer, Object> set) {
    int i = parcel.readInt();
    // A repeated identity returns the already built Data. A nonzero key still null throws.
    if (set.containsKey(i)) {
      if (set.get(i) == null && i != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data) set.get(i);
    } else if (parcel.readInt() == -1) {
      set.put(i, null);
      return null;
    } else {
      // The placeholder is replaced before the flag and list are read, so nested back-references
      // resolve to this instance.
      set.put(i, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data data = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Data();

      set.put(i, data);

      // Only the value 1 restores true.
      data.isAunjaiService = parcel.readInt() == 1;

      ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail> usageDetail$$0;
      int int$$1 = parcel.readInt();
      // A negative count gives a null list. Any other count sizes a new ArrayList and reads
      // exactly that many groups. For example, a count of 2 runs the UsageDetail reader twice.
      if (int$$1 < 0) {
        usageDetail$$0 = null;
      } else {
        usageDetail$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail>(int$$1);
        for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
          com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail usageDetail = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable.read(parcel, set);
          usageDetail$$0.add(usageDetail);
        }
      }
      data.usageDetailList = usageDetail$$0;
      return data;
    }
  }
}
