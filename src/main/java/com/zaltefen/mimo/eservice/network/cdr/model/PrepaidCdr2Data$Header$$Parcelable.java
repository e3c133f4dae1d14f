/*
 * Converts a PrepaidCdr2Data.Header, a span and a text, to and from a Parcel. write emits the
 * identity hash, a presence marker, columnSpan and text, and read takes them back in that order
 * using an identity map that CREATOR starts empty.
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

public class PrepaidCdr2Data$Header$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdr2Data.Header>
{

    private PrepaidCdr2Data.Header header$$0;

    public PrepaidCdr2Data$Header$$Parcelable(PrepaidCdr2Data.Header header$$2) {
        header$$0 = header$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(header$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdr2Data.Header header$$1, Parcel parcel$$1, int flags, Set<Integer> identity$$0) {
        // Null has identity 0, so a null Header is written as 0 and -1.
        int identity$$1 = System.identityHashCode(header$$1);
        parcel$$1 .writeInt(identity$$1);
        // When the same Header has already been written into this parcel, only its identity is
        // written again.
        if (!identity$$0 .contains(identity$$1)) {
            identity$$0 .add(identity$$1);
            if (header$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // columnSpan precedes text; read must keep this order, or the int and the string
                // are misaligned.
                parcel$$1 .writeInt(header$$1 .columnSpan);
                parcel$$1 .writeString(header$$1 .text);
            }
        }
    }

    public PrepaidCdr2Data.Header getParcel() {
        return header$$0;
    }

    public static PrepaidCdr2Data.Header read(Parcel parcel$$2, Map<Integer, Object> identity$$2) {
        PrepaidCdr2Data.Header header$$3;
        int identity$$3 = parcel$$2 .readInt();
        // A known identity yields the Header read before; null under a nonzero identity is treated
        // as an instance loop and throws.
        if (identity$$2 .containsKey(identity$$3)) {
            header$$3 = ((PrepaidCdr2Data.Header) identity$$2 .get(identity$$3));
            if (header$$3 == null && identity$$3!= 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 means null, and it is recorded so that repeated references to it also read as
            // null.
            if (parcel$$2 .readInt() == -1) {
                identity$$2 .put(identity$$3, null);
                return null;
            }
            identity$$2 .put(identity$$3, null);
            header$$3 = new PrepaidCdr2Data.Header();
            // The new Header is recorded before its fields are read, as in the sibling wrappers.
            identity$$2 .put(identity$$3, header$$3);
            PrepaidCdr2Data.Header header$$1$$2 = header$$3;
            header$$1$$2 .columnSpan = parcel$$2 .readInt();
            header$$1$$2 .text = parcel$$2 .readString();
        }
        return header$$3;
    }

    /**
     * Android requires this static CREATOR to recreate the wrapper from a Parcel.
     */
    public final static PrepaidCdr2Data$Header$$Parcelable.Creator$$46 CREATOR = new Creator$$46();

    public static final class Creator$$46 implements Parcelable.Creator<PrepaidCdr2Data$Header$$Parcelable>
    {


        @Override
        public PrepaidCdr2Data$Header$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PrepaidCdr2Data$Header$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdr2Data$Header$$Parcelable[] newArray(int size) {
            return new PrepaidCdr2Data$Header$$Parcelable[size] ;
        }

    }

}
