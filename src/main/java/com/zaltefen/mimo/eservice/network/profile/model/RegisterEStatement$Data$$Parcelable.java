/*
 * Parcels a RegisterEStatement.Data with the same identity and marker scheme as the outer wrapper:
 * an identity int, -1 for null or 1 for present, then five strings. RegisterEStatement$$Parcelable
 * calls write and read directly with its shared seen set and identity map. CREATOR handles a Data
 * parcelled on its own.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterEStatement$Data$$Parcelable
    implements Parcelable, ParcelWrapper<RegisterEStatement.Data>
{

  private RegisterEStatement.Data data$$0;

  public RegisterEStatement$Data$$Parcelable(RegisterEStatement.Data data$$2) {
    data$$0 = data$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new HashSet<Integer>());
  }

  public static void write(RegisterEStatement.Data data$$3, android.os.Parcel parcel$$1, int flags$$2, java.util.Set<Integer> seen$$0) {
    int identity$$0 = System.identityHashCode(data$$3);
    parcel$$1.writeInt(identity$$0);
    // A repeat identity within one pass writes no marker or fields, so read must find that
    // identity already in its map.
    if (!seen$$0.contains(identity$$0)) {
      seen$$0.add(identity$$0);
      if (data$$3 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // The order here is detailTh, billAccountId, billMedia, status, detailEn. Read assigns in
        // exactly this order, and swapping two lines would silently exchange values.
        parcel$$1.writeString(data$$3.detailTh);
        parcel$$1.writeString(data$$3.billAccountId);
        parcel$$1.writeString(data$$3.billMedia);
        parcel$$1.writeString(data$$3.status);
        parcel$$1.writeString(data$$3.detailEn);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RegisterEStatement.Data getParcel() {
    return data$$0;
  }

  public static RegisterEStatement.Data read(android.os.Parcel parcel$$2, Map<Integer, Object> identityMap$$0) {
    RegisterEStatement.Data data$$1;
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$0.containsKey(identity$$1)) {
      data$$1 = (RegisterEStatement.Data) identityMap$$0.get(identity$$1);
      // A null entry under a non-zero identity is the placeholder for an object still being built,
      // so reaching it means a reference loop.
      if (data$$1 == null && identity$$1 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else if (parcel$$2.readInt() == -1) {      data$$1 = null;
      identityMap$$0.put(identity$$1, data$$1);
    } else  {
      // The placeholder marks this identity as in progress until the new instance replaces it two
      // lines later.
      identityMap$$0.put(identity$$1, null);
      RegisterEStatement.Data data$$4 = new RegisterEStatement.Data();
      identityMap$$0.put(identity$$1, data$$4);
      // The fields are assigned directly because they are package-private in Data and this class
      // shares its package.
      data$$4.detailTh = parcel$$2.readString();
      data$$4.billAccountId = parcel$$2.readString();
      data$$4.billMedia = parcel$$2.readString();
      data$$4.status = parcel$$2.readString();
      data$$4.detailEn = parcel$$2.readString();
      data$$1 = data$$4;
    }
    return data$$1;
  }

  public final static Creator$$164 CREATOR = new Creator$$164();
  public final static class Creator$$164
      implements Creator<RegisterEStatement$Data$$Parcelable> {


    @Override
    public RegisterEStatement$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
      return new RegisterEStatement$Data$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
    }

    @Override
    public RegisterEStatement$Data$$Parcelable[] newArray(int size) {
      return new RegisterEStatement$Data$$Parcelable[size];
    }

  }

}
