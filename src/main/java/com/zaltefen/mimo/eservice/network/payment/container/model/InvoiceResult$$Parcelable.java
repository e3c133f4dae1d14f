/*
 * Writes an InvoiceResult to an Android Parcel and restores it, acting as its Parcelable wrapper.
 * The encoding is an identity number, a null marker, the invoice count followed by each invoice
 * via InvoiceResult$Data$$Parcelable, and finally the three inherited response strings; read walks
 * the same sequence. Written identities are collected in a set and restored ones in a map, both
 * handed down to the invoice calls, so duplicate references within one parcel are sent once and
 * rebuilt as one object.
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

public class InvoiceResult$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult> {

    private com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult result;

    public InvoiceResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Identity tracking starts empty for every top-level write.
        write(result, parcel, flags, new HashSet<Integer>());
    }

    public static void write(final com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult stashedResult, final Parcel parcel,
                             final int flags, final Set<Integer> processedAddresses) {
        // Null maps to identity 0 via System.identityHashCode, which lets the reader treat
        // repeated null invoices or results as plain nulls.
        int identity = System.identityHashCode(stashedResult);
        parcel.writeInt(identity);
        if (!processedAddresses.contains(identity)) {
            processedAddresses.add(identity);
            if (stashedResult == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // A null invoice list is sent as count -1 and an empty list as 0; for two
                // invoices, the stream after the marker holds 2, then both invoice records.
                if (stashedResult.dataList == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(stashedResult.dataList.size());
                    for (com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data nestedData: stashedResult.dataList) {
                        // The shared set is passed on so an invoice appearing twice in the list is
                        // written in full only the first time.
                        InvoiceResult$Data$$Parcelable.write(nestedData, parcel, flags, processedAddresses);
                    }
                }
                // These three strings follow the invoice records and must be read back in this
                // position and order.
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
    public com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult getParcel() {
        return result;
    }

    /**
     * Android finds the factory for this Parcelable through the public static CREATOR field.
     */
    public static final Creator$$141 CREATOR = new Creator$$141();

    public static com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult read(final Parcel parcel, final Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult stashedResult;
        // A known identity yields the instance rebuilt earlier; a null under a nonzero identity
        // signals an object still under construction, which stops reading with an exception.
        if (identityMap.containsKey(identity)) {
            stashedResult = (com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult) identityMap.get(identity);
            if (stashedResult == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel.readInt() == -1) {
            stashedResult = null;
            identityMap.put(identity, null);
        } else {
            identityMap.put(identity, null);
            stashedResult = new com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult();
            // Registering the new instance before reading its invoices lets any back-reference to
            // this identity resolve to it.
            identityMap.put(identity, stashedResult);
            int length = parcel.readInt();
            java.util.List<com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data> tempList;
            if (length < 0) {
                tempList = null;
            } else {
                // The list is sized to the stored count, and each invoice read consumes its own
                // identity and fields from the parcel.
                tempList = new ArrayList<com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data>(length);
                for (int i = 0; i < length; i++) {
                    com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data tempListData = InvoiceResult$Data$$Parcelable.read(parcel, identityMap);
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

    public static final class Creator$$141 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$$Parcelable createFromParcel(Parcel parcel) {
            // Every unparcel begins with an empty identity map.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$$Parcelable[size];
        }
    };
}
