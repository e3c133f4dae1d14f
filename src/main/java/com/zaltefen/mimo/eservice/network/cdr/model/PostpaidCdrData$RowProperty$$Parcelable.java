/*
 * Parcels a PostpaidCdrData.RowProperty, which carries one summary-row flag. After the identity
 * and marker, write emits the flag as 1 or 0, and read restores it as true only for 1. The Row
 * wrapper calls it with the shared set or map, so one RowProperty referenced by several rows is
 * read back as a single shared instance.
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

public class PostpaidCdrData$RowProperty$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty>
{

  /**
   * The wrapped RowProperty. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty rowProperty;

  public PostpaidCdrData$RowProperty$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty rowProperty$$2)
  {
    rowProperty = rowProperty$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(rowProperty, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty rowProperty$$2
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(rowProperty$$2);

    parcel.writeInt(identity);

    // Only the first sighting writes the marker and flag. A repeat writes the identity alone.
    if (!set.contains(identity)) {
      set.add(identity);
      if (rowProperty$$2 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // The flag is written as an int, 1 for true and 0 for false.
        parcel.writeInt(rowProperty$$2.isSummaryRow ? 1 : 0);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty getParcel() {
    return rowProperty;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$RowProperty$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty read(
      Parcel parcel, Map<Integer, Object> set) {
    int i = parcel.readInt();
    // A repeated identity returns the instance already read. A nonzero key still mapped to the
    // null placeholder throws.
    if (set.containsKey(i)) {
      if (set.get(i) == null && i != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty) set.get(i);
    } else if (parcel.readInt() == -1) {
      set.put(i, null);
      return null;
    } else {
      // The placeholder is replaced by the new object before the flag is read.
      set.put(i, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty rowProperty = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.RowProperty();

      set.put(i, rowProperty);

      // Any value other than 1 reads back as false.
      rowProperty.isSummaryRow = parcel.readInt() == 1;
      return rowProperty;
    }
  }
}
