/*
 * Converts a FaceValue response to and from an Android Parcel. writeToParcel and the static write
 * emit an identity number, a presence marker, the nested Data record through
 * FaceValue$Data$$Parcelable, then sixteen response values. read consumes them in the same order
 * and rebuilds the object. The identity set used on write and the identity map used on read are
 * handed down to the nested writers and readers, so an object reached twice is written once and
 * read back as the same instance.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;

public class FaceValue$$Parcelable
    implements
        Parcelable,
        org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue> {

    /**
     * The wrapped object. It may be null, in which case the parcel holds only identity 0 and the
     * -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue faceValue;

    /**
     * Android looks this field up by the name CREATOR to rebuild the wrapper from a parcel, so the
     * name must stay as it is.
     */
    public static final Creator$$250 CREATOR = new Creator$$250();

    public FaceValue$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue
        faceValue) {
        this.faceValue = faceValue;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity set, so duplicate detection only
        // spans the objects reached from this one call.
        write(faceValue, parcel, flags, new java.util.HashSet<Integer>());        
    }

    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue
        faceValue, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
        // A null faceValue yields identity 0. The first null writes 0 followed by -1, and a later
        // null in the same set writes only the 0.
        int identity = System.identityHashCode(faceValue);
        parcel.writeInt(identity);
        // If this identity was already written, only the number above goes out and read returns
        // the instance it cached earlier. This keeps shared references shared and stops cycles
        // from recursing forever.
        if (!identitySet.contains(identity)) {
            identitySet.add(identity);
            if (faceValue == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The nested Data record goes first and shares identitySet. read calls
                // FaceValue$Data$$Parcelable.read at the same point, so moving this write means
                // moving the matching read.
                FaceValue$Data$$Parcelable.write(faceValue.data, parcel, flags,
                    identitySet);
                // The order of these values is the wire format. read must consume them in exactly
                // this order, or every later value shifts into the wrong setter.
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(faceValue));
                // Booleans are stored as ints, 1 for true and 0 for false.
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(faceValue)?1:0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(faceValue));
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(faceValue)?1:0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(faceValue));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(faceValue));
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue getParcel() {
        return faceValue;
    }

    /**
     * Reads one FaceValue record at the current parcel position, using identityMap to resolve
     * identities already seen. It returns null when the record carries the -1 marker.
     */
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue read(android.os.Parcel parcel, java.util.Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue instance__0;
        // A known identity means this object was already read in this parse, so the cached
        // instance is reused and nothing more is consumed from the parcel.
        if (identityMap.containsKey(identity)) {
            instance__0 = (FaceValue) identityMap.get(identity);
            // A null entry under a nonzero identity would mean the object is still being built.
            // Identity 0 is exempt because it stands for a null reference recorded earlier.
            if ((instance__0 == null)&&(identity != 0)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel.readInt() == -1) {
                instance__0 = null;
                identityMap.put(identity, null);
            } else {
                identityMap.put(identity, null);
                com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue faceValue$0 = new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue();
                // The new instance replaces the placeholder before its fields are read, so a
                // nested record pointing back to it gets this partly filled object instead of
                // raising the loop exception.
                identityMap.put(identity, faceValue$0);
                com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.FaceValue.Data data$1 = FaceValue$Data$$Parcelable.read(parcel, identityMap);
                faceValue$0.data = data$1;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(faceValue$0, parcel.readString());
                // Only the int 1 reads as true, so any other stored int restores false for success
                // and sessionTimeout.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(faceValue$0, parcel.readInt()==1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(faceValue$0, parcel.readInt()==1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(faceValue$0, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(faceValue$0, parcel.readString());
                instance__0 = faceValue$0;
            }
        }
        return instance__0;
    }

    public static final class Creator$$250 implements Parcelable.Creator<FaceValue$$Parcelable> {


        @Override
        public FaceValue$$Parcelable createFromParcel(Parcel parcel) {
            // Each parse starts with an empty identity map, matching the fresh set used in
            // writeToParcel.
            return new FaceValue$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public FaceValue$$Parcelable[] newArray(int size) {
            return new FaceValue$$Parcelable[size] ;
        }

    }

}
