/*
 * Wraps a PackageCard so Android can pass it in a Parcel, and Parceler can unwrap it through
 * getParcel. write emits an identity id, a presence marker (-1 for null, 1 otherwise) and then
 * seven strings, and read consumes them in exactly the same order. The id set and the identity map
 * let a card reached twice be written once and read back as the same instance.
 */
package com.cylatra.aisroaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageCard$$Parcelable implements Parcelable, ParcelWrapper<com.cylatra.aisroaming.models.PackageCard> {

    private PackageCard packageCard$$0;

    public static final com.cylatra.aisroaming.models.PackageCard$$Parcelable$Creator$$1 CREATOR = new com.cylatra.aisroaming.models.PackageCard$$Parcelable$Creator$$1();

    public PackageCard$$Parcelable(com.cylatra.aisroaming.models.PackageCard card) {
        packageCard$$0 = card;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(packageCard$$0, parcel, flags, new HashSet<Integer>());
    }

    public static void write(com.cylatra.aisroaming.models.PackageCard card, Parcel parcel, int flags, Set<Integer> written) {
        // System.identityHashCode returns 0 for null, so a null card is written as id 0 followed
        // by the -1 marker.
        int id = System.identityHashCode(card);
        parcel.writeInt(id);
        // A repeat reference writes only its id. The same card written twice produces id, 1, seven
        // strings, id.
        if (!written.contains(id)) {
            written.add(id);
            if (card == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // This field order is the wire format. read must call the setters in the same
                // sequence, or values land in the wrong fields.
                parcel.writeString(card.getGoingCall());
                parcel.writeString(card.getSendSms());
                parcel.writeString(card.getPackageCoverage());
                parcel.writeString(card.getAmount());
                parcel.writeString(card.getPackagePrice());
                parcel.writeString(card.getPackageName());
                parcel.writeString(card.getValidity());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.cylatra.aisroaming.models.PackageCard read(Parcel parcel, Map<Integer, Object> identity) {
        int id = parcel.readInt();
        com.cylatra.aisroaming.models.PackageCard result = null;
        if (identity.containsKey(id)) {
            result = (com.cylatra.aisroaming.models.PackageCard)identity.get(id);
            // A null entry under a nonzero id is the placeholder put below for a card still being
            // built. Reaching it means a reference loop.
            if ((result == null) && (id != 0)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int marker = parcel.readInt();
            if (marker == -1) {
                identity.put(id, null);
            } else {
                // Storing null first marks this id as in progress before the card exists, which is
                // what the check above detects.
                identity.put(id, null);
                com.cylatra.aisroaming.models.PackageCard card = new com.cylatra.aisroaming.models.PackageCard();
                identity.put(id, card);
                card.setGoingCall(parcel.readString());
                card.setSendSms(parcel.readString());
                card.setPackageCoverage(parcel.readString());
                card.setAmount(parcel.readString());
                card.setPackagePrice(parcel.readString());
                card.setPackageName(parcel.readString());
                card.setValidity(parcel.readString());
                result = card;
            }
        }
        return result;
    }

    @Override
    public PackageCard getParcel() {
        return packageCard$$0;
    }
}
