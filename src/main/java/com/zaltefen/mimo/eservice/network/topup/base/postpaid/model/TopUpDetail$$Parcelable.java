/*
 * Flattens a TopUpDetail response into an Android Parcel and rebuilds it from one, so the object
 * can travel wherever a Parcelable is accepted. write emits an identity marker, then a null flag,
 * then the nested Data through TopUpDetail$Data$$Parcelable, then every inherited DefaultResponse
 * field through DefaultResponse$$PackageHelper. read consumes the same values in the same order.
 * Both sides pass one identity collection down the whole object tree, so an instance met twice is
 * written once and restored as a single shared object. writeToParcel and the CREATOR are the
 * Parcelable entry points, and they delegate to the static write and read.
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

public class TopUpDetail$$Parcelable implements Parcelable, ParcelWrapper<TopUpDetail> {

    /**
     * Android looks up this public static field to recreate the wrapper from a Parcel.
     */
    public static final Creator$$243 CREATOR = new Creator$$243();

    /**
     * The wrapped object may be null, which write encodes as the -1 flag.
     */
    private TopUpDetail topUpDetail;

    public TopUpDetail$$Parcelable(TopUpDetail topUpDetail) {
        this.topUpDetail = topUpDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh identity set is used for each top-level write, so back-references only span this
        // one parcel.
        write(topUpDetail, dest, flags, new HashSet<Integer>());

    }

    public static void write(TopUpDetail topUpDetailInstance, Parcel dest, int flags, Set<Integer> identity) {
        // This is an identity hash, not one based on equals; for null it is 0, so every null
        // writes the marker 0.
        int hashCode = System.identityHashCode(topUpDetailInstance);
        dest.writeInt(hashCode);

        // If the instance was already written in this parcel, only the marker is emitted, and read
        // resolves it from its map. For example, a second null reaching here writes just 0, with
        // no -1 flag after it.
        if(identity.contains(hashCode)) {
            return;
        }

        // The marker is recorded before the fields are written, so a reference back to this object
        // from inside its own fields stops at the check above.
        identity.add(hashCode);
        if(topUpDetailInstance == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);

            // The nested Data goes first. read must take it at the same point, because the Parcel
            // holds no field names and order alone places each value.
            TopUpDetail$Data$$Parcelable.write(topUpDetailInstance.data, dest, flags, identity);

            // The inherited DefaultResponse fields are reached through
            // DefaultResponse$$PackageHelper rather than directly. These fourteen strings and two
            // booleans must keep this exact order to match read.
            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(topUpDetailInstance));

            // Booleans are stored as the int 1 or 0.
            dest.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(topUpDetailInstance) ? 1 : 0);

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(topUpDetailInstance));

            dest.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(topUpDetailInstance) ? 1 : 0);

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(topUpDetailInstance));

            dest.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(topUpDetailInstance));

        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TopUpDetail getParcel() {
        // Returns the wrapped instance, either as passed in or as rebuilt by the CREATOR.
        return topUpDetail;
    }

    @SuppressWarnings("unchecked")
    public static TopUpDetail read(Parcel parcel, Map< Integer, Object > identity) {
        TopUpDetail topUpDetail = null;
        // This is the identity marker that write emitted first; it is the key into the map of
        // objects already rebuilt.
        int _identity = parcel.readInt();


        if(identity.containsKey(_identity)) {
            topUpDetail = (TopUpDetail) identity.get(_identity);
            // A key mapped to null is normal for marker 0, which is a null instance. For any other
            // marker it means an object is referenced while its entry still holds the placeholder,
            // and that is treated as an unresolvable loop.
            if(topUpDetail == null && _identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
                // A flag of -1 means the instance was null; 1 means its fields follow.
                int isNotNull = parcel.readInt();
                if(isNotNull == -1) {
                    identity.put(_identity, null);
                } else {
                    // The placeholder goes in first, and the real object is stored before any
                    // field is read. A nested reference back to this marker therefore gets the
                    // object being filled instead of the loop error.
                    identity.put(_identity, null);

                    topUpDetail = new TopUpDetail();

                    identity.put(_identity, topUpDetail);

                    TopUpDetail.Data data;

                    // Data is rebuilt with the same identity map. It consumes its own marker, flag
                    // and fields before the inherited strings are read.
                    data = TopUpDetail$Data$$Parcelable.read(parcel, identity);

                    topUpDetail.data = data;

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(topUpDetail, parcel.readString());

                    // Any value other than 1 reads as false.
                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(topUpDetail, parcel.readInt() ==1);

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(topUpDetail, parcel.readInt() ==1);

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(topUpDetail, parcel.readString());

                    DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(topUpDetail, parcel.readString());

                }
        }

        return topUpDetail;
    }


    public static final class Creator$$243 implements android.os.Parcelable.Creator<TopUpDetail$$Parcelable> {
        @SuppressWarnings("unchecked")
        @Override
        public TopUpDetail$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new identity map, matching the fresh set used by
            // writeToParcel.
            return new TopUpDetail$$Parcelable(read(parcel, new HashMap< Integer, Object>()));
        }

        @Override
        public TopUpDetail$$Parcelable[] newArray(int size) {
            return new TopUpDetail$$Parcelable[size];
        }
    }
}
