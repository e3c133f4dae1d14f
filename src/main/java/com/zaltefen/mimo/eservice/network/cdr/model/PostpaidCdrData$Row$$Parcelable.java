/*
 * Parcels a PostpaidCdrData.Row, a nested RowProperty followed by a list of Column cells. write
 * passes the property to the RowProperty wrapper, then writes the list size (or -1) and each
 * Column through the Column wrapper, all with the same identity set. read calls the RowProperty
 * reader, then rebuilds the column list through the Column reader with the shared map. The
 * UsageDetail wrapper calls this for every row in both of its lists.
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

public class PostpaidCdrData$Row$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row>
{

  /**
   * The wrapped Row. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row;

  public PostpaidCdrData$Row$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row$$4)
  {
    row = row$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(row, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row$$4
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(row$$4);

    parcel.writeInt(identity);

    // A new identity writes the marker and fields. A repeated Row in the same pass writes only its
    // identity.
    if (!set.contains(identity)) {
      set.add(identity);
      if (row$$4 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // The property is written before the columns, so read must call the RowProperty reader
        // before reading the list size.
        com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable.write(row$$4.rowProperty, parcel, i, set);
        // -1 stands for a null column list. 0 stands for an empty one.
        if (row$$4.columnList == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(row$$4.columnList.size());
          // Each Column shares the set, so a Column object placed twice in one row, or in several
          // rows, is written in full only once.
          for (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column column$$2 : row$$4.columnList) {
            com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable.write(column$$2, parcel, i, set);
          }
        }
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row getParcel() {
    return row;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable[] newArray(int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Row$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row read(
      Parcel parcel, Map<Integer, Object> set) {
    int i = parcel.readInt();
    // A repeated identity returns the Row already built. A nonzero key that still holds the null
    // placeholder throws.
    if (set.containsKey(i)) {
      if (set.get(i) == null && i != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row) set.get(i);
    } else if (parcel.readInt() == -1) {
      set.put(i, null);
      return null;
    } else {
      // The placeholder becomes the new Row before the nested property and columns are read.
      set.put(i, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row row = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Row();

      set.put(i, row);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty rowProperty = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable.read(parcel, set);
      row.rowProperty = rowProperty;

      ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column> column$$0;
      int int$$0 = parcel.readInt();
      // A negative count restores a null list. Otherwise that many Column reads follow. For
      // example, a count of 3 consumes three identity ints and whatever each Column carries.
      if (int$$0 < 0) {
        column$$0 = null;
      } else {
        column$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column>(int$$0);
        for (int int$$3 = 0; int$$3 < int$$0; int$$3++) {
          com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column column = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable.read(parcel, set);
          column$$0.add(column);
        }
      }
      // The rebuilt list is assigned only after all elements are read.
      row.columnList = column$$0;
      return row;
    }
  }
}
