/*
 * Moves a TopUpDetail.DropdownData, four value and display strings, through an Android Parcel.
 * write emits an identity marker, a -1 or 1 null flag, and the strings in a fixed order; read
 * consumes them in that same order. The PostpaidTopup wrapper calls these once per list entry with
 * its shared identity collection. As a result, one instance that appears in both lists is stored
 * once and comes back as one object.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpDetail$DropdownData$$Parcelable implements Parcelable, ParcelWrapper<TopUpDetail.DropdownData> {

    public static final Creator$$246 CREATOR = new Creator$$246();

    private TopUpDetail.DropdownData dropdownData;

    public TopUpDetail$DropdownData$$Parcelable(TopUpDetail.DropdownData dropdownData) {
        this.dropdownData = dropdownData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A top-level write starts a new identity set, separate from any PostpaidTopup tree.
        write(dropdownData, dest, flags, new HashSet<Integer>());

    }

    public static void write(TopUpDetail.DropdownData dropdownDataInstance, Parcel dest, int flags, Set<Integer> identity) {
        // identityHashCode keys the instance by reference, so two entries with equal contents that
        // are distinct objects are each written in full.
        int hashCode = System.identityHashCode(dropdownDataInstance);
        dest.writeInt(hashCode);

        // If the entry was seen before in this parcel, the lone marker lets read return the object
        // already rebuilt. For example, a list holding the same entry twice writes marker, flag
        // and four strings the first time, and only the marker the second time.
        if(identity.contains(hashCode)) {
            return;
        }

        identity.add(hashCode);
        if(dropdownDataInstance == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);

            // The order is valueEn, displayTh, displayEn, valueTh, which differs from the
            // declaration order. read relies on this exact sequence.
            dest.writeString(dropdownDataInstance.valueEn);

            dest.writeString(dropdownDataInstance.displayTh);

            dest.writeString(dropdownDataInstance.displayEn);

            dest.writeString(dropdownDataInstance.valueTh);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TopUpDetail.DropdownData getParcel() {
        return dropdownData;
    }

    @SuppressWarnings("unchecked")
    public static TopUpDetail.DropdownData read(Parcel parcel, Map< Integer, Object > identity) {
        TopUpDetail.DropdownData dropdownData = null;
        int _identity = parcel.readInt();


        if(identity.containsKey(_identity)) {
            dropdownData = (TopUpDetail.DropdownData) identity.get(_identity);
            // Marker 0 is a null entry and returns null; any other marker still mapped to null
            // ends reading with an exception.
            if(dropdownData == null && _identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
                int isNotNull = parcel.readInt();
                if(isNotNull == -1) {
                    identity.put(_identity, null);
                } else {
                    // The null placeholder is replaced by the new instance before its strings are
                    // read.
                    identity.put(_identity, null);

                    dropdownData = new TopUpDetail.DropdownData();

                    identity.put(_identity, dropdownData);

                    dropdownData.valueEn = parcel.readString();

                    dropdownData.displayTh = parcel.readString();

                    dropdownData.displayEn = parcel.readString();

                    dropdownData.valueTh = parcel.readString();

                }
        }

        return dropdownData;
    }


    public static final class Creator$$246 implements android.os.Parcelable.Creator<TopUpDetail$DropdownData$$Parcelable> {
        @SuppressWarnings("unchecked")
        @Override
        public TopUpDetail$DropdownData$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh identity map.
            return new TopUpDetail$DropdownData$$Parcelable(read(parcel, new HashMap< Integer, Object>()));
        }

        @Override
        public TopUpDetail$DropdownData$$Parcelable[] newArray(int size) {
            return new TopUpDetail$DropdownData$$Parcelable[size];
        }
    }
}
