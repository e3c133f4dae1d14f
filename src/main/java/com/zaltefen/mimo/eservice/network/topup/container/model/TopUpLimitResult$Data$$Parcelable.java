/*
 * Parcels a TopUpLimitResult.Data, whose only content is a list of limit strings. The list is
 * written as a count followed by each string, with -1 standing for a null list. write and read use
 * the identity scheme of the other wrappers, so this class can serve standalone through
 * writeToParcel and CREATOR, or be nested inside TopUpLimitResult$$Parcelable by sharing that
 * parent's identity set and map.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpLimitResult$Data$$Parcelable
  implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data>
{
  /**
   * The Data being wrapped; getParcel hands it back as is.
   */
  private com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data data$$0;

  /**
   * Android finds this public static field by name to rebuild instances.
   */
  public static final Creator$$271 CREATOR = new Creator$$271();

  public TopUpLimitResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data data$$2)
  {
    data$$0 = data$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(data$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  /**
   * After the identity int, an unseen Data writes -1 if null, or 1 and then the list. A repeated
   * identity writes only the identity int.
   */
  public static void write(com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data data$$1,
                           Parcel parcel$$1, int flags, Set<Integer> identitySet$$0)
  {
    int identity$$0 = System.identityHashCode(data$$1);
    parcel$$1.writeInt(identity$$0);
    if (!identitySet$$0.contains(Integer.valueOf(identity$$0))) {
      identitySet$$0.add(Integer.valueOf(identity$$0));
      if (data$$1 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);

        // A null list is written as count -1, which read turns back into null, so null and empty
        // stay distinct.
        if (data$$1.limitList == null) {
          parcel$$1.writeInt(-1);
        } else {
          // The size prefix tells read how many strings follow. Example: ["a","b"] becomes 2, "a",
          // "b", while an empty list becomes just 0.
          parcel$$1.writeInt(data$$1.limitList.size());
          Iterator<String> iterator = data$$1.limitList.iterator();

          while (iterator.hasNext()) {
            String string$$0 = iterator.next();
            parcel$$1.writeString(string$$0);
          }
        }
      }
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents()
  {
    return 0;
  }

  public com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data getParcel()
  {
    return data$$0;
  }

  /**
   * Rebuilds a Data from the parcel, reusing an instance already mapped for the same identity
   * within this parcel.
   */
  public static com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data read(Parcel parcel$$3,
                                                                                                Map<Integer, Object> identityMap$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(Integer.valueOf(identity$$1))) {
      // A mapped null for a nonzero identity means this Data is still under construction, so the
      // reader throws instead of returning a half-built object. Identity 0 is a recorded null and
      // is simply returned.
      if (identityMap$$1.get(Integer.valueOf(identity$$1)) == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data)identityMap$$1.get(Integer.valueOf(identity$$1));
    }
    if (parcel$$3.readInt() == -1) {
      identityMap$$1.put(Integer.valueOf(identity$$1), null);
      return null;
    }
    // The placeholder and then the real instance are mapped before the list is read, keeping any
    // nested reference to this identity resolvable.
    identityMap$$1.put(Integer.valueOf(identity$$1), null);
    com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data data$$3 = new  com.zaltefen.mimo.eservice.network.topup.container.model.TopUpLimitResult.Data();
    identityMap$$1.put(Integer.valueOf(identity$$1), data$$3);
    int int$$0 = parcel$$3.readInt();
    ArrayList<String> list$$0;
    // Any negative count, -1 included, yields a null list; 0 yields an empty ArrayList.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // Sizing the ArrayList to the count avoids regrowth while the strings are appended.
      list$$0 = new ArrayList<String>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        String string$$0 = parcel$$3.readString();
        list$$0.add(string$$0);
      }
    }
    data$$3.limitList = list$$0;
    return data$$3;
  }

  public static final class Creator$$271
    implements Parcelable.Creator<TopUpLimitResult$Data$$Parcelable>
  {
    public TopUpLimitResult$Data$$Parcelable createFromParcel(Parcel in)
    {
      // Standalone unparcelling starts an empty map of its own rather than sharing one with a
      // parent result.
      return new TopUpLimitResult$Data$$Parcelable(TopUpLimitResult$Data$$Parcelable.read(in, new HashMap<Integer, Object>()));
    }

    public TopUpLimitResult$Data$$Parcelable[] newArray(int size)
    {
      return new TopUpLimitResult$Data$$Parcelable[size];
    }
  }
}
