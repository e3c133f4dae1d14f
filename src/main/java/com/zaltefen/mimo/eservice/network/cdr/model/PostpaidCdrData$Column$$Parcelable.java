/*
 * Parcels a PostpaidCdrData.Column, which is a nested ColumnProperty followed by the cell text.
 * write hands the property to the ColumnProperty wrapper with the shared identity set and then
 * writes the text. read calls the ColumnProperty reader first and then reads the string. The Row
 * wrapper calls this write and read once per list element.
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

public class PostpaidCdrData$Column$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column>
{

  /**
   * The wrapped Column. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column column;

  public PostpaidCdrData$Column$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column column$$2)
  {
    column = column$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(column, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column column$$2
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(column$$2);

    parcel.writeInt(identity);

    // Only the first sighting of an identity writes the marker and fields. A repeat writes just
    // the identity.
    if (!set.contains(identity)) {
      set.add(identity);
      if (column$$2 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // The property is written before the text, so its identity int and marker come before the
        // string, and read must call the ColumnProperty reader first for the same reason. A null
        // property still writes identity 0, and also writes a -1 marker if it is the first null in
        // the pass.
        com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable.write(column$$2.columnProperty, parcel, i, set);
        parcel.writeString(column$$2.text);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column getParcel() {
    return column;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$Column$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column read(
      Parcel parcel, Map<Integer, Object> set) {
    int i = parcel.readInt();
    // A repeated identity returns the instance built earlier in this pass. A nonzero key still
    // holding the null placeholder throws.
    if (set.containsKey(i)) {
      if (set.get(i) == null && i != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column) set.get(i);
    } else if (parcel.readInt() == -1) {
      set.put(i, null);
      return null;
    } else {
      // The placeholder is replaced by the new Column before the nested property is read.
      set.put(i, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column column = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.Column();

      set.put(i, column);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.ColumnProperty columnProperty = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$ColumnProperty$$Parcelable.read(parcel, set);
      column.columnProperty = columnProperty;
      // The text is read last, matching its position in write.
      column.text = parcel.readString();
      return column;
    }
  }
}
