/*
 * Parcels one PostpaidCdrTransform.Detail as an identity int, a -1/1 null flag, then its eight
 * string fields in a fixed order that read consumes identically. The Data writer and reader call
 * it once per list element with their shared seen set and identity map. As a result, one Detail
 * object placed in the list twice is written once and read back as the same instance.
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

public class PostpaidCdrTransform$Detail$$Parcelable implements Parcelable, ParcelWrapper<PostpaidCdrTransform.Detail>
{
  public static final Creator$$13 CREATOR = new Creator$$13();
  private PostpaidCdrTransform.Detail detail;

  public PostpaidCdrTransform$Detail$$Parcelable(PostpaidCdrTransform.Detail detail)
  {
    this.detail = detail;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    write(detail, out, flags, new HashSet<Integer>());
  }

  /**
   * Strings go out as date, originalAmount, targetAmount, transferAmount, from, expireDate, time,
   * to, which differs from the field declaration order; read must keep this sequence or values
   * land in the wrong fields.
   */
  public static void write(PostpaidCdrTransform.Detail detail, Parcel out, int flags, Set<Integer> seenLIst)
  {
    int identity = System.identityHashCode(detail);
    out.writeInt(identity);
    if (!seenLIst.contains(identity))
    {
      seenLIst.add(identity);
      if (detail == null)
        out.writeInt(-1);
      else
      {
        out.writeInt(1);
        // Null strings pass through writeString and come back as null from readString.
        out.writeString(detail.getDate());
        out.writeString(detail.getOriginalAmount());
        out.writeString(detail.getTargetAmount());
        out.writeString(detail.getTransferAmount());
        out.writeString(detail.getFrom());
        out.writeString(detail.getExpireDate());
        out.writeString(detail.getTime());
        out.writeString(detail.getTo());
      }
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public PostpaidCdrTransform.Detail getParcel()
  {
    return this.detail;
  }

  public static PostpaidCdrTransform.Detail read(Parcel in, Map<Integer, Object> identityMap)
  {
    int identity = in.readInt();
    if (identityMap.containsKey(Integer.valueOf(identity)))
    {
      PostpaidCdrTransform.Detail entity = (PostpaidCdrTransform.Detail)identityMap.get(Integer.valueOf(identity));
      // Returning the mapped entry covers a repeated Detail and a repeated null, which has
      // identity 0.
      if ((entity != null) || (identity == 0))
        return entity;
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    if (in.readInt() == -1)
    {
      identityMap.put(Integer.valueOf(identity), null);
      return null;
    }
    // Placeholder first, then the instance, as in the other readers; Detail has no nested objects,
    // so nothing can refer back to it while it is being filled.
    identityMap.put(Integer.valueOf(identity), null);
    PostpaidCdrTransform.Detail detail = new PostpaidCdrTransform.Detail();
    identityMap.put(Integer.valueOf(identity), detail);
    // Fields are set directly because Detail offers only getters.
    detail.date = in.readString();
    detail.originalAmount = in.readString();
    detail.targetAmount = in.readString();
    detail.transferAmount = in.readString();
    detail.from = in.readString();
    detail.expireDate = in.readString();
    detail.time = in.readString();
    detail.to = in.readString();
    return detail;
  }

  public static final class Creator$$13
    implements Parcelable.Creator<PostpaidCdrTransform$Detail$$Parcelable>
  {
    @Override
    public PostpaidCdrTransform$Detail$$Parcelable createFromParcel(Parcel parcel)
    {
      return new PostpaidCdrTransform$Detail$$Parcelable(PostpaidCdrTransform$Detail$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public PostpaidCdrTransform$Detail$$Parcelable[] newArray(int size)
    {
      return new PostpaidCdrTransform$Detail$$Parcelable[size];
    }
  }
}
