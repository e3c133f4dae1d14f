/*
 * Parcels a PostpaidCdrData.UsageDetail, which is two Row lists (headers and body rows) and a
 * title. write sends both lists through the Row wrapper with one shared identity set and then
 * writes the title. read rebuilds both lists through the Row reader with one shared map and then
 * reads the title. Because the set and map span both lists, a Row instance present in both
 * headerList and rowList is written once and read back as one shared object. The Data wrapper
 * calls this for each element of its group list.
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

public class PostpaidCdrData$UsageDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail>
{

  /**
   * The wrapped UsageDetail. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail usageDetail;

  public PostpaidCdrData$UsageDetail$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail usageDetail$$2)
  {
    usageDetail = usageDetail$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(usageDetail, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail usageDetail$$2
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(usageDetail$$2);

    parcel.writeInt(identity);

    // A new identity writes the marker and all fields. A repeated UsageDetail writes only its
    // identity int.
    if (!set.contains(identity)) {
      set.add(identity);
      if (usageDetail$$2 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // headerList goes first as a size (or -1 for null) followed by its rows, and read expects
        // it before rowList.
        if (usageDetail$$2.headerList == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(usageDetail$$2.headerList.size());
          // Passing the set lets a Row already written, in this list or elsewhere in the pass, be
          // emitted as a bare identity.
          for (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row$$2 : usageDetail$$2.headerList) {
            com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable.write(row$$2, parcel, i, set);
          }
        }
        // rowList follows with the same size-or-minus-one encoding.
        if (usageDetail$$2.rowList == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(usageDetail$$2.rowList.size());
          for (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row$$5 : usageDetail$$2.rowList) {
            com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable.write(row$$5, parcel, i, set);
          }
        }
        // The title is written after both lists, so read takes it last.
        parcel.writeString(usageDetail$$2.title);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail getParcel() {
    return usageDetail;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$UsageDetail$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail read(
      Parcel parcel, Map<Integer, Object> set) {
    int i$$0 = parcel.readInt();
    // A repeated identity returns the UsageDetail already built. A nonzero key still holding the
    // placeholder throws.
    if (set.containsKey(i$$0)) {
      if (set.get(i$$0) == null && i$$0 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail) set.get(i$$0);
    } else if (parcel.readInt() == -1) {
      set.put(i$$0, null);
      return null;
    } else {
      // The placeholder is swapped for the new instance before either list is read.
      set.put(i$$0, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail usageDetail = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.UsageDetail();

      set.put(i$$0, usageDetail);

      ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row> row$$0;
      int int$$0 = parcel.readInt();
      // A negative count gives a null headerList. Otherwise that many Row reads follow. For
      // example, headers of size 1 and rows of size 4 consume one Row, then a second count, then
      // four Rows.
      if (int$$0 < 0) {
        row$$0 = null;
      } else {
        row$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable.read(parcel, set);
          row$$0.add(row);
        }
      }
      usageDetail.headerList = row$$0;

      ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row> row$$1;
      int int$$3 = parcel.readInt();
      // The second count belongs to rowList and is read only after every header row is consumed.
      if (int$$3 < 0) {
        row$$1 = null;
      } else {
        row$$1 = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row>(int$$3);
        for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
          com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row$$2 = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable.read(parcel, set);
          row$$1.add(row$$2);
        }
      }
      usageDetail.rowList = row$$1;
      // The title comes last, matching write.
      usageDetail.title = parcel.readString();
      return usageDetail;
    }
  }
}
