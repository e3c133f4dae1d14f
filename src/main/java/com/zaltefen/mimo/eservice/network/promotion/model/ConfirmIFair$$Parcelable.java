/*
 * Wraps a ConfirmIFair so Android can flatten it into a Parcel and rebuild it. writeToParcel
 * starts a fresh identity set and calls the static write, which emits an identity marker, a null
 * flag, the nested Result through its own wrapper, and then the inherited response fields.
 * Creator.createFromParcel starts a fresh identity map and calls read, which consumes the same
 * values in the same order. The set and map are passed on to the Result wrapper, so an object seen
 * twice in one operation is written once and read back as the same instance. write and read must
 * stay in lockstep, because one added, dropped or reordered value misaligns every value after it.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfirmIFair$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair>
{

    /**
     * Android looks up a public static field named CREATOR to rebuild this wrapper, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * The wrapped response, which may be null; write then emits only a marker and a -1 flag.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair confirmIFair$$0;

    public ConfirmIFair$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair confirmIFair$$2) {
        confirmIFair$$0 = confirmIFair$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        // Each top-level write gets its own empty set, so repeat detection covers only this one
        // parcel operation.
        com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$$Parcelable.write(confirmIFair$$0, parcel$$0, flags$$0, new HashSet());
    }

    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair confirmIFair$$1, Parcel parcel$$1, int flags$$1, Set identitySet$$0) {
        // The marker comes first so read can spot repeats; null hashes to 0, so a null response
        // writes 0 then -1, and a second null in the same operation writes only 0, which read maps
        // back to null.
        int identity$$0 = (System.identityHashCode(confirmIFair$$1));
        parcel$$1 .writeInt(identity$$0);
        // Already written in this operation: only the marker goes out, and read returns the
        // instance it built the first time.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        // Recorded before the body is written, so a nested reference back to this object stops at
        // its marker instead of recursing.
        identitySet$$0 .add(identity$$0);
        if (confirmIFair$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The Result goes first and shares the identity set, which matches read, where it is
            // also read before the inherited fields.
            com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$Result$$Parcelable.write((confirmIFair$$1 .result), parcel$$1, flags$$1, identitySet$$0);
            // Inherited fields go through the helper. All of them are strings except success and
            // sessionTimeout, which are written as 1 or 0, and read must take them in exactly this
            // order.
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(confirmIFair$$1)));
            parcel$$1 .writeInt(((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(confirmIFair$$1))? 1 : 0));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(confirmIFair$$1)));
            parcel$$1 .writeInt(((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(confirmIFair$$1))? 1 : 0));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(confirmIFair$$1)));
            parcel$$1 .writeString((DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(confirmIFair$$1)));
        }
    }

    /**
     * No file descriptors are carried, so no special content flags are reported.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped object, which is null when a null response was parcelled.
     */
    public com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair getParcel() {
        return confirmIFair$$0;
    }

    public static com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair read(Parcel parcel$$2, Map identityMap$$0) {
        int identity$$1 = (parcel$$2 .readInt());
        // A known marker means this object was already read in this operation, so the stored
        // instance is returned without reading more.
        if (identityMap$$0 .containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair confirmIFair$$4 = ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair)((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair) identityMap$$0 .get(identity$$1 )));
            // A null entry under a nonzero marker is the placeholder put below while an object is
            // still being built, so reaching it means a cycle that cannot be resolved; marker 0 is
            // the null object and simply yields null.
            if ((confirmIFair$$4 == null)&&(identity$$1  != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair) confirmIFair$$4);
        } else {
            // This is the flag written after the marker: -1 means null, and any other value means
            // fields follow.
            if ((parcel$$2 .readInt())!= -1) {
                identityMap$$0 .put(identity$$1, null);
                com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair confirmIFair$$3;
                com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair.Result result$$1;
                confirmIFair$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair();
                // The placeholder is replaced with the real instance before any nested data is
                // read, so a reference back to this response from inside Result resolves to it
                // instead of tripping the loop check.
                identityMap$$0 .put(identity$$1, ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair) confirmIFair$$3));
                // The shared map lets Result see objects already registered here; it must be read
                // before the inherited fields to match write.
                result$$1 = com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$Result$$Parcelable.read(parcel$$2, identityMap$$0);
                confirmIFair$$3 .result = result$$1;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(confirmIFair$$3, (parcel$$2 .readString()));
                // Only 1 reads as true; any other int gives false.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(confirmIFair$$3, ((parcel$$2 .readInt())==1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(confirmIFair$$3, ((parcel$$2 .readInt())==1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(confirmIFair$$3, (parcel$$2 .readString()));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(confirmIFair$$3, (parcel$$2 .readString()));
                return ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair) confirmIFair$$3);
            } else {
                // Storing null under this marker lets a later repeat of the same marker return
                // null without reading a flag.
                identityMap$$0 .put(identity$$1, null);
                return ((com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair) null);
            }
        }
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<ConfirmIFair$$Parcelable>
    {


        public ConfirmIFair$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with an empty identity map; a null response yields a wrapper
            // holding null.
            return new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$$Parcelable(read(parcel$$3, (new HashMap())));
        }

        /**
         * Android calls this to allocate arrays of wrappers; every slot starts null.
         */
        public ConfirmIFair$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.ConfirmIFair$$Parcelable[size] ;
        }

    }

}
