/*
 * Marshals a ValidityResult to and from an Android Parcel for the Parceler library, and wraps one
 * instance as a Parcelable. write records an identity id and a null flag. It then writes the
 * nested Data through ValidityResult$Data$$Parcelable, followed by the inherited DefaultResponse
 * fields, which it reaches through DefaultResponse$$PackageHelper accessors. read consumes exactly
 * the same sequence. During writing a Set of ids, and during reading a Map of ids to built
 * objects, is passed down into the nested writers and readers, so an instance met twice in one
 * call tree is sent once and rebuilt as one shared object.
 */
package com.zaltefen.mimo.eservice.network.transfer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ValidityResult$$Parcelable
    implements Parcelable, ParcelWrapper<ValidityResult>
{

  /**
   * The wrapped instance may be null, which write encodes as a -1 flag.
   */
  private ValidityResult validityResult$$0;
  /**
   * Android finds this field by name when it rebuilds the wrapper from a Parcel.
   */
  public static final Creator$$290 CREATOR = new Creator$$290();

  public ValidityResult$$Parcelable(ValidityResult validityResult)
  {
    validityResult$$0 = validityResult;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts with an empty identity set, so back-references only reach within
    // this one call tree.
    write(validityResult$$0, parcel, flags, new HashSet<Integer>());
  }

  public static void write(ValidityResult validityResult, Parcel parcel, int flags, Set<Integer> identitySet)
  {
    // The identity hash is written first so read can use it as its map key; a null reference
    // always yields 0.
    int id = System.identityHashCode(validityResult);
    parcel.writeInt(id);
    // An instance already written in this call tree is sent as its id alone, and read then takes
    // it from its map instead of reading a body.
    if (identitySet.contains(id))
    {
      return;
    }
    else
    {
      identitySet.add(id);
      // The flag -1 marks null; the flag 1 means a body follows.
      if (validityResult == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        // Data goes first and shares identitySet, so read must call the Data reader at this same
        // point in the stream.
        ValidityResult$Data$$Parcelable.write(validityResult.data, parcel, flags, identitySet);
        // Parcel values carry no names, so the order of the fields from here on must match the
        // order of the setters in read exactly.
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(validityResult));
        // Booleans travel as the ints 1 or 0, and read treats only 1 as true.
        parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(validityResult)?1:0);
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(validityResult));
        parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(validityResult)?1:0);
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(validityResult));
        parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(validityResult));
      }
    }
  }

  public int describeContents()
  {
    // The object carries no file descriptors or other special objects, so the content bitmask is
    // 0.
    return 0;
  }

  public ValidityResult getParcel()
  {
    // Returns the wrapped instance, which is null when a null was wrapped or read.
    return validityResult$$0;
  }

  public static ValidityResult read(Parcel parcel, Map<Integer, Object> identityMap)
  {
    // The first int is the id that write put out.
    int id = parcel.readInt();
    if ( identityMap.containsKey(Integer.valueOf(id)) )
    {
      Object obj = identityMap.get(Integer.valueOf(id));
      ValidityResult val = (ValidityResult) obj;
      // A null entry under a non-zero id is treated as an instance loop and stops reading. Id 0
      // comes from a null reference, so a repeated null is returned normally. Example: writing
      // null twice with one set gives 0, -1, then 0 alone. read stores null under 0, then finds 0
      // on the second call and returns null.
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
      // The id was not seen before, so the next int is the null flag.
      if ( parcel.readInt() == -1 )
      {
        identityMap.put(Integer.valueOf(id), null);
        return null;
      }
      else
      {
        identityMap.put(Integer.valueOf(id), null);
        ValidityResult validityResult = new ValidityResult();
        // The new object is registered before its fields are read, so a nested back-reference to
        // this id resolves to it.
        identityMap.put(Integer.valueOf(id), validityResult);
        ValidityResult.Data data = ValidityResult$Data$$Parcelable.read(parcel, identityMap);
        validityResult.data = data;
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(validityResult, parcel.readString());
        // Only 1 is read as true, matching the 1/0 that write produces.
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(validityResult, parcel.readInt()==1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(validityResult, parcel.readInt()==1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(validityResult, parcel.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(validityResult, parcel.readString());
        return validityResult;
      }
    }
  }

  public static final class Creator$$290
        implements Parcelable.Creator<ValidityResult$$Parcelable>
  {


    public ValidityResult$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each unmarshal gets a fresh identity map, which mirrors the fresh set in writeToParcel.
      return new ValidityResult$$Parcelable(ValidityResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
    }

    public ValidityResult$$Parcelable[] newArray(int size)
    {
      return new ValidityResult$$Parcelable[size];
    }

  }

}
