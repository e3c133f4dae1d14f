/*
 * Lets a CreditCardDropdownResult travel through an Android Parcel by writing its list of dropdown
 * entries and then its three inherited DefaultSSBResponse strings. Each list item is handled by
 * CreditCardDropdownResult$Data$$Parcelable, which receives this wrapper's identity set or map, so
 * a repeated item is written in full once and restored as the same instance. writeToParcel and
 * CREATOR start with empty tracking structures and delegate to the static write and read. read
 * must consume the identity, flag, list size, items and three strings in the order write produces
 * them.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCardDropdownResult$$Parcelable
    implements Parcelable, ParcelWrapper<CreditCardDropdownResult>
{

    /**
     * Wrapped instance; null is written as the -1 marker.
     */
    private CreditCardDropdownResult creditCardDropdownResult;
    public final static CreditCardDropdownResult$$Parcelable.CreditCardDropdownResultCreator CREATOR = new CreditCardDropdownResult$$Parcelable.CreditCardDropdownResultCreator();

    public CreditCardDropdownResult$$Parcelable(CreditCardDropdownResult creditCardDropdownResult) {
        this.creditCardDropdownResult = creditCardDropdownResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(creditCardDropdownResult, parcel, i, new HashSet<Integer>());
    }

    public static void write(CreditCardDropdownResult creditCardDropdownResult, Parcel parcel, int i, Set<Integer> identitySet) {
        // Each instance is written once; later references carry only its identity hash
        int identity = System.identityHashCode(creditCardDropdownResult);
        parcel .writeInt(identity);
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (creditCardDropdownResult == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // A null list is written as -1 and an empty list as 0, so the two survive the
                // round trip distinctly.
                if (creditCardDropdownResult.dataList == null) {
                    parcel .writeInt(-1);
                } else {
                    // The count comes first so read can loop exactly that many times before
                    // reading the trailing strings.
                    parcel .writeInt(creditCardDropdownResult .dataList.size());
                    {
                        Iterator<CreditCardDropdownResult.Data> iterator = creditCardDropdownResult .dataList.iterator();
                        while (iterator .hasNext()) {
                            // Example: a list [x, x] writes 2, then x's identity, 1 and its seven
                            // strings, then only x's identity. Read finds the second identity in
                            // the map, so the rebuilt list holds one object twice. A null element
                            // writes 0 and -1 the first time and just 0 after that.
                            CreditCardDropdownResult$Data$$Parcelable.write(iterator .next(), parcel, i, identitySet);
                        }
                    }
                }
                // The inherited strings follow the list; read sets them in the same
                // developerMessage, resultCode, resultDescription order.
                parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$developerMessage(creditCardDropdownResult));
                parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultCode(creditCardDropdownResult));
                parcel .writeString(DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FG$resultDescription(creditCardDropdownResult));
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CreditCardDropdownResult getParcel() {
        return creditCardDropdownResult;
    }

    /**
     * A seen identity returns its mapped instance, and a null mapped under a non-zero identity
     * throws as an unfinished instance. A -1 flag yields null; otherwise a new object is
     * registered and filled.
     */
    public static CreditCardDropdownResult read(Parcel parcel, Map<Integer, Object> identityMap) {
        CreditCardDropdownResult result;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            result = ((CreditCardDropdownResult) identityMap .get(identity));
            if ((result == null)&&(identity!= 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel .readInt() == -1) {
                result = null;
                identityMap .put(identity, null);
            } else {
                // The instance is put in the map before its items are read, so a nested reference
                // to this identity gets the object instead of an exception.
                identityMap .put(identity, null);
                CreditCardDropdownResult creditCardDropdownResult = new CreditCardDropdownResult();
                identityMap .put(identity, creditCardDropdownResult);
                List<CreditCardDropdownResult.Data> dataList;
                int size = parcel .readInt();
                // Any negative size restores a null list.
                if (size <0) {
                    dataList = null;
                } else {
                    dataList = new ArrayList<CreditCardDropdownResult.Data>(size) ;
                    for (int index = 0; (index <size); index ++) {
                        // Items are read with the shared identityMap, so an identity-only entry
                        // resolves to the instance decoded earlier.
                        CreditCardDropdownResult.Data item = CreditCardDropdownResult$Data$$Parcelable.read(parcel, identityMap);
                        dataList .add(item);
                    }
                }
                creditCardDropdownResult.dataList = dataList;
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$developerMessage(creditCardDropdownResult, parcel .readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultCode(creditCardDropdownResult, parcel .readString());
                DefaultSSBResponse$$PackageHelper.accessDefaultSSBResponse$FS$resultDescription(creditCardDropdownResult, parcel .readString());
                result = creditCardDropdownResult;
            }
        }
        return result;
    }

    public static final class CreditCardDropdownResultCreator
        implements Parcelable.Creator<CreditCardDropdownResult$$Parcelable>
    {

        @Override
        public CreditCardDropdownResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses a new map, matching the new set in writeToParcel.
            return new CreditCardDropdownResult$$Parcelable(CreditCardDropdownResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public CreditCardDropdownResult$$Parcelable[] newArray(int size) {
            return new CreditCardDropdownResult$$Parcelable[size] ;
        }

    }

}
