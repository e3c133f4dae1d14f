/*
 * Converts one InvoiceResult.Data invoice to Parcel values and back, standalone through its
 * Parcelable wrapper or as an entry inside an InvoiceResult. write emits an identity number, a
 * null marker, nine strings and the due-date Calendar as a Serializable, and read mirrors that
 * order to fill a new instance. The identity set and map come from the caller, so a repeated
 * invoice is written once and restored as the same object.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InvoiceResult$Data$$Parcelable implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data> {

    private com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data data;

    public InvoiceResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(data, parcel, flags, new HashSet<Integer>());
    }

    public static void write(final com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data data, final Parcel parcel,
                             final int flags, final Set<Integer> processedAddresses) {
        int identity = System.identityHashCode(data);
        parcel.writeInt(identity);
        // For an identity already written, only the identity number is emitted and the fields are
        // skipped.
        if (!processedAddresses.contains(identity)) {
            processedAddresses.add(identity);
            if (data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // Strings go in this fixed order, then the Calendar; read assigns them in
                // identical order, so changing one side misaligns every later value.
                parcel.writeString(data.periodTo);
                parcel.writeString(data.paymentDueDate);
                parcel.writeString(data.periodDescription);
                parcel.writeString(data.totalBalance);
                parcel.writeString(data.billingAccountNumber);
                parcel.writeString(data.invoiceNumber);
                parcel.writeString(data.periodFrom);
                parcel.writeString(data.object);
                parcel.writeString(data.outstandingBalance);
                // The Calendar is carried through Java serialization rather than as a string, so
                // it stays an object across the parcel.
                parcel.writeSerializable(data.paymentDueCalendar);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data getParcel() {
        return data;
    }

    public static final Creator$$142 CREATOR = new Creator$$142();

    public static com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data read(final Parcel parcel, final Map<Integer, Object> identityMap) {
        int identity = parcel.readInt();
        com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data data;
        // Identity 0 is what null invoices carry, so a stored null is accepted only for it; for
        // any other identity it means the invoice is still being built.
        if (identityMap.containsKey(identity)) {
            data = (com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data) identityMap.get(identity);
            if (data == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else if (parcel.readInt() == -1) {
            data = null;
            identityMap.put(identity, null);
        } else {
            // The placeholder claims the identity before the new instance replaces it, so nested
            // lookups find this invoice.
            identityMap.put(identity, null);
            data = new com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult.Data();
            identityMap.put(identity, data);
            data.periodTo = parcel.readString();
            data.paymentDueDate = parcel.readString();
            data.periodDescription = parcel.readString();
            data.totalBalance = parcel.readString();
            data.billingAccountNumber = parcel.readString();
            data.invoiceNumber = parcel.readString();
            data.periodFrom = parcel.readString();
            data.object = parcel.readString();
            data.outstandingBalance = parcel.readString();
            // readSerializable returns the object written at the end of write, cast back to
            // Calendar.
            data.paymentDueCalendar = (Calendar) parcel.readSerializable();
        }
        return data;
    }

    public static final class Creator$$142 implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$Data$$Parcelable> {

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$Data$$Parcelable createFromParcel(Parcel parcel) {
            // Uses a fresh identity map, so references are shared only within this one parcel.
            return new com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$Data$$Parcelable(com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$Data$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$Data$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.payment.container.model.InvoiceResult$Data$$Parcelable[size];
        }
    };
}
