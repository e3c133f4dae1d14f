/*
 * Converts a PrepaidCdr2Data.CdrUsage to and from a Parcel. For a new non-null object, write emits
 * the identity hash and a presence marker, then six texts, six spans and the summary flag in one
 * fixed interleaved order; read assigns the fields in that same order. The order is the only link
 * between writer and reader, so adding or moving a field means changing both methods identically.
 * CREATOR rebuilds the wrapper from a fresh identity map.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PrepaidCdr2Data$CdrUsage$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.CdrUsage>
{

    private PrepaidCdr2Data.CdrUsage cdrUsage$$0;

    public PrepaidCdr2Data$CdrUsage$$Parcelable(PrepaidCdr2Data.CdrUsage cdrUsage$$2) {
        cdrUsage$$0 = cdrUsage$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(cdrUsage$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.CdrUsage cdrUsage$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        int identity$$1 = System.identityHashCode(cdrUsage$$1);
        // A null CdrUsage gets identity 0 and is marked with -1 only the first time 0 is seen;
        // later nulls write just the 0.
        parcel$$1 .writeInt(identity$$1);
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (cdrUsage$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // The marker 1 tells read that field values follow.
                parcel$$1 .writeInt(1);
                // Fields go out as column1, span3, span2, span1, column5, summary flag, column4,
                // span6, column3, span5, column2, span4, column6, and the reads below repeat that
                // order exactly.
                parcel$$1 .writeString(cdrUsage$$1 .column1);
                parcel$$1 .writeInt(cdrUsage$$1 .columnSpan3);
                parcel$$1 .writeInt(cdrUsage$$1 .columnSpan2);
                parcel$$1 .writeInt(cdrUsage$$1 .columnSpan1);
                parcel$$1 .writeString(cdrUsage$$1 .column5);
                // The boolean travels as an int, 1 for true and 0 for false.
                parcel$$1 .writeInt((cdrUsage$$1 .isSummaryRow?1 :0));
                parcel$$1 .writeString(cdrUsage$$1 .column4);
                parcel$$1 .writeInt(cdrUsage$$1 .columnSpan6);
                parcel$$1 .writeString(cdrUsage$$1 .column3);
                parcel$$1 .writeInt(cdrUsage$$1 .columnSpan5);
                parcel$$1 .writeString(cdrUsage$$1 .column2);
                parcel$$1 .writeInt(cdrUsage$$1 .columnSpan4);
                parcel$$1 .writeString(cdrUsage$$1 .column6);
            }
        }
    }

    public PrepaidCdr2Data.CdrUsage getParcel() {
        return cdrUsage$$0;
    }

    public static PrepaidCdr2Data.CdrUsage read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.CdrUsage cdrUsage$$3;
        int identity$$3 = parcel$$2 .readInt();
        // An identity seen earlier returns the same instance, so shared references survive the
        // round trip; a null under a nonzero identity is an unfinished object and raises an error.
        if (identity$$2 .containsKey(identity$$3)) {
            cdrUsage$$3 = ((PrepaidCdr2Data.CdrUsage) identity$$2 .get(identity$$3));
            if (cdrUsage$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            cdrUsage$$3 = new PrepaidCdr2Data.CdrUsage();
            // The instance is stored before any field is read, which keeps later references to it
            // pointing at this object.
            identity$$2 .put(identity$$3, cdrUsage$$3);
            PrepaidCdr2Data.CdrUsage cdrUsage$$1$$2 = cdrUsage$$3;
            cdrUsage$$1$$2 .column1 = parcel$$2 .readString();
            cdrUsage$$1$$2 .columnSpan3 = parcel$$2 .readInt();
            cdrUsage$$1$$2 .columnSpan2 = parcel$$2 .readInt();
            cdrUsage$$1$$2 .columnSpan1 = parcel$$2 .readInt();
            cdrUsage$$1$$2 .column5 = parcel$$2 .readString();
            // Only the value 1 reads back as true; any other int gives false.
            cdrUsage$$1$$2 .isSummaryRow = (parcel$$2 .readInt() == 1);
            cdrUsage$$1$$2 .column4 = parcel$$2 .readString();
            cdrUsage$$1$$2 .columnSpan6 = parcel$$2 .readInt();
            cdrUsage$$1$$2 .column3 = parcel$$2 .readString();
            cdrUsage$$1$$2 .columnSpan5 = parcel$$2 .readInt();
            cdrUsage$$1$$2 .column2 = parcel$$2 .readString();
            cdrUsage$$1$$2 .columnSpan4 = parcel$$2 .readInt();
            cdrUsage$$1$$2 .column6 = parcel$$2 .readString();
        }
        return cdrUsage$$3;
    }

    /**
     * Android finds this static CREATOR to recreate the wrapper from a Parcel.
     */
    public final static PrepaidCdr2Data$CdrUsage$$Parcelable.Creator$$47 CREATOR = new Creator$$47();

    public static final class Creator$$47 implements Parcelable.Creator<PrepaidCdr2Data$CdrUsage$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$CdrUsage$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$CdrUsage$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$CdrUsage$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$CdrUsage$$Parcelable[size] ;
        }

    }

}
