/*
 * Parcels a MobileContactResult, which adds a Data payload to the developerMessage, resultCode and
 * resultDescription it inherits from AISDefaultSSBResponse. Data is flattened by its own wrapper
 * inside this record, which passes along the same IdentityCollection. The three inherited strings
 * are reached through AISDefaultSSBResponse$$PackageHelper getters on write and setters on read.
 * The write and read sequences must stay in step: identity key, data, developerMessage,
 * resultCode, resultDescription.
 */
package com.cylatra.lib.allforone.network.mobilecontact.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MobileContactResult$$Parcelable implements Parcelable, ParcelWrapper<MobileContactResult> {
    private MobileContactResult mobileContactResult;

    public MobileContactResult$$Parcelable(MobileContactResult mobileContactResult){
        this.mobileContactResult = mobileContactResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(mobileContactResult, dest, flags, new IdentityCollection());
    }

    /**
     * Passing the caller's collection down, rather than a new one, keeps keys unique across the
     * response, its Data and every contact nested in it.
     */
    public static void write(final MobileContactResult object, Parcel dest, int flags, IdentityCollection collection){
        int index = collection.getKey(object);
        if (index != -1) {
            // already written: only the identity key is stored
            dest.writeInt(index);
            return;
        }
        dest.writeInt(collection.put(object));
        // Data goes before the inherited strings, so read must consume it first. It shares this
        // collection, so its key comes right after this response's key in the shared numbering.
        MobileContactResult$Data$$Parcelable.write(object.data, dest, flags, collection);
        dest.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$developerMessage(object));
        dest.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultCode(object));
        dest.writeString(AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FG$resultDescription(object));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override public MobileContactResult getParcel() {
        return mobileContactResult;
    }

    public static final Creator$$19 CREATOR = new Creator$$19();
    public static final class Creator$$19 implements Parcelable.Creator<MobileContactResult$$Parcelable> {
        @Override
        public MobileContactResult$$Parcelable createFromParcel(Parcel in) {
            return new MobileContactResult$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public MobileContactResult$$Parcelable[] newArray(int size) {
            return new MobileContactResult$$Parcelable[size];
        }
    }

    public static MobileContactResult read(Parcel source, IdentityCollection collection){
        int key = source.readInt();
        if (collection.containsKey(key)) {
            if (collection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MobileContactResult)collection.get(key);
        }
        int index = collection.reserve();
        MobileContactResult object = new MobileContactResult();
        // The response is registered under its reserved key before Data is read, so any nested
        // record that names this key gets this instance.
        collection.put(index, object);
        MobileContactResult.Data data = MobileContactResult$Data$$Parcelable.read(source, collection);
        object.data = data;
        // The three strings are read in the order write stored them; swapping two calls would put
        // resultCode text into developerMessage or a similar field.
        AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$developerMessage(object, source.readString());
        AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultCode(object, source.readString());
        AISDefaultSSBResponse$$PackageHelper.accessAISDefaultSSBResponse$FS$resultDescription(object, source.readString());
        return object;
    }
}
