/*
 * Writes a TopUpSSBParam into an Android Parcel and rebuilds it, as the Parceler ParcelWrapper
 * behind Parcels.wrap and Parcels.unwrap. write emits an identity int, then a -1 or 1 null marker,
 * then the eight strings in a fixed order. read consumes that same layout in the same order and
 * keeps a map from identity to instance, so a repeated identity returns the object already built.
 * CREATOR starts read with a new map for each parcel. The string order in write and read must
 * match exactly, or each later value lands in the wrong field.
 */
package com.zaltefen.mimo.eservice.view.topup.container;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpSSBParam$$Parcelable
    implements Parcelable, ParcelWrapper<TopUpSSBParam>
{

    /**
     * The wrapped instance: the one given to the constructor, or the one rebuilt by CREATOR.
     */
    private TopUpSSBParam topUpSSBParam$$0;
    public static final Creator$$297 CREATOR = new Creator$$297();

    public TopUpSSBParam$$Parcelable(TopUpSSBParam topupssbparam) {
      topUpSSBParam$$0 = topupssbparam;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(topUpSSBParam$$0, parcel, flags, new HashSet<Integer>());
    }

    public static void write(TopUpSSBParam topupssbparam, Parcel parcel, int flags, Set<Integer> set) {
        // A null object has identity 0, so null is written as the ints 0 then -1. In read, the
        // first 0 is stored as 0 → null, and any later 0 returns null through the identity != 0
        // test instead of throwing.
        int identity = System.identityHashCode(topupssbparam);
        parcel.writeInt(identity);
        // Only the first occurrence of an identity within one set writes a body. A repeat writes
        // only its identity int, which read resolves from its map.
        if(!set.contains(Integer.valueOf(identity))) {
            set.add(Integer.valueOf(identity));
            if(topupssbparam == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(topupssbparam.amount);
                parcel.writeString(topupssbparam.confirmMessage);
                parcel.writeString(topupssbparam.cashCardNumber);                
                parcel.writeString(topupssbparam.idCard);
                parcel.writeString(topupssbparam.cardType);
                parcel.writeString(topupssbparam.invoiceType);
                parcel.writeString(topupssbparam.destinationMobileNumber);
                parcel.writeString(topupssbparam.paymentType);
            }
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public TopUpSSBParam getParcel() {
        return topUpSSBParam$$0;
    }
    
    public static TopUpSSBParam read(Parcel parcel, Map<Integer, Object> map) {
        int identity = parcel.readInt();
        // The identity was seen before. A stored null with a nonzero identity is the placeholder
        // from the branch below, which means the object is referenced from inside its own
        // construction.
        if(map.containsKey(Integer.valueOf(identity))) {
            TopUpSSBParam param = (TopUpSSBParam)map.get(Integer.valueOf(identity));
            if(param == null && identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");            
            } else {
                return param;
            }
        } else if(parcel.readInt() == -1) {
            TopUpSSBParam param = null;
            map.put(Integer.valueOf(identity), null);
            return param;
        } else {
            // The null placeholder marks the identity as under construction. It is replaced by the
            // real instance before any field is read, so later references to this identity get the
            // new object.
            map.put(Integer.valueOf(identity), null);
            TopUpSSBParam topupssbparam = new TopUpSSBParam();            
            map.put(Integer.valueOf(identity), topupssbparam);
            topupssbparam.amount = parcel.readString();
            topupssbparam.confirmMessage = parcel.readString();
            topupssbparam.cashCardNumber = parcel.readString();
            topupssbparam.idCard = parcel.readString();
            topupssbparam.cardType = parcel.readString();
            topupssbparam.invoiceType = parcel.readString();
            topupssbparam.destinationMobileNumber = parcel.readString();
            topupssbparam.paymentType = parcel.readString();       
            return topupssbparam;
        }
    }

    /**
     * The Parcelable.Creator that Android looks up through the CREATOR field when it unparcels the
     * wrapper.
     */
    public static final class Creator$$297 implements Parcelable.Creator<TopUpSSBParam$$Parcelable> {

        public TopUpSSBParam$$Parcelable createFromParcel(Parcel parcel) {
            return new TopUpSSBParam$$Parcelable(TopUpSSBParam$$Parcelable.read(parcel, new HashMap<Integer, Object>()));
        }

        public TopUpSSBParam$$Parcelable[] newArray(int size) {
            return new TopUpSSBParam$$Parcelable[size];
        }

    }
}
