/*
 * Writes a CqsBillProfile2.BillProfile into a Parcel and reads it back, passing its two Profile
 * fields to CqsBillProfile2$Profile$$Parcelable with the caller's shared identity set or map.
 * CqsBillProfile2$Data$$Parcelable calls it for nested use. It can also stand alone through
 * writeToParcel and CREATOR, which start with an empty set or map.
 */
package com.zaltefen.mimo.eservice.network.cqs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CqsBillProfile2$BillProfile$$Parcelable
    implements Parcelable, ParcelWrapper<CqsBillProfile2 .BillProfile>
{

    private CqsBillProfile2 .BillProfile billProfile$$4;
    /**
     * Android finds this static CREATOR by its field name to rebuild the wrapper.
     */
    public final static CqsBillProfile2$BillProfile$$Parcelable.Creator$$83 CREATOR = new CqsBillProfile2$BillProfile$$Parcelable.Creator$$83();

    public CqsBillProfile2$BillProfile$$Parcelable(CqsBillProfile2 .BillProfile billProfile$$7) {
        super();
        billProfile$$4 = billProfile$$7;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(billProfile$$4, parcel$$4, flags, new HashSet<Integer>());
    }

    /**
     * Layout: the identity hash, then -1 for null or 1 followed by chargeSummary and billCycle. An
     * identity already in the set writes only the hash, which stands for an object written earlier
     * in this pass.
     */
    public static void write(CqsBillProfile2 .BillProfile billProfile$$5, Parcel parcel$$5, int flags$$1, Set<Integer> identitySet$$1) {
        int identity$$2 = System.identityHashCode(billProfile$$5);
        parcel$$5 .writeInt(identity$$2);
        if (identitySet$$1 .contains(identity$$2)) {
            return ;
        }
        identitySet$$1 .add(identity$$2);
        if (billProfile$$5 == null) {
            parcel$$5 .writeInt(-1);
        } else {
            parcel$$5 .writeInt(1);
            // chargeSummary is written before billCycle, the reverse of their declaration order,
            // and read must take them in this same order. Swapping only one side would put each
            // Profile into the other field.
            CqsBillProfile2$Profile$$Parcelable.write(billProfile$$5 .chargeSummary, parcel$$5 , flags$$1, identitySet$$1);
            CqsBillProfile2$Profile$$Parcelable.write(billProfile$$5 .billCycle, parcel$$5 , flags$$1, identitySet$$1);
        }
    }

    public CqsBillProfile2 .BillProfile getParcel() {
        return billProfile$$4;
    }

    public static CqsBillProfile2 .BillProfile read(Parcel parcel$$6, Map<Integer, Object> identityMap$$1) {
        CqsBillProfile2 .BillProfile billProfile$$6;
        int identity$$3 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$3)) {
            billProfile$$6 = ((CqsBillProfile2 .BillProfile) identityMap$$1 .get(identity$$3));
            // A mapped null under a non-zero identity marks a BillProfile still under
            // construction, which ends reading with ParcelerRuntimeException. Identity 0, the hash
            // of null, is returned as null.
            if ((billProfile$$6 == null)&&(identity$$3 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$6 .readInt() == -1) {
                billProfile$$6 = null;
                identityMap$$1 .put(identity$$3, billProfile$$6);
            } else {
                // The null placeholder reserves this identity and is replaced by the new instance
                // before its Profiles are read.
                identityMap$$1 .put(identity$$3, null);
                billProfile$$6 = new CqsBillProfile2 .BillProfile();
                identityMap$$1 .put(identity$$3, billProfile$$6);
                CqsBillProfile2 .Profile profile$$1 = CqsBillProfile2$Profile$$Parcelable.read(parcel$$6 , identityMap$$1);
                billProfile$$6 .chargeSummary  = profile$$1;
                CqsBillProfile2 .Profile profile$$0 = CqsBillProfile2$Profile$$Parcelable.read(parcel$$6 , identityMap$$1);
                billProfile$$6 .billCycle  = profile$$0;
            }
        }
        return billProfile$$6;
    }

    public final static class Creator$$83
        implements Parcelable.Creator<CqsBillProfile2$BillProfile$$Parcelable>
    {


        public CqsBillProfile2$BillProfile$$Parcelable createFromParcel(Parcel parcel$$7) {
            return new CqsBillProfile2$BillProfile$$Parcelable(CqsBillProfile2$BillProfile$$Parcelable.read(parcel$$7, new HashMap<Integer, Object>()));
        }

        public CqsBillProfile2$BillProfile$$Parcelable[] newArray(int size) {
            return new CqsBillProfile2$BillProfile$$Parcelable[size] ;
        }

    }

}
