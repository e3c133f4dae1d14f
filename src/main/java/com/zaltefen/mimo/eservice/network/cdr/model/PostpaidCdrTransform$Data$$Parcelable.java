/*
 * Parcels PostpaidCdrTransform.Data, which holds only the Detail list, in the same
 * identity-and-null-flag format as its parent. The format is an identity int, -1 or 1, then the
 * list size or -1, then each Detail through PostpaidCdrTransform$Detail$$Parcelable. The parent
 * calls the static write and read with its shared seen set and identity map. writeToParcel and the
 * CREATOR start their own set and map when Data is parcelled alone.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostpaidCdrTransform$Data$$Parcelable implements Parcelable, ParcelWrapper<PostpaidCdrTransform.Data>
{
  public static final Creator$$12 CREATOR = new Creator$$12();
  private PostpaidCdrTransform.Data data;

  public PostpaidCdrTransform$Data$$Parcelable(PostpaidCdrTransform.Data data)
  {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    write(data, out, flags, new HashSet<Integer>());
  }

  public static void write(PostpaidCdrTransform.Data data, Parcel out, int flags, Set<Integer> seenLIst)
  {
    int identity = System.identityHashCode(data);
    out.writeInt(identity);
    if (!seenLIst.contains(identity))
    {
      seenLIst.add(identity);
      if (data == null)
        out.writeInt(-1);
      else
      {
        out.writeInt(1);
        // A null list is written as length -1 with no elements, which read turns back into a null
        // field rather than an empty list.
        if (data.getDetailList() == null)
          out.writeInt(-1);
        else
        {
          // The size goes first so read knows how many Detail records follow; an empty list writes
          // 0 and reads back as an empty ArrayList.
          out.writeInt(data.getDetailList().size());
          Iterator<PostpaidCdrTransform.Detail> i = data.getDetailList().iterator();
          while (i.hasNext())
            PostpaidCdrTransform$Detail$$Parcelable.write(i.next(), out, flags, seenLIst);
        }
      }
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public PostpaidCdrTransform.Data getParcel()
  {
    return this.data;
  }

  /**
   * Mirrors write: identity, null flag, then the list, with the same repeat and placeholder checks
   * as the parent reader.
   */
  public static PostpaidCdrTransform.Data read(Parcel in, Map<Integer, Object> identityMap)
  {
    int identity = in.readInt();
    if (identityMap.containsKey(Integer.valueOf(identity)))
    {
      PostpaidCdrTransform.Data entity = (PostpaidCdrTransform.Data)identityMap.get(Integer.valueOf(identity));
      if ((entity != null) || (identity == 0))
        return entity;
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    if (in.readInt() == -1)
    {
      identityMap.put(Integer.valueOf(identity), null);
      return null;
    }
    identityMap.put(Integer.valueOf(identity), null);
    PostpaidCdrTransform.Data data = new PostpaidCdrTransform.Data();
    identityMap.put(Integer.valueOf(identity), data);
    List<PostpaidCdrTransform.Detail> localdetailList = null;
    int __detailList_LENGTH = in.readInt();
    // Any negative length, here -1 from a null list, leaves the field null.
    if (__detailList_LENGTH >= 0)
    {
      localdetailList = new ArrayList<PostpaidCdrTransform.Detail>(__detailList_LENGTH);
      for (int __i = 0; __i < __detailList_LENGTH; ++__i)
      {
        // Each element may itself be a repeat or a null, so it goes through the Detail reader with
        // the shared map.
        PostpaidCdrTransform.Detail detail = PostpaidCdrTransform$Detail$$Parcelable.read(in, identityMap);
        localdetailList.add(detail);
      }
    }
    // Assigned straight to the package-private field, since Data exposes only a getter.
    data.detailList = localdetailList;
    return data;
  }

  public static final class Creator$$12
    implements Parcelable.Creator<PostpaidCdrTransform$Data$$Parcelable>
  {
    @Override
    public PostpaidCdrTransform$Data$$Parcelable createFromParcel(Parcel parcel)
    {
      return new PostpaidCdrTransform$Data$$Parcelable(PostpaidCdrTransform$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public PostpaidCdrTransform$Data$$Parcelable[] newArray(int size)
    {
      return new PostpaidCdrTransform$Data$$Parcelable[size];
    }
  }
}
