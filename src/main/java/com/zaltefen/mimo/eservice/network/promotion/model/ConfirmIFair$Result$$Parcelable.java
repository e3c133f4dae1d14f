/*
 * Flattens a ConfirmIFair.Result into a Parcel and rebuilds it, using the same marker-then-flag
 * layout as the response wrapper. That wrapper calls write and read directly and passes in its own
 * identity set or map. writeToParcel and CREATOR start fresh ones when a Result travels on its
 * own. After the marker and a 1 flag come three strings, detailTh, status and detailEn, and read
 * expects them in that order.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmIFair$Result$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result>
{

    public static final Creator CREATOR = new Creator();

    private com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result result$$0;

    public ConfirmIFair$Result$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result result$$2) {
        result$$0 = result$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        // A fresh set means repeats are tracked only within this standalone write.
        com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$Result$$Parcelable.write(result$$0, parcel$$0, flags$$0, new HashSet());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result result$$1, Parcel parcel$$1, int flags$$1, Set identitySet$$0) {
        // A null Result hashes to 0, so it writes 0 then -1, and any later null in the same
        // operation writes only 0.
        int identity$$0 = (System.identityHashCode(result$$1));
        parcel$$1 .writeInt(identity$$0);
        // A repeat writes only its marker, which read resolves from its map.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        if (result$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // This order differs from the field declaration order, and read below depends on this
            // exact order, not on the declarations.
            parcel$$1 .writeString((result$$1 .detailTh));
            parcel$$1 .writeString((result$$1 .status));
            parcel$$1 .writeString((result$$1 .detailEn));
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result getParcel() {
        return result$$0;
    }

    public static com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result read(Parcel parcel$$2, Map identityMap$$0) {
        int identity$$1 = (parcel$$2 .readInt());
        if (identityMap$$0 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result result$$3 = ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result)((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result) identityMap$$0 .get(identity$$1 )));
            // A nonzero marker mapped to null is an object still under construction, which signals
            // a cycle; marker 0 is null itself.
            if ((result$$3 == null)&&(identity$$1  != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result) result$$3);
        } else {
            // A -1 flag marks a null Result, and any other flag means three strings follow.
            if ((parcel$$2 .readInt())!= -1) {
                identityMap$$0 .put(identity$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result result$$1;
                result$$1 = new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result();
                // Registered before the strings are read, so later repeats of this marker return
                // this same instance.
                identityMap$$0 .put(identity$$1, ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result) result$$1));
                result$$1 .detailTh = parcel$$2 .readString();
                result$$1 .status = parcel$$2 .readString();
                result$$1 .detailEn = parcel$$2 .readString();
                return ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result) result$$1);
            } else {
                // Remembering null lets a repeated marker return null without reading a flag.
                identityMap$$0 .put(identity$$1, null);
                return ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result) null);
            }
        }
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<ConfirmIFair$Result$$Parcelable>
    {


        public ConfirmIFair$Result$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A standalone unparcel gets its own empty identity map.
            return new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$Result$$Parcelable(read(parcel$$3, (new HashMap())));
        }

        public ConfirmIFair$Result$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$Result$$Parcelable[size] ;
        }

    }

}
