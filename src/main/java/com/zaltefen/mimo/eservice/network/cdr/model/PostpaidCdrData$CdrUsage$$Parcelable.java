/*
 * Parcels a PostpaidCdrData.CdrUsage, a flat row of six text cells, their six spans and a summary
 * flag. It is a leaf wrapper that makes no nested wrapper calls. After the identity and marker,
 * write emits thirteen values in a fixed order, and read consumes the same thirteen in the same
 * order. The CdrInfo wrapper calls it for each list element and passes the shared set or map.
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

public class PostpaidCdrData$CdrUsage$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage>
{

  /**
   * The wrapped CdrUsage. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage cdrUsage;

  public PostpaidCdrData$CdrUsage$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage cdrUsage$$4)
  {
    cdrUsage = cdrUsage$$4;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(cdrUsage, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage cdrUsage$$4
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(cdrUsage$$4);

    parcel.writeInt(identity);

    // Only the first sighting writes the fields. A repeated instance in the same pass costs one
    // identity int.
    if (!set.contains(identity)) {
      set.add(identity);
      if (cdrUsage$$4 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        // The order here is not numeric (column1, columnSpan3, columnSpan2, columnSpan1, column5,
        // ...). read lists the same thirteen values in the same sequence. Changing one side
        // without the other would assign strings and ints to the wrong fields.
        parcel.writeString(cdrUsage$$4.column1);
        parcel.writeInt(cdrUsage$$4.columnSpan3);
        parcel.writeInt(cdrUsage$$4.columnSpan2);
        parcel.writeInt(cdrUsage$$4.columnSpan1);
        parcel.writeString(cdrUsage$$4.column5);
        // The boolean goes out as 1 or 0. read treats only 1 as true, so any other int read back
        // gives false.
        parcel.writeInt(cdrUsage$$4.isSummaryRow ? 1 : 0);
        parcel.writeString(cdrUsage$$4.column4);
        parcel.writeInt(cdrUsage$$4.columnSpan6);
        parcel.writeString(cdrUsage$$4.column3);
        parcel.writeInt(cdrUsage$$4.columnSpan5);
        parcel.writeString(cdrUsage$$4.column2);
        parcel.writeInt(cdrUsage$$4.columnSpan4);
        parcel.writeString(cdrUsage$$4.column6);
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage getParcel() {
    return cdrUsage;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage read(
      Parcel parcel, Map<Integer, Object> set) {
    int i$$0 = parcel.readInt();
    // A repeated identity returns the already built instance. A nonzero key that still holds the
    // null placeholder throws.
    if (set.containsKey(i$$0)) {
      if (set.get(i$$0) == null && i$$0 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage) set.get(i$$0);
    } else if (parcel.readInt() == -1) {
      set.put(i$$0, null);
      return null;
    } else {
      // The placeholder is replaced by the new instance before any field is read.
      set.put(i$$0, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage cdrUsage = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage();

      set.put(i$$0, cdrUsage);

      // This follows write exactly: column1, spans 3, 2 and 1, column5, the summary flag, column4,
      // span 6, column3, span 5, column2, span 4, column6.
      cdrUsage.column1 = parcel.readString();
      cdrUsage.columnSpan3 = parcel.readInt();
      cdrUsage.columnSpan2 = parcel.readInt();
      cdrUsage.columnSpan1 = parcel.readInt();
      cdrUsage.column5 = parcel.readString();
      // Only an int equal to 1 becomes true, which matches the 1 or 0 written by write.
      cdrUsage.isSummaryRow = parcel.readInt() == 1;
      cdrUsage.column4 = parcel.readString();
      cdrUsage.columnSpan6 = parcel.readInt();
      cdrUsage.column3 = parcel.readString();
      cdrUsage.columnSpan5 = parcel.readInt();
      cdrUsage.column2 = parcel.readString();
      cdrUsage.columnSpan4 = parcel.readInt();
      cdrUsage.column6 = parcel.readString();
      return cdrUsage;
    }
  }
}
