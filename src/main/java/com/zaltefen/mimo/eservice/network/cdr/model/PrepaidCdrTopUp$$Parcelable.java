/*
 * Moves a PrepaidCdrTopUp through an Android Parcel and back. write puts out an identity hash and
 * then, the first time that identity appears, a presence marker, the data list, and the inherited
 * response fields read through DefaultResponse$$PackageHelper. Each list element is handed to
 * PrepaidCdrTopUp$Data$$Parcelable.write. read consumes the same values in the same order and
 * keeps a map from identity to built instance, so a repeated identity yields the object already
 * built. The shared set and map flow down into the element wrapper, so one Data instance listed
 * twice is written once and read back as one object.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdrTopUp$$Parcelable implements Parcelable, ParcelWrapper<PrepaidCdrTopUp> {
  /**
   * The wrapped instance, possibly null; getParcel returns it unchanged.
   */
  private PrepaidCdrTopUp prepaidCdrTopUp$$2;
  public static final Creator$$55 CREATOR = new Creator$$55();

  public PrepaidCdrTopUp$$Parcelable(PrepaidCdrTopUp prepaidCdrTopUp$$2) {
    this.prepaidCdrTopUp$$2 = prepaidCdrTopUp$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity set per top-level write means repeats are only collapsed within this one
    // parcel write.
    write(prepaidCdrTopUp$$2, parcel, flags, new HashSet<Integer>());
  }

  public static void write(PrepaidCdrTopUp prepaidCdrTopUp$$3, Parcel parcel$$1, int flags$$1, Set<Integer> identitySet$$1) {
    // System.identityHashCode(null) is 0, so a null response writes identity 0 followed by -1.
    int identity$$1 = System.identityHashCode(prepaidCdrTopUp$$3);
    parcel$$1.writeInt(identity$$1);
    // An identity already in the set is written alone, with no body; read then finds it in its
    // map.
    if (!identitySet$$1.contains(identity$$1)) {
      // Added before the body is written, so a nested reference back to this same object emits
      // only its identity.
      identitySet$$1.add(identity$$1);
      if (prepaidCdrTopUp$$3 == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        if (prepaidCdrTopUp$$3.data == null) {
          // -1 marks a null list and stays distinct from an empty list, which writes size 0; read
          // maps any negative size back to null.
          parcel$$1.writeInt(-1);
        } else {
          // Size goes first so read knows how many elements to loop over; a list of 3 writes 3,
          // then three Data records, each led by its own identity.
          parcel$$1.writeInt(prepaidCdrTopUp$$3.data.size());
          Iterator<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp.Data> iterator$$1 = prepaidCdrTopUp$$3.data.iterator();
          while (iterator$$1.hasNext()) {
            com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp.Data data$$1 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp.Data)iterator$$1.next();
            PrepaidCdrTopUp$Data$$Parcelable.write(data$$1, parcel$$1, flags$$1, identitySet$$1);
          }
        }
        // The inherited fields follow in a fixed order that read repeats exactly; moving one line
        // on either side shifts every later value into the wrong field.
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidCdrTopUp$$3));
        // Booleans travel as ints 1 or 0; read treats only 1 as true.
        parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidCdrTopUp$$3) ? 1 : 0);
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidCdrTopUp$$3));
        parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidCdrTopUp$$3) ? 1 : 0);
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidCdrTopUp$$3));
        parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidCdrTopUp$$3));
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public PrepaidCdrTopUp getParcel() {
    return prepaidCdrTopUp$$2;
  }

  public static PrepaidCdrTopUp read(Parcel parcel$$2, Map<Integer, Object> identityMap$$1) {
    PrepaidCdrTopUp prepaidCdrTopUp$$5;
    int identity$$2 = parcel$$2.readInt();
    // A known identity returns the stored instance. A stored null with a nonzero identity means
    // that object is still under construction, so the read throws. Identity 0 with a stored null
    // is just a null instance read earlier.
    if (identityMap$$1.containsKey(identity$$2)) {
      prepaidCdrTopUp$$5 = (PrepaidCdrTopUp)identityMap$$1.get(identity$$2);
      if (prepaidCdrTopUp$$5 == null && identity$$2 != 0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

      }
    } else {
      if (parcel$$2.readInt() == -1) {
        prepaidCdrTopUp$$5 = null;
        identityMap$$1.put(identity$$2, null);
      } else {
        // A null placeholder marks this identity as in progress. It is replaced by the new
        // instance right after construction, so nested reads that meet the identity get the real
        // object.
        identityMap$$1.put(identity$$2, null);
        PrepaidCdrTopUp prepaidCdrTopUp$$4 = new PrepaidCdrTopUp();
        identityMap$$1.put(identity$$2, prepaidCdrTopUp$$4);
        int size$$1 = parcel$$2.readInt();
        List<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp.Data> list$$1;
        // The -1 written for a null list lands here and restores null.
        if (size$$1 < 0) {
          list$$1 = null;
        } else {
          list$$1 = new ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp.Data>(size$$1);
          for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
            // Each element shares this map, so an element written once but referenced twice comes
            // back as one object.
            com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrTopUp.Data data$$2 = PrepaidCdrTopUp$Data$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$1.add(data$$2);
          }
        }
        prepaidCdrTopUp$$4.data = list$$1;
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidCdrTopUp$$4, parcel$$2.readString());
        // Any value other than 1 reads as false.
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidCdrTopUp$$4, parcel$$2.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidCdrTopUp$$4, parcel$$2.readInt() == 1);
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidCdrTopUp$$4, parcel$$2.readString());
        DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidCdrTopUp$$4, parcel$$2.readString());
        prepaidCdrTopUp$$5 = prepaidCdrTopUp$$4;
      }
    }
    return prepaidCdrTopUp$$5;
  }

  public static final class Creator$$55 implements Parcelable.Creator<PrepaidCdrTopUp$$Parcelable> {
    @Override
    public PrepaidCdrTopUp$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each unparcel starts with an empty identity map, matching the fresh set used on write.
      return new PrepaidCdrTopUp$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidCdrTopUp$$Parcelable[] newArray(int size) {
      return new PrepaidCdrTopUp$$Parcelable[size];
    }
  }

}
