/*
 * Marshals ValidityResult.Data for Parceler, using the same layout of id, null flag and body as
 * ValidityResult$$Parcelable. The body holds the day list, then the money list, then three
 * booleans. Each list is written as its size followed by one Dropdown record per element, or as -1
 * when the list is null. The elements go through ValidityResult$Dropdown$$Parcelable with the
 * caller's identity set or map, so a Dropdown object placed in both lists is written once and read
 * back as one shared instance.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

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

public class ValidityResult$Data$$Parcelable
    implements Parcelable, ParcelWrapper<ValidityResult.Data>
{

  private ValidityResult.Data data$$0;
  public static final Creator$$291 CREATOR = new Creator$$291();

  public ValidityResult$Data$$Parcelable(ValidityResult.Data data)
  {
    data$$0 = data;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh identity set is used only when Data is parceled on its own; nested calls reuse the
    // set passed in by their caller.
    write(data$$0, parcel, flags, new HashSet<Integer>());
  }

  public static void write(ValidityResult.Data data, Parcel parcel, int flags, Set<Integer> identitySet)
  {
    // A null Data yields id 0, so a second null in the same tree is written as the id alone.
    int id = System.identityHashCode(data);
    parcel.writeInt(id);
    if (identitySet.contains(id))
    {
      return;
    }
    else
    {
      identitySet.add(id);
      if (data == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        // A null list is written as -1 and an empty list as 0, so read can tell them apart: -1
        // becomes null and 0 becomes an empty ArrayList.
        if (data.dropdownDayList == null)
        {
          parcel.writeInt(-1);
        }
        else
        {
          // Example: a list of two Dropdowns writes 2 and then two Dropdown records, each
          // beginning with its own id.
          parcel.writeInt(data.dropdownDayList.size());
          Iterator<ValidityResult.Dropdown> dayIterator = data.dropdownDayList.iterator();
          while (dayIterator.hasNext())
          {
            ValidityResult.Dropdown dayDropdown = dayIterator.next();
            // Each element goes through the shared set, so a Dropdown already written anywhere in
            // this tree is sent as its id only.
            ValidityResult$Dropdown$$Parcelable.write(dayDropdown, parcel, flags, identitySet);
          }

        }
        if (data.dropdownMoneyList == null)
        {
          parcel.writeInt(-1);
        }
        else
        {
          parcel.writeInt(data.dropdownMoneyList.size());
          Iterator<ValidityResult.Dropdown> moneyIterator = data.dropdownMoneyList.iterator();
          while (moneyIterator.hasNext())
          {
            ValidityResult.Dropdown moneyDropdown = moneyIterator.next();
            ValidityResult$Dropdown$$Parcelable.write(moneyDropdown, parcel, flags, identitySet);
          }

        }
        // The three flags follow both lists as 1 or 0, in the order read assigns them.
        parcel.writeInt(data.success?1:0);
        parcel.writeInt(data.canTransferMoney?1:0);
        parcel.writeInt(data.canTransferDay?1:0);
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public ValidityResult.Data getParcel()
  {
    return data$$0;
  }

  public static ValidityResult.Data read(Parcel parcel, Map<Integer, Object> identityMap)
  {
    int id = parcel.readInt();
    if ( identityMap.containsKey(Integer.valueOf(id)) )
    {
      Object obj = identityMap.get(Integer.valueOf(id));
      ValidityResult.Data val = (ValidityResult.Data) obj;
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
      if ( parcel.readInt() == -1 )
      {
        identityMap.put(Integer.valueOf(id), null);
        return null;
      }
      else
      {
        identityMap.put(Integer.valueOf(id), null);
        ValidityResult.Data data = new ValidityResult.Data();
        // The object is registered before the lists are read, so nested back-references to this id
        // find it.
        identityMap.put(Integer.valueOf(id), data);
        java.util.List<ValidityResult.Dropdown> dayList;
        int dayCount = parcel.readInt();
        // Any negative count restores null; write only produces -1 for that case.
        if ( dayCount < 0 )
        {
          dayList = null;
        }
        else
        {
          // The list is presized to the count, and the loop reads exactly that many records, which
          // keeps the parcel position in step with write.
          dayList = new ArrayList<>(dayCount);
          int dayIndex = 0;
          while ( dayIndex<dayCount )
          {
            // An element may come back null or as an object already built, and it is added either
            // way, so list size and order match what was written.
            ValidityResult.Dropdown dayDropdown = ValidityResult$Dropdown$$Parcelable.read(parcel, identityMap);
            dayList.add(dayDropdown);
            dayIndex++;
          }

        }
        data.dropdownDayList = dayList;
        java.util.List<ValidityResult.Dropdown> moneyList;
        int moneyCount = parcel.readInt();
        if ( moneyCount < 0 )
        {
          moneyList = null;
        }
        else
        {
          moneyList = new ArrayList<>(moneyCount);
          int moneyIndex = 0;
          while ( moneyIndex<moneyCount )
          {
            ValidityResult.Dropdown moneyDropdown = ValidityResult$Dropdown$$Parcelable.read(parcel, identityMap);
            moneyList.add(moneyDropdown);
            moneyIndex++;
          }

        }
        data.dropdownMoneyList = moneyList;
        // Each flag is true only when the stored int is 1.
        data.success = (parcel.readInt()==1);
        data.canTransferMoney = (parcel.readInt()==1);
        data.canTransferDay = (parcel.readInt()==1);
        return data;
      }
    }
  }

  public static final class Creator$$291
        implements Parcelable.Creator<ValidityResult$Data$$Parcelable>
  {


    public ValidityResult$Data$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh identity map is used per unmarshal, matching the fresh set in writeToParcel.
      return new ValidityResult$Data$$Parcelable(ValidityResult$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    public ValidityResult$Data$$Parcelable[] newArray(int size)
    {
      return new ValidityResult$Data$$Parcelable[size];
    }

  }

}
