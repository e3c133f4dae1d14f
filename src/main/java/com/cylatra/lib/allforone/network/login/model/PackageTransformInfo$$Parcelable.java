/*
 * Carries a PackageTransformInfo through an Android Parcel by turning the whole response tree into
 * one ordered stream. write emits an identity number and then each field in a fixed order. It
 * hands the nested Data to that wrapper's write, passing along the same IdentityCollection. read
 * consumes the stream in exactly that order and builds a new object. Sharing one
 * IdentityCollection lets an instance that appears twice in a tree be written once and come back
 * as a single object. writeToParcel and the CREATOR each start a new collection, so this sharing
 * spans one parcel operation only.
 */
package com.cylatra.lib.allforone.network.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageTransformInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PackageTransformInfo>
{

    /**
     * Android finds this public static field by name when it recreates the wrapper from a parcel.
     */
    public static final PackageTransformInfo$$Parcelable.Creator$$12 CREATOR = new PackageTransformInfo$$Parcelable.Creator$$12();
    private PackageTransformInfo packageTransformInfo$$0;

    public PackageTransformInfo$$Parcelable(PackageTransformInfo packageTransformInfo$$2)
    {
        packageTransformInfo$$0 = packageTransformInfo$$2;
    }

    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public PackageTransformInfo getParcel()
    {
        return packageTransformInfo$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A new collection per call keeps identity numbers from earlier parcels out of this one.
        write(packageTransformInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PackageTransformInfo packageTransformInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this pass. Any other value means the
        // object is already in the stream, so only its number is written, and read turns that
        // number back into the same instance.
        int identity = identityMap.getKey(packageTransformInfo$$1);
        if(identity != -1)
        {
            parcel$$1.writeInt(identity);
        } else
        {
            // put registers the object and returns the number the reader will use to find it. The
            // order of the writes below must match read exactly, so a new field has to be added to
            // both methods at the same position.
            parcel$$1.writeInt(identityMap.put(packageTransformInfo$$1));
            parcel$$1.writeString(packageTransformInfo$$1.detailTh);
            PackageTransformInfo$Data$$Parcelable.write(packageTransformInfo$$1.data, parcel$$1, flags, identityMap);
            // The boolean travels as the int 1 or 0.
            parcel$$1.writeInt(packageTransformInfo$$1.success ? 1 : 0);
            parcel$$1.writeString(packageTransformInfo$$1.portalId);
            parcel$$1.writeString(packageTransformInfo$$1.msisdn);
            parcel$$1.writeString(packageTransformInfo$$1.networkType);
            parcel$$1.writeString(packageTransformInfo$$1.status);
            parcel$$1.writeString(packageTransformInfo$$1.sid);
            parcel$$1.writeString(packageTransformInfo$$1.detailEn);
        }
    }

    public static PackageTransformInfo read(Parcel parcel$$2, IdentityCollection identityMap)
    {
        PackageTransformInfo packageTransformInfo;
        int identity = parcel$$2.readInt();
        // A known id is either a finished object, which is returned as it is, or a slot that is
        // still only reserved. A reserved slot means the stream points back into an object that is
        // still being built, so reading stops with an exception.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            packageTransformInfo = (PackageTransformInfo)identityMap.get(identity);
        } else
        {
            // The id is reserved and bound to the empty object before any field is read. Nested
            // reads that refer back to this id can then resolve it.
            int reserve = identityMap.reserve();
            packageTransformInfo = new PackageTransformInfo();
            identityMap.put(reserve, packageTransformInfo);
            packageTransformInfo.detailTh = parcel$$2.readString();
            PackageTransformInfo.Data data = PackageTransformInfo$Data$$Parcelable.read(parcel$$2, identityMap);
            packageTransformInfo.data = data;
            boolean flag;
            // Only exactly 1 becomes true; 0, 2 or any other int becomes false.
            if(parcel$$2.readInt() == 1)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            packageTransformInfo.success = flag;
            packageTransformInfo.portalId = parcel$$2.readString();
            packageTransformInfo.msisdn = parcel$$2.readString();
            packageTransformInfo.networkType = parcel$$2.readString();
            packageTransformInfo.status = parcel$$2.readString();
            packageTransformInfo.sid = parcel$$2.readString();
            packageTransformInfo.detailEn = parcel$$2.readString();
        }
        return packageTransformInfo;
    }

    public static final class Creator$$12
        implements android.os.Parcelable.Creator<PackageTransformInfo$$Parcelable>
    {

        public PackageTransformInfo$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Each new parcel is read with an empty collection, which matches the empty one that
            // writeToParcel started with.
            return new PackageTransformInfo$$Parcelable(PackageTransformInfo$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public PackageTransformInfo$$Parcelable[] newArray(int size)
        {
            return new PackageTransformInfo$$Parcelable[size];
        }
    }
}
