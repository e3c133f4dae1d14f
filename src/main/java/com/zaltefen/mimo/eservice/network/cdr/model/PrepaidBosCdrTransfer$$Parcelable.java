/*
 * Turns a PrepaidBosCdrTransfer response into an Android Parcel and builds it back again, so the
 * object can be passed between components. writeToParcel and the Creator each start a new identity
 * set or map. The static write and read methods then walk the nested Group, Type, Detail and Data
 * records, passing that same set or map down the tree. This way an instance that is reachable
 * twice is written once and rebuilt once. The inherited DefaultResponse fields are read and set
 * through the package helper's accessors. read must consume values in exactly the order that write
 * emits them.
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

/**
 * Pairs Android's Parcelable contract with Parceler's ParcelWrapper, so getParcel hands back the
 * response that was wrapped or rebuilt.
 */
public class PrepaidBosCdrTransfer$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer> {

  /**
   * The wrapped response. It may be null, and then write emits only the identity and the -1
   * marker.
   */
  private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer prepaidBosCdrTransfer$$4;

  public PrepaidBosCdrTransfer$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer prepaidBosCdrTransfer$$7) {
    prepaidBosCdrTransfer$$4 = prepaidBosCdrTransfer$$7;
  }

  @Override
  public void writeToParcel(Parcel parcel$$10, int flags) {
    // A new set for each top-level write keeps duplicate tracking to this one object graph.
    write(prepaidBosCdrTransfer$$4, parcel$$10, flags, new HashSet<Integer>());
  }

  /**
   * Record layout: an identity int, then -1 for null, or 1 followed by the Group record and
   * sixteen inherited fields. If the identity was already written in this pass, only the identity
   * goes out, and the reader resolves it to the instance it built earlier.
   */
  public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer prepaidBosCdrTransfer$$9, Parcel parcel$$11, int flags, Set<Integer> identitySet) {
    // System.identityHashCode returns 0 for null, so a null response is always tagged with
    // identity 0.
    int identity$$4 = System.identityHashCode(prepaidBosCdrTransfer$$9);
    parcel$$11.writeInt(identity$$4);
    // For example, if the same instance is met a second time with identity 12345, only 12345 is
    // written here and the body is skipped.
    if (!identitySet.contains(identity$$4)) {
      identitySet.add(identity$$4);
      if (prepaidBosCdrTransfer$$9 == null) {
        parcel$$11.writeInt(-1);
      } else {
        parcel$$11.writeInt(1);
        // The Group record comes before the inherited fields, and read follows the same order.
        PrepaidBosCdrTransfer$Group$$Parcelable.write(prepaidBosCdrTransfer$$9.data, parcel$$11, flags, identitySet);
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidBosCdrTransfer$$9));
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel$$11.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidBosCdrTransfer$$9) ? 1 : 0);
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidBosCdrTransfer$$9));
        parcel$$11.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidBosCdrTransfer$$9) ? 1 : 0);
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidBosCdrTransfer$$9));
        parcel$$11.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidBosCdrTransfer$$9));
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer getParcel() {
    return prepaidBosCdrTransfer$$4;
  }

  /**
   * Returns the instance for the identity at the front of the record. The map is shared with the
   * nested reads, so an identity that repeats yields the same object again rather than a second
   * copy.
   */
  public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer read(Parcel parcel$$12, Map<Integer, Object> identityMap$$5) {
    int identity$$5 = parcel$$12.readInt();
    if (identityMap$$5.containsKey(identity$$5)) {
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer prepaidBosCdrTransfer$$5 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer)identityMap$$5.get(identity$$5);
      // A stored null under a non-zero identity means the key was reserved but no instance was
      // registered for it. Identity 0 is the null case, where a stored null is the normal answer.
      if (prepaidBosCdrTransfer$$5 == null && identity$$5 != (int)0) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return prepaidBosCdrTransfer$$5;
    } else if (parcel$$12.readInt() == -1) {
      identityMap$$5.put(identity$$5, null);
      return null;
    } else {
      // The key is reserved with null before the object exists, so a lookup of this identity in
      // between takes the loop branch above.
      identityMap$$5.put(identity$$5, null);
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer prepaidBosCdrTransfer$$6 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer();
      // The instance is registered before the nested reads, so a nested record that points back at
      // this response gets this same object.
      identityMap$$5.put(identity$$5, prepaidBosCdrTransfer$$6);
      com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrTransfer.Group group$$4 = PrepaidBosCdrTransfer$Group$$Parcelable.read(parcel$$12, identityMap$$5);
      prepaidBosCdrTransfer$$6.data = group$$4;
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      // Only the value 1 gives true; any other int gives false.
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidBosCdrTransfer$$6, parcel$$12.readInt() == 1);
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidBosCdrTransfer$$6, parcel$$12.readInt() == 1);
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidBosCdrTransfer$$6, parcel$$12.readString());
      return prepaidBosCdrTransfer$$6;
    }
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final Creator$$31 CREATOR = new Creator$$31();
  public static final class Creator$$31 implements Parcelable.Creator<PrepaidBosCdrTransfer$$Parcelable> {


    @Override
    public PrepaidBosCdrTransfer$$Parcelable createFromParcel(Parcel parcel$$14) {
      // Each parcel gets a new identity map, so identities never resolve across separate parcels.
      return new PrepaidBosCdrTransfer$$Parcelable(read(parcel$$14, new HashMap<Integer, Object>()));
    }

    @Override
    public PrepaidBosCdrTransfer$$Parcelable[] newArray(int size) {
      return new PrepaidBosCdrTransfer$$Parcelable[size];
    }
  }

}
