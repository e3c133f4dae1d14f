/*
 * Flattens a CreditCardDropdownResult into an Android Parcel and rebuilds it, wrapping the object
 * so it can travel as a Parcelable. write emits an identity number, a null marker, the dataList
 * count and each entry through CreditCardDropdownResult$Data$$Parcelable, then the three inherited
 * response strings. read consumes exactly the same sequence in the same order. A set of written
 * identities and a map of read identities are shared with the nested entry calls, so an object
 * referenced twice is written once and restored as one shared instance.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCardDropdownResult$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult> {

    /**
     * The wrapped object may be null, which write encodes with a -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult result;

    public CreditCardDropdownResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh set per top-level call means identity tracking covers only the objects within
        // this one parcel write.
        write(result, parcel, flags, new HashSet<Integer>());
    }

    public static void write(final com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult stashedResult, final Parcel parcel,
                             final int flags, final Set<Integer> processedAddresses) {
        // System.identityHashCode returns 0 for null, so every null reference shares identity 0;
        // read relies on that to let repeated nulls resolve without a loop error.
        int identity = System.identityHashCode(stashedResult);
        parcel.writeInt(identity);
        // An object already written emits only its identity, and the reader finds that identity in
        // its map and returns the same instance; for example, an entry listed twice is encoded in
        // full once.
        if (!processedAddresses.contains(identity)) {
            processedAddresses.add(identity);
            if (stashedResult == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (stashedResult.dataList == null) {
                    // A count of -1 marks a null list while an empty list writes 0, so read can
                    // restore null and empty as different values.
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(stashedResult.dataList.size());
                    for (com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data nestedData: stashedResult.dataList) {
                        CreditCardDropdownResult$Data$$Parcelable.write(nestedData, parcel, flags, processedAddresses);
                    }
                }
                // The three response strings go last, after the list, and read takes them in this
                // same order; reordering either side shifts every later value.
                parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(stashedResult));
                parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(stashedResult));
                parcel.writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(stashedResult));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult getParcel() {
        return result;
    }

    /**
     * Android locates a Parcelable's factory through this public static CREATOR field.
     */
    public static final Creator$$139 CREATOR = new Creator$$139();

    public static com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult read(final Parcel parcel, final Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult stashedResult;
        // A seen identity returns the instance already built; a null stored under a nonzero
        // identity means that object is still being built, so reading cannot proceed.
        if (identityMap.containsKey(identity)) {
            stashedResult = (com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult) identityMap.get(identity);
            if (stashedResult == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel.readInt() == -1) {
            stashedResult = null;
            identityMap.put(identity, null);
        } else {
            // The identity is registered before any field is read, so nested entries that point
            // back to this identity resolve to the instance placed on the next line.
            identityMap.put(identity, null);
            stashedResult = new com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult();
            identityMap.put(identity, stashedResult);
            int length = parcel.readInt();
            java.util.List<com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data> tempList;
            // A negative length is the -1 null-list marker; for example, a stored count of 2 reads
            // two entries, while 0 yields an empty list.
            if (length < 0) {
                tempList = null;
            } else {
                tempList = new ArrayList<com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data>(length);
                for (int i = 0; i < length; i++) {
                    com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult.Data tempListData = CreditCardDropdownResult$Data$$Parcelable.read(parcel, identityMap);
                    tempList.add(tempListData);
                }
            }
            stashedResult.dataList = tempList;
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(stashedResult, parcel.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(stashedResult, parcel.readString());
            DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(stashedResult, parcel.readString());
        }
        return stashedResult;
    }

    public static final class Creator$$139 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty identity map, so shared references are resolved
            // only within one parcel.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.payment.container.model.CreditCardDropdownResult$$Parcelable[size];
        }
    };
}
