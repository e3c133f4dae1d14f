/*
 * Writes and rebuilds a PostpaidCdrData.CdrInfo, a title plus a list of CdrUsage rows, using the
 * identity-int and null-marker scheme shared by the wrappers here. write emits the title, then the
 * list size (or -1 for a null list), and passes each element to the CdrUsage wrapper's write
 * together with the shared identity set. read follows the same order and calls the CdrUsage
 * wrapper's read with the shared map. writeToParcel serializes the instance given to the
 * constructor, and CREATOR returns a wrapper around the freshly read object.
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

public class PostpaidCdrData$CdrInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo>
{

  /**
   * The wrapped CdrInfo. getParcel returns it unchanged.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo cdrInfo;

  public PostpaidCdrData$CdrInfo$$Parcelable(
      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo cdrInfo$$3)
  {
    cdrInfo = cdrInfo$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(cdrInfo, parcel, i, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo cdrInfo$$3
      , Parcel parcel, int i, Set<Integer> set) {
    int identity = System.identityHashCode(cdrInfo$$3);

    parcel.writeInt(identity);

    // Only the first sighting of an identity in a pass writes the marker and fields. A repeat
    // writes just the identity int.
    if (!set.contains(identity)) {
      set.add(identity);
      if (cdrInfo$$3 == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);

        parcel.writeString(cdrInfo$$3.title);
        // A null list is written as -1 so the reader can tell it apart from an empty list. An
        // empty list is written as size 0 with no elements after it.
        if (cdrInfo$$3.cdrUsagesList == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(cdrInfo$$3.cdrUsagesList.size());
          // Every element gets the same set, so a CdrUsage that appears twice in the list is
          // written in full once and as a bare identity the second time.
          for (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage cdrUsage$$2 : cdrInfo$$3.cdrUsagesList) {
            com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable.write(cdrUsage$$2, parcel, i, set);
          }
        }
      }
    }
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo getParcel() {
    return cdrInfo;
  }

  public static final Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrInfo$$Parcelable> CREATOR = new Creator<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrInfo$$Parcelable>() {
    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrInfo$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrInfo$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrInfo$$Parcelable[] newArray(
        int i) {
      return new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrInfo$$Parcelable[i];
    }
  };

  public static com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo read(
      Parcel parcel, Map<Integer, Object> set) {
    int i = parcel.readInt();
    // A repeated identity returns the instance already built in this read pass. A null entry under
    // a nonzero key means that object is unfinished, and the method throws.
    if (set.containsKey(i)) {
      if (set.get(i) == null && i != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo) set.get(i);
    } else if (parcel.readInt() == -1) {
      set.put(i, null);
      return null;
    } else {
      // The placeholder is swapped for the new instance before any field is read, so nested reads
      // that refer back to this CdrInfo find it.
      set.put(i, null);

      com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo cdrInfo = new com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrInfo();

      set.put(i, cdrInfo);

      // The title comes first, as in write. Reading fields out of order would shift every later
      // int and string.
      cdrInfo.title = parcel.readString();

      ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage> cdrUsage$$0;
      int int$$0 = parcel.readInt();
      // Any negative count restores a null list, and a count of 0 gives an empty ArrayList. For
      // example, a written size of 3 leads to three CdrUsage reads, each consuming its own
      // identity int, marker and fields.
      if (int$$0 < 0) {
        cdrUsage$$0 = null;
      } else {
        cdrUsage$$0 = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData.CdrUsage cdrUsage = com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData$CdrUsage$$Parcelable.read(parcel, set);
          cdrUsage$$0.add(cdrUsage);
        }
      }
      // This replaces the list created by the CdrInfo constructor. A CdrInfo whose list was null
      // when written therefore has a null list again after the round trip.
      cdrInfo.cdrUsagesList = cdrUsage$$0;
      return cdrInfo;
    }
  }
}
