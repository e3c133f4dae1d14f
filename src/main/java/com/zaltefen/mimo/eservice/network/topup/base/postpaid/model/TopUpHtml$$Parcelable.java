/*
 * Lets a TopUpHtml response travel through an Android Parcel by writing and reading its nested
 * Data and its inherited response fields in one fixed order. write puts out each object's identity
 * hash, then a -1 or 1 null marker, then the fields. read consumes that same sequence and keeps a
 * map from identity to rebuilt object, so an identity seen earlier yields the same instance. The
 * Data part is handed to TopUpHtml$Data$$Parcelable with the same set or map, so identities are
 * tracked across both classes in one pass. Inherited fields go through
 * DefaultResponse$$PackageHelper accessors.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpHtml$$Parcelable implements Parcelable, ParcelWrapper<TopUpHtml> {

    private TopUpHtml topUpHtml$$0;

    public TopUpHtml$$Parcelable(TopUpHtml topUpHtml$$2) {
        topUpHtml$$0 = topUpHtml$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh set per top-level write limits identity tracking to this one parcel write.
        write(topUpHtml$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(TopUpHtml topUpHtml$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set$$0) {
        // The hash is written before the null check, so read can always take one int first.
        // System.identityHashCode(null) is 0, so a null object is written as 0.
        int hash$$1 = System.identityHashCode(topUpHtml$$1);
        parcel$$1.writeInt(hash$$1);
        // An object already written gets only its hash here. read then finds that identity in its
        // map and returns the instance it built earlier.
        if (set$$0.contains(hash$$1)) {
            return;
        }
        set$$0.add(hash$$1);
        if (topUpHtml$$1 == null) {
            // The marker -1 means null. read tests only for -1, so any other value means fields
            // follow.
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            // Data goes right after the marker, with the shared set, and read takes it at the same
            // point. Every field below must keep this exact order in read.
            TopUpHtml$Data$$Parcelable.write(topUpHtml$$1.data, parcel$$1, flags$$0, set$$0);
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(topUpHtml$$1));
            // Booleans travel as 1 or 0, and read turns them back with == 1.
            parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(topUpHtml$$1) ? 1 : 0);
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(topUpHtml$$1));
            parcel$$1.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(topUpHtml$$1) ? 1 : 0);
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(topUpHtml$$1));
            parcel$$1.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(topUpHtml$$1));
        }
    }

    @Override
    public int describeContents() {
        // A value of 0 reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public TopUpHtml getParcel() {
        return topUpHtml$$0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$248 CREATOR = new Creator$$248();

    public static final class Creator$$248 implements Parcelable.Creator<TopUpHtml$$Parcelable> {
        @Override
        public TopUpHtml$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read starts with an empty identity map.
            return new TopUpHtml$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public TopUpHtml$$Parcelable[] newArray(int size) {
            return new TopUpHtml$$Parcelable[size];
        }
    }

    public static TopUpHtml read(Parcel parcel$$3, Map<Integer, Object> map$$0) {
        TopUpHtml topUpHtml$$3;
        int identity$$0 = parcel$$3.readInt();
        // An identity already in the map was handled earlier in this read, so no marker or fields
        // follow for it.
        if (map$$0.containsKey(identity$$0)) {
            topUpHtml$$3 = (TopUpHtml) map$$0.get(identity$$0);
            // A null entry is allowed only for identity 0. For example, a second null Data writes
            // just 0, and 0 maps to null, so it is fine. A null entry under a nonzero identity
            // means the object was registered but not yet built.
            if (topUpHtml$$3 == null && identity$$0 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel$$3.readInt() == -1) {
            topUpHtml$$3 = null;
            map$$0.put(identity$$0, null);
        } else {
            // A null placeholder goes in first, then the new instance replaces it. Nested reads
            // during field filling can then resolve this identity to the instance.
            map$$0.put(identity$$0, null);
            topUpHtml$$3 = new TopUpHtml();
            map$$0.put(identity$$0, topUpHtml$$3);
            TopUpHtml.Data  data;
            // Reads in the same order that write used, Data first and then the inherited strings
            // and flags.
            data = TopUpHtml$Data$$Parcelable.read(parcel$$3, map$$0);
            topUpHtml$$3.data = data;
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(topUpHtml$$3, parcel$$3.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(topUpHtml$$3, parcel$$3.readInt() == 1);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(topUpHtml$$3, parcel$$3.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(topUpHtml$$3, parcel$$3.readString());
        }
        // The result may be null when the marker was -1, or when the identity mapped to a null.
        return topUpHtml$$3;
    }
}
