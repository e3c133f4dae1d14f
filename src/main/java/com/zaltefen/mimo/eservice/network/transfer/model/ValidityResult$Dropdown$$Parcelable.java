/*
 * Marshals a ValidityResult.Dropdown for Parceler as an identity id, a -1 or 1 null flag, and then
 * the three strings nameTh, nameEn and value. The Data wrapper calls write and read directly for
 * each list element, sharing its identity set or map, while the Creator and writeToParcel handle a
 * Dropdown parceled on its own.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValidityResult$Dropdown$$Parcelable
    implements Parcelable, ParcelWrapper<ValidityResult.Dropdown>
{

  private ValidityResult.Dropdown dropdown$$0;
  public static final Creator$$292 CREATOR = new Creator$$292();

  public ValidityResult$Dropdown$$Parcelable(ValidityResult.Dropdown dropdown)
  {
    dropdown$$0 = dropdown;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(dropdown$$0, parcel, flags, new HashSet<Integer>());
  }

  public static void write(ValidityResult.Dropdown dropdown, Parcel parcel, int flags, Set<Integer> identitySet)
  {
    int id = System.identityHashCode(dropdown);
    // The id comes first so the reader can spot an instance already sent in this tree and skip
    // reading its body.
    parcel.writeInt(id);
    if (identitySet.contains(id))
    {
      return;
    }
    else
    {
      identitySet.add(id);
      if (dropdown == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        // The three strings are read back in this same order, and a null string survives the round
        // trip as null.
        parcel.writeString(dropdown.nameTh);
        parcel.writeString(dropdown.nameEn);
        parcel.writeString(dropdown.value);
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public ValidityResult.Dropdown getParcel()
  {
    return dropdown$$0;
  }

  public static ValidityResult.Dropdown read(Parcel parcel, Map<Integer, Object> identityMap)
  {
    int id = parcel.readInt();
    if ( identityMap.containsKey(Integer.valueOf(id)) )
    {
      Object obj = identityMap.get(Integer.valueOf(id));
      ValidityResult.Dropdown val = (ValidityResult.Dropdown) obj;
      // A null entry under a non-zero id is treated as an instance loop; id 0 is what a null
      // Dropdown writes, so a repeated null element simply returns null.
      if ( val == null && id != 0 )
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return val;
      }
    }
    else
    {
      // Here -1 means a null Dropdown was written, and no strings follow.
      if ( parcel.readInt() == -1 )
      {
        identityMap.put(Integer.valueOf(id), null);
        return null;
      }
      else
      {
        identityMap.put(Integer.valueOf(id), null);
        ValidityResult.Dropdown dropdown = new ValidityResult.Dropdown();
        // The object is registered before its strings are read, which matches the other readers in
        // this package.
        identityMap.put(Integer.valueOf(id), dropdown);
        dropdown.nameTh = parcel.readString();
        dropdown.nameEn = parcel.readString();
        dropdown.value = parcel.readString();
        return dropdown;
      }
    }
  }

  public static final class Creator$$292
        implements Parcelable.Creator<ValidityResult$Dropdown$$Parcelable>
  {


    public ValidityResult$Dropdown$$Parcelable createFromParcel(Parcel parcel)
    {
      // The Creator starts with an empty map because this read is not nested in a Data read.
      return new ValidityResult$Dropdown$$Parcelable(ValidityResult$Dropdown$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    public ValidityResult$Dropdown$$Parcelable[] newArray(int size)
    {
      return new ValidityResult$Dropdown$$Parcelable[size];
    }

  }

}
