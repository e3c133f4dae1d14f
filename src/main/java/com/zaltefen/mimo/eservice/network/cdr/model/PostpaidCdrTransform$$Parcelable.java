/*
 * Converts a PostpaidCdrTransform, including its nested Data and the sixteen fields it inherits
 * from DefaultResponse, to and from an Android Parcel. writeToParcel and the static write put out
 * an identity int and a -1/1 null flag. Then comes the Data through
 * PostpaidCdrTransform$Data$$Parcelable.write, and then the base fields read through
 * DefaultResponse$$PackageHelper getters. read consumes the same values in the same order and
 * stores them back through the matching helper setters. A set of seen identities on write, and an
 * identity-to-instance map on read, are passed down to the nested writers and readers. As a
 * result, an instance met twice in one parcel is written once and resolves to the same object.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostpaidCdrTransform$$Parcelable implements Parcelable, ParcelWrapper<PostpaidCdrTransform>
{
  /**
   * Android looks up this public static CREATOR field to rebuild the wrapper from a parcel.
   */
  public static final Creator$$11 CREATOR = new Creator$$11();
  /**
   * Wrapped instance; it may be null, in which case only the identity and the -1 flag are written.
   */
  private PostpaidCdrTransform postpaidCdrTransform;

  public PostpaidCdrTransform$$Parcelable(PostpaidCdrTransform postpaidCdrTransform)
  {
    this.postpaidCdrTransform = postpaidCdrTransform;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    write(postpaidCdrTransform, out, flags, new HashSet<Integer>());
  }

  /**
   * Writes the identity hash first, then the body only for an identity not yet in seenLIst; for a
   * repeat the reader gets just the identity and must already have it in its map.
   */
  public static void write(PostpaidCdrTransform postpaidCdrTransform, Parcel out, int flags, Set<Integer> seenLIst)
  {
    int identity = System.identityHashCode(postpaidCdrTransform);
    out.writeInt(identity);
    if (!seenLIst.contains(identity))
    {
      seenLIst.add(identity);
      // A null reference has identity 0, so the first null writes 0 then -1; any later null in the
      // same parcel writes only 0, which read resolves to null through its identity == 0 check.
      if (postpaidCdrTransform == null)
        out.writeInt(-1);
      else
      {
        out.writeInt(1);
        // Data is written before the base fields because read consumes it in this slot; the same
        // seenLIst carries on into the Detail writers.
        PostpaidCdrTransform$Data$$Parcelable.write(postpaidCdrTransform.data, out, flags, seenLIst);
        // Base class fields are reached through the package helper because they live in another
        // package; read mirrors this exact order, so adding or moving a field here needs the same
        // change there.
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(postpaidCdrTransform));
        // Booleans are written as 1 or 0; read treats only 1 as true.
        out.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(postpaidCdrTransform) ? 1 : 0);
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(postpaidCdrTransform));
        out.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(postpaidCdrTransform) ? 1 : 0);
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(postpaidCdrTransform));
        out.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(postpaidCdrTransform));
      }
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public PostpaidCdrTransform getParcel()
  {
    return this.postpaidCdrTransform;
  }

  /**
   * Rebuilds an instance from the current parcel position and uses identityMap to return an
   * already built object when its identity repeats.
   */
  public static PostpaidCdrTransform read(Parcel in, Map<Integer, Object> identityMap)
  {
    int identity = in.readInt();
    if (identityMap.containsKey(Integer.valueOf(identity)))
    {
      PostpaidCdrTransform entity = (PostpaidCdrTransform)identityMap.get(Integer.valueOf(identity));
      // A mapped null is returned only for identity 0, a null reference; under any other identity
      // it is the under-construction placeholder, meaning the object was referenced before it was
      // built, so reading stops with an exception.
      if ((entity != null) || (identity == 0))
        return entity;
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    // The -1 flag marks a null; recording it in the map lets later repeats of the same identity
    // resolve to null.
    if (in.readInt() == -1)
    {
      identityMap.put(Integer.valueOf(identity), null);
      return null;
    }
    // The null placeholder marks this identity as being built until the real instance replaces it
    // on the next step.
    identityMap.put(Integer.valueOf(identity), null);
    PostpaidCdrTransform postpaidCdrTransform = new PostpaidCdrTransform();
    identityMap.put(Integer.valueOf(identity), postpaidCdrTransform);
    // Read in the same slot write used for data, with the same identityMap so that repeated Detail
    // objects resolve to one instance.
    PostpaidCdrTransform.Data data = PostpaidCdrTransform$Data$$Parcelable.read(in, identityMap);
    postpaidCdrTransform.data = data;
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(postpaidCdrTransform, in.readString());
    // Only the int 1 yields true, matching the 1/0 written for success and sessionTimeout.
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(postpaidCdrTransform, in.readInt() == 1);
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(postpaidCdrTransform, in.readInt() == 1);
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(postpaidCdrTransform, in.readString());
    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(postpaidCdrTransform, in.readString());
    return postpaidCdrTransform;
  }

  public static final class Creator$$11
    implements Parcelable.Creator<PostpaidCdrTransform$$Parcelable>
  {
    @Override
    public PostpaidCdrTransform$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level unparcel starts with a fresh identity map, so identities are matched only
      // within one parcel.
      return new PostpaidCdrTransform$$Parcelable(PostpaidCdrTransform$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    @Override
    public PostpaidCdrTransform$$Parcelable[] newArray(int size)
    {
      // Returns an array of the requested size with every entry null.
      return new PostpaidCdrTransform$$Parcelable[size];
    }
  }
}
