/*
 * Lets a PrepaidBosCdrFee travel inside an Android Parcel through Parceler's ParcelWrapper.
 * writeToParcel starts a fresh identity set and calls the static write. That method emits an
 * identity int, then either -1 for null, or 1 followed by the nested Group and the inherited
 * DefaultResponse fields reached through the package helper accessors. CREATOR rebuilds the
 * wrapper by calling read with a fresh map, and read must consume values in exactly the order
 * write produced them. The set and the map are passed down to the Group, Type, Detail and fee data
 * wrappers, so an object met twice in one parcel is written once and restored as one shared
 * instance.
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

public class PrepaidBosCdrFee$$Parcelable implements Parcelable, ParcelWrapper<PrepaidBosCdrFee>
{
    /**
     * Android finds this public static field by name when it unparcels the wrapper, so it must
     * stay public, static and non-null; the static initializer below assigns it.
     */
    public static final Creator$$22 CREATOR;
    /**
     * The wrapped response; it may be null, in which case write stores the -1 marker after its
     * identity.
     */
    private PrepaidBosCdrFee prepaidBosCdrFee;
    
    public PrepaidBosCdrFee$$Parcelable(final PrepaidBosCdrFee prepaidBosCdrFee$$2) {
        this.prepaidBosCdrFee = prepaidBosCdrFee$$2;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public PrepaidBosCdrFee getParcel() {
        return this.prepaidBosCdrFee;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        // A new set on each top-level write limits identity tracking to this one parcel.
        write(this.prepaidBosCdrFee, parcel, flags, new HashSet<Integer>());
    }
    
    /**
     * The set holds the identity hash codes already written into this parcel; a repeated object
     * gets only its identity int, and read resolves that int from its map without reading any
     * fields.
     */
    public static void write(final PrepaidBosCdrFee prepaidBosCdrFee, final Parcel parcel, final int flags, final Set<Integer> set) {
        // System.identityHashCode(null) is 0, so a null always writes identity 0: the first null
        // writes 0 then -1, and any later null in the same parcel writes just 0.
        final int identityHashCode = System.identityHashCode(prepaidBosCdrFee);
        parcel.writeInt(identityHashCode);
        if (!set.contains(identityHashCode)) {
            set.add(identityHashCode);
            if (prepaidBosCdrFee == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                // The nested group goes first and shares the set; read takes it back at the same
                // position, so moving this line on one side only shifts every later value.
                PrepaidBosCdrFee$Group$$Parcelable.write(prepaidBosCdrFee.data, parcel, flags, set);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidBosCdrFee));
                // Booleans travel as ints, 1 for true and 0 for false; read turns them back by
                // comparing with 1.
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidBosCdrFee) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidBosCdrFee));
                parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidBosCdrFee) ? 1 : 0);
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidBosCdrFee));
                parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidBosCdrFee));
            }
        }
    }
    
    /**
     * The map links each identity already read in this parcel to its restored object, so shared
     * references come back as one instance.
     */
    public static PrepaidBosCdrFee read(final Parcel parcel, final Map<Integer, Object> map) {
        // Nothing reassigns this, so each boolean set below is true only when its stored int is 1.
        boolean success = true;
        final int identity = parcel.readInt();
        PrepaidBosCdrFee prepaidBosCdrFee;
        // A known identity means write stored only the int, so no marker or fields follow and the
        // mapped object is returned as is.
        if (map.containsKey(identity)) {
            prepaidBosCdrFee = (PrepaidBosCdrFee)map.get(identity);
            // Identity 0 mapped to null is a repeated null reference and returns null; null under
            // any other key means the object was still being built, which raises this exception.
            if (prepaidBosCdrFee == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }
        else if (parcel.readInt() == -1) {
            prepaidBosCdrFee = null;
            map.put(identity, null);
        }
        else {
            // The new instance is put in the map before its fields are read, so a reference back
            // to it from inside the nested group resolves to this same object.
            map.put(identity, null);
            prepaidBosCdrFee = new PrepaidBosCdrFee();
            map.put(identity, prepaidBosCdrFee);
            final PrepaidBosCdrFee.Group data = PrepaidBosCdrFee$Group$$Parcelable.read(parcel, map);
            prepaidBosCdrFee.data = data;
            // Strings and flags are read in the same order write used, detailTh through detailEn;
            // swapping any two on one side silently assigns values to the wrong fields.
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidBosCdrFee, parcel.readInt() == 1 && success);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidBosCdrFee, parcel.readInt() == 1 && success);
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidBosCdrFee, parcel.readString());
            DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidBosCdrFee, parcel.readString());
        }
        return prepaidBosCdrFee;
    }
    
    static {
        CREATOR = new Creator$$22();
    }
    
    public static final class Creator$$22 implements Parcelable.Creator<PrepaidBosCdrFee$$Parcelable>
    {
        public PrepaidBosCdrFee$$Parcelable createFromParcel(final Parcel parcel) {
            // Each unparcel starts with an empty map, so identities from other parcels never
            // match.
            return new PrepaidBosCdrFee$$Parcelable(PrepaidBosCdrFee$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }
        
        /**
         * Part of the Parcelable.Creator contract; the array's slots start out null.
         */
        public PrepaidBosCdrFee$$Parcelable[] newArray(final int size) {
            return new PrepaidBosCdrFee$$Parcelable[size];
        }
    }
}
