/*
 * Writes a BaseResponse into an Android Parcel and rebuilds it, wrapping the object so it can
 * travel as a Parcelable. Write and read share an IdentityCollection: the first time an instance
 * appears, its new key is written followed by its seven string fields, while a repeat appearance
 * writes only the existing key. Read mirrors this exactly, so the field order in write and read
 * must stay identical. writeToParcel and CREATOR each start a top-level pass with a fresh
 * IdentityCollection.
 */
package com.cylatra.lib.allforone.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BaseResponse>
{

    private BaseResponse baseResponse;
    public final static BaseResponse$$Parcelable.Creator CREATOR = new BaseResponse$$Parcelable.Creator();

    public BaseResponse$$Parcelable(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    public void writeToParcel(Parcel parcel, int i) {
        BaseResponse$$Parcelable.write(baseResponse, parcel, i, new IdentityCollection());
    }

    public static void write(BaseResponse baseResponse, Parcel parcel, int i, IdentityCollection identityCollection) {
        // A key of -1 means this instance has not been written yet in this pass; otherwise only
        // its key is written as a back-reference.
        int key = identityCollection.getKey(baseResponse);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(baseResponse));
            // The order here must match read exactly; Parcel strings carry no names, so swapping
            // two lines would swap the values on the other side.
            parcel.writeString(baseResponse.detailTH);
            parcel.writeString(baseResponse.description);
            parcel.writeString(baseResponse.enMsg);
            parcel.writeString(baseResponse.detail);
            parcel.writeString(baseResponse.thMsg);
            parcel.writeString(baseResponse.status);
            parcel.writeString(baseResponse.detailEN);
        }
    }

    public int describeContents() {
        return  0;
    }

    public BaseResponse getParcel() {
        return baseResponse;
    }

    public static BaseResponse read(Parcel parcel, IdentityCollection identityCollection) {
        BaseResponse result;
        int key = parcel.readInt();
        // A known key is either a finished object, returned as-is so shared references stay
        // shared, or a slot still reserved, which means a cycle and aborts the read.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((BaseResponse) identityCollection.get(key));
        } else {
            // The slot is reserved and filled with the empty object before any field is read, so
            // the key already resolves to this instance while it is being built.
            int reservation = identityCollection.reserve();
            BaseResponse newResponse = new BaseResponse();
            identityCollection.put(reservation, newResponse);
            newResponse.detailTH = parcel.readString();
            newResponse.description = parcel.readString();
            newResponse.enMsg = parcel.readString();
            newResponse.detail = parcel.readString();
            newResponse.thMsg = parcel.readString();
            newResponse.status = parcel.readString();
            newResponse.detailEN = parcel.readString();
            result = newResponse;
        }
        return result;
    }

    public static final class Creator
        implements android.os.Parcelable.Creator<BaseResponse$$Parcelable>
    {

        public BaseResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new BaseResponse$$Parcelable(BaseResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BaseResponse$$Parcelable[] newArray(int size) {
            return new BaseResponse$$Parcelable[size] ;
        }

    }

}
