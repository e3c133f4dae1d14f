/*
 * Wraps a RegisterEStatement as an Android Parcelable through Parceler's ParcelWrapper.
 * writeToParcel starts a new seen set and hands off to the static write. That method emits an
 * identity int and a presence marker, then the nested Data through
 * RegisterEStatement$Data$$Parcelable, then isSuccess, then fifteen inherited values taken through
 * DefaultResponse$$PackageHelper. CREATOR rebuilds the object with read, which must consume the
 * same values in the same order. The seen set and the identity map are passed down to the Data
 * wrapper, so the whole object graph shares one record of which instances were already handled.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RegisterEStatement$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement>
{

  /**
   * The wrapped instance, set only by the constructor and returned by getParcel. It may be null,
   * because write encodes null with a marker.
   */
  private RegisterEStatement registerEStatement$$2;

  public RegisterEStatement$$Parcelable(com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement registerEStatement$$4) {
    registerEStatement$$2 = registerEStatement$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$5, int flags$$3) {
    // A new set for each top-level write means identities recorded for an earlier parcel cannot
    // suppress output in this one.
    write(registerEStatement$$2, parcel$$5, flags$$3, new HashSet<Integer>());
  }

  public static void write(com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement registerEStatement$$5, android.os.Parcel parcel$$6, int flags$$4, java.util.Set<Integer> seen$$3) {
    // System.identityHashCode(null) is 0, so a null instance is written as identity 0 followed by
    // the -1 marker.
    int identity$$3 = System.identityHashCode(registerEStatement$$5);
    parcel$$6.writeInt(identity$$3);
    // An instance already seen in this pass is written as its identity alone, and read resolves it
    // from its identity map. This is what keeps shared or cyclic references from being written
    // twice.
    if (!seen$$3.contains(identity$$3)) {
      seen$$3.add(identity$$3);
      if (registerEStatement$$5 == null) {
        parcel$$6.writeInt(-1);
      } else {
        parcel$$6.writeInt(1);
        // Data goes before every flat field, so read must also read Data first or every later
        // value would be misaligned.
        com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement$Data$$Parcelable.write(registerEStatement$$5.data, parcel$$6, flags$$4, seen$$3);
        // Booleans travel as ints, 1 for true and 0 for false. On the way back, read treats only 1
        // as true.
        parcel$$6.writeInt(registerEStatement$$5.isSuccess ? 1 : 0);
        // These fifteen values, thirteen strings and two booleans, are written in a fixed order
        // that read mirrors line for line. Adding, removing or reordering one here needs the same
        // change in read.
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(registerEStatement$$5));
        parcel$$6.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(registerEStatement$$5) ? 1 : 0);
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(registerEStatement$$5));
        parcel$$6.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(registerEStatement$$5) ? 1 : 0);
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(registerEStatement$$5));
        parcel$$6.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(registerEStatement$$5));
      }
    }
  }

  @Override
  public int describeContents() {
    // Zero tells Android that this parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement getParcel() {
    return registerEStatement$$2;
  }

  /**
   * Resolves the identity first. A known identity returns the mapped object. A mapped null with a
   * non-zero identity is a placeholder still under construction, meaning a reference loop, so it
   * throws. For identity 0, a null written earlier, the mapped null is simply returned.
   */
  public static com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement read(android.os.Parcel parcel$$7, Map<Integer, Object> identityMap$$2) {
    com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement registerEStatement$$6;
    int identity$$2 = parcel$$7.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      registerEStatement$$6 = (RegisterEStatement) identityMap$$2.get(identity$$2);
      if (registerEStatement$$6 == null && identity$$2 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else if (parcel$$7.readInt() == -1) {        registerEStatement$$6 = null;
        identityMap$$2.put(identity$$2, registerEStatement$$6);
    } else  {
      // A null placeholder goes in before construction, so any reference to this identity that
      // appears while it is being built is caught as a loop.
      identityMap$$2.put(identity$$2, null);
      com.zaltefen.mimo.eservice.network.profile.model.RegisterEStatement registerEStatement$$7 = new RegisterEStatement();
      // The real instance replaces the placeholder before Data is read, so any back-reference
      // inside Data's graph resolves to this object.
      identityMap$$2.put(identity$$2, registerEStatement$$7);
      RegisterEStatement.Data data$$2 = RegisterEStatement$Data$$Parcelable.read(parcel$$7, identityMap$$2);
      registerEStatement$$7.data = data$$2;
      registerEStatement$$7.isSuccess = parcel$$7.readInt() == 1;
      // The inherited values are set in exactly the order write emitted them.
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(registerEStatement$$7, parcel$$7.readInt() == 1);
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(registerEStatement$$7, parcel$$7.readInt() == 1);
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(registerEStatement$$7, parcel$$7.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(registerEStatement$$7, parcel$$7.readString());
      registerEStatement$$6 = registerEStatement$$7;
    }
    return registerEStatement$$6;
  }

  /**
   * Android requires a static CREATOR field for rebuilding a Parcelable from a Parcel.
   */
  public final static Creator$$163 CREATOR = new Creator$$163();
  public final static class Creator$$163
      implements Creator<RegisterEStatement$$Parcelable> {


    @Override
    public RegisterEStatement$$Parcelable createFromParcel(android.os.Parcel parcel$$10) {
      // Each top-level read gets its own identity map, matching the new seen set used on the write
      // side.
      return new RegisterEStatement$$Parcelable(read(parcel$$10, new HashMap<Integer, Object>()));
    }

    @Override
    public RegisterEStatement$$Parcelable[] newArray(int size) {
      // Only allocates the array, leaving every slot null.
      return new RegisterEStatement$$Parcelable[size];
    }

  }

}
