/*
 * Carries a PackageTransformInfo.Remark through an Android Parcel as an identity number followed
 * by four strings. The PackageTransform wrapper calls these static methods with its shared
 * IdentityCollection, so a Remark reused within one tree is written once. The wrapper instance
 * only holds the Remark for writeToParcel and getParcel. The CREATOR reads one back on its own.
 */
package com.cylatra.lib.allforone.network.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageTransformInfo$Remark$$Parcelable
    implements Parcelable, ParcelWrapper<PackageTransformInfo.Remark>
{

    /**
     * Android locates this field by name when it unparcels the wrapper.
     */
    public static final PackageTransformInfo$Remark$$Parcelable.Creator$$15 CREATOR = new PackageTransformInfo$Remark$$Parcelable.Creator$$15();
    private PackageTransformInfo.Remark remark$$0;

    public PackageTransformInfo$Remark$$Parcelable(PackageTransformInfo.Remark remark$$2)
    {
        remark$$0 = remark$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public PackageTransformInfo.Remark getParcel()
    {
        return remark$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A standalone parcel gets a new collection, so the Remark is written in full.
        write(remark$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PackageTransformInfo.Remark remark$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap)
    {
        // -1 marks a Remark not yet in the stream. Any other key makes write emit only that
        // number.
        int identity = identityMap.getKey(remark$$1);
        if(identity != -1)
        {
            parcel$$1.writeInt(identity);
        } else
        {
            // The four strings follow in this order: headerTh, headerEn, displayEn, displayTh.
            // read must take them in the same order.
            parcel$$1.writeInt(identityMap.put(remark$$1));
            parcel$$1.writeString(remark$$1.remarkHeaderTh);
            parcel$$1.writeString(remark$$1.remarkHeaderEn);
            parcel$$1.writeString(remark$$1.remarkDisplayEn);
            parcel$$1.writeString(remark$$1.remarkDisplayTh);
        }
    }

    public static PackageTransformInfo.Remark read(Parcel parcel$$2, IdentityCollection identityMap)
    {
        PackageTransformInfo.Remark remark;
        int identity = parcel$$2.readInt();
        if(identityMap.containsKey(identity))
        {
            // An id that is still only reserved refers back into an unfinished object, so reading
            // throws.
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            remark = (PackageTransformInfo.Remark)identityMap.get(identity);
        } else
        {
            // The empty Remark is bound to its reserved id before its strings are read.
            int reserve = identityMap.reserve();
            remark = new PackageTransformInfo.Remark();
            identityMap.put(reserve, remark);
            // The first string read is headerTh, because write put it first.
            remark.remarkHeaderTh = parcel$$2.readString();
            remark.remarkHeaderEn = parcel$$2.readString();
            remark.remarkDisplayEn = parcel$$2.readString();
            remark.remarkDisplayTh = parcel$$2.readString();
        }
        return remark;
    }

    public static final class Creator$$15
        implements android.os.Parcelable.Creator<PackageTransformInfo$Remark$$Parcelable>
    {

        public PackageTransformInfo$Remark$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Reads one Remark with its own empty collection.
            return new PackageTransformInfo$Remark$$Parcelable(PackageTransformInfo$Remark$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public PackageTransformInfo$Remark$$Parcelable[] newArray(int size)
        {
            // The new array holds nulls until it is filled.
            return new PackageTransformInfo$Remark$$Parcelable[size];
        }
    }
}
