/*
 * Moves a PaymentBillResult, together with its nested Data tree, into and out of an Android
 * Parcel. writeToParcel starts a fresh identity set and hands off to the static write. write
 * records each object's identity hash before its fields, so an object met twice is written only
 * once. The static read replays that stream, using a map from identity to rebuilt object. write
 * and read must stay in lockstep: each value written here is read back in exactly the same order
 * and with the same type, or every later value in the parcel shifts.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentBillResult$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentBillResult>
{

    /**
     * The wrapped result; when it is null, the parcel carries only identity 0 and the null marker.
     */
    private PaymentBillResult paymentBillResult;

    public PaymentBillResult$$Parcelable(PaymentBillResult paymentBillResult) {
        this.paymentBillResult = paymentBillResult;
    }

    @Override
    public PaymentBillResult getParcel() {
        return paymentBillResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new set per call means identity tracking covers one parcelling of one object graph,
        // and every nested write called from here shares it.
        write(paymentBillResult, parcel, flags, new HashSet<Integer>()); }

    public static void write(PaymentBillResult paymentBillResult, Parcel parcel, int flags, Set<Integer> seen) {
        // System.identityHashCode returns 0 for null, so a null result goes out as identity 0
        // followed by -1.
        int identity = System.identityHashCode(paymentBillResult);
        parcel.writeInt(identity);
        // On a second sighting of the same identity only the identity int is written, and read
        // resolves it from its map without reading any fields.
        if (seen.contains(identity)) {
            return;
        }
        seen.add(identity);
        if (paymentBillResult == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Nested Data is written first, so read must consume it right after the presence flag
            // and before any of the inherited response fields.
            PaymentBillResult$Data$$Parcelable.write(paymentBillResult.data, parcel, flags, seen);
            // Inherited response fields are read through DefaultResponse$$PackageHelper accessors;
            // writeString accepts null strings.
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(paymentBillResult));
            // Booleans go out as int 1 or 0, and read restores them with == 1.
            parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(paymentBillResult)?1:0);
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(paymentBillResult));
            parcel.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(paymentBillResult)?1:0);
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(paymentBillResult));
            parcel.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(paymentBillResult));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flattened here, so the content flags
        // are 0.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the wrapper from a
     * parcel.
     */
    public static final PaymentBillResult$$Parcelable.PaymentBillResultParcelCreator CREATOR
        = new PaymentBillResult$$Parcelable.PaymentBillResultParcelCreator();

    public final static class PaymentBillResultParcelCreator
        implements Parcelable.Creator<PaymentBillResult$$Parcelable>
    {


        @Override
        public PaymentBillResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets a fresh identity map, matching the fresh set used in
            // writeToParcel.
            return new PaymentBillResult$$Parcelable(read(parcel, new HashMap<Integer, Object>()));
        }

        @Override
        public PaymentBillResult$$Parcelable[] newArray(int size) {
            // Parcelable.Creator requires this for typed arrays; every slot starts null.
            return new PaymentBillResult$$Parcelable[size];
        }

    }

    /**
     * Rebuilds a PaymentBillResult from the stream written by write, passing seen on to the nested
     * Data read so that repeated identities resolve to the same object.
     */
    public static PaymentBillResult read(Parcel parcel, Map<Integer, Object> seen) {
        int identity = parcel.readInt();
        PaymentBillResult paymentBillResult;
        if (seen.containsKey(identity)) {
            paymentBillResult = (PaymentBillResult)seen.get(identity);
            // A known identity that maps to null is valid only for 0, the identity of null. For
            // any other identity the entry holds no built object, so read stops with
            // ParcelerRuntimeException.
            if ((paymentBillResult == null) && (identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 is the null marker written by write; this same readInt also consumes the 1
            // written for a present object.
            if (parcel.readInt() == -1) {
                paymentBillResult = null;
                seen.put(identity, null);
            } else {
                // The instance is registered under its identity before any child is read, so a
                // nested back-reference to this identity gets this object instead of tripping the
                // loop check.
                seen.put(identity, null);
                paymentBillResult = new PaymentBillResult();
                seen.put(identity, paymentBillResult);
                // Data is read before the inherited fields, mirroring the order in write.
                PaymentBillResult.Data data = PaymentBillResult$Data$$Parcelable.read(parcel, seen);
                paymentBillResult.data = data;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(paymentBillResult, parcel.readString());
                // success and sessionTimeout are the two booleans sent as ints; the remaining
                // setters follow write field for field, ending with detailEn.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(paymentBillResult, (parcel.readInt() == 1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(paymentBillResult, (parcel.readInt() == 1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(paymentBillResult, parcel.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(paymentBillResult, parcel.readString());
            }
        }
        // Returns null both for a parcelled null and for a back-reference to identity 0.
        return paymentBillResult;
    }

}
