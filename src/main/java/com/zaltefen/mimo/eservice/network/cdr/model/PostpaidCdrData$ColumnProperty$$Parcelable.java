/*
 * Parcels a PostpaidCdrData.ColumnProperty, which is a column span int and a text style string.
 * After the identity and marker, write emits the span and then the style, and read assigns them in
 * the same order. The Column wrapper calls it with the shared set or map, so one property object
 * referenced by several columns is written once and read back as one shared instance.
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

public class PostpaidCdrData$ColumnProperty$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty>
{

  /**
   * The wrapped ColumnProperty. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty columnProperty;

  public PostpaidCdrData$ColumnProperty$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty columnProperty$$2)
  {
    columnProperty = columnProperty$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(columnProperty, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty columnProperty$$2
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(columnProperty$$2);

    parcel.writeInt(identity);

    // A new identity writes the marker and fields. A repeat writes only the identity int.
    if (!set.contains(identity)) {
      set.add(identity);
      if (columnProperty$$2 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // The span int precedes the style string, and read must keep this order.
        parcel.writeInt(columnProperty$$2.columnSpan);
        parcel.writeString(columnProperty$$2.textStyle);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty getParcel() {
    return columnProperty;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty read(
      Parcel parcel, Map<Integer, Object> set) {
    int i = parcel.readInt();
    // A repeated identity returns the existing instance. A nonzero key with the null placeholder
    // throws.
    if (set.containsKey(i)) {
      if (set.get(i) == null && i != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty) set.get(i);
    } else if (parcel.readInt() == -1) {
      set.put(i, null);
      return null;
    } else {
      // The placeholder is swapped for the new object before its fields are read.
      set.put(i, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty columnProperty = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty();

      set.put(i, columnProperty);

      // The span and the style are read in write order. A null style string stays null after
      // readString.
      columnProperty.columnSpan = parcel.readInt();
      columnProperty.textStyle = parcel.readString();
      return columnProperty;
    }
  }
}
