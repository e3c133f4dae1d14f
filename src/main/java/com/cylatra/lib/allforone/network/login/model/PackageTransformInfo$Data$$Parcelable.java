/*
 * Moves a PackageTransformInfo.Data through an Android Parcel as one record. The record holds an
 * identity number, detailTh, the nested PackageTransform record, status and detailEn. The
 * enclosing PackageTransformInfo wrapper calls write with its own IdentityCollection, so the whole
 * tree shares one numbering. write passes that collection on to the PackageTransform wrapper. read
 * repeats the same steps in the same order. An instance of this class only holds the object for
 * writeToParcel and getParcel.
 */
package com.cylatra.lib.allforone.network.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageTransformInfo$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PackageTransformInfo.Data>
{

    /**
     * This is the static entry point Android uses when a parcel holds this wrapper on its own.
     */
    public static final PackageTransformInfo$Data$$Parcelable.Creator$$13 CREATOR = new PackageTransformInfo$Data$$Parcelable.Creator$$13();
    private PackageTransformInfo.Data data$$0;

    public PackageTransformInfo$Data$$Parcelable(PackageTransformInfo.Data data$$2)
    {
        data$$0 = data$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public PackageTransformInfo.Data getParcel()
    {
        return data$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(data$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PackageTransformInfo.Data data$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap)
    {
        // -1 means this Data has not been written yet in the current pass. Any other key stands
        // for the earlier copy in the stream.
        int identity = identityMap.getKey(data$$1);
        if(identity != -1)
        {
            parcel$$1.writeInt(identity);
        } else
        {
            // The number written here is the one read looks up. The fields follow in a fixed order
            // that read depends on.
            parcel$$1.writeInt(identityMap.put(data$$1));
            parcel$$1.writeString(data$$1.detailTh);
            // The nested record is written in the middle of this one, so read must take it between
            // detailTh and status.
            PackageTransformInfo$PackageTransform$$Parcelable.write(data$$1.packageTransform, parcel$$1, flags, identityMap);
            parcel$$1.writeString(data$$1.status);
            parcel$$1.writeString(data$$1.detailEn);
        }
    }

    public static PackageTransformInfo.Data read(Parcel parcel$$2, IdentityCollection identityMap)
    {
        PackageTransformInfo.Data data;
        int identity = parcel$$2.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            data = (PackageTransformInfo.Data)identityMap.get(identity);
        } else
        {
            // The empty Data is bound to the reserved id before its fields are read. A nested
            // reference back to this id therefore gets this object.
            int reserve = identityMap.reserve();
            data = new PackageTransformInfo.Data();
            identityMap.put(reserve, data);
            data.detailTh = parcel$$2.readString();
            // The nested reader takes the same collection, so ids seen here and ids seen deeper
            // share one numbering.
            PackageTransformInfo.PackageTransform packageTransform = PackageTransformInfo$PackageTransform$$Parcelable.read(parcel$$2, identityMap);
            data.packageTransform = packageTransform;
            data.status = parcel$$2.readString();
            data.detailEn = parcel$$2.readString();
        }
        return data;
    }

    public static final class Creator$$13
        implements android.os.Parcelable.Creator<PackageTransformInfo$Data$$Parcelable>
    {

        public PackageTransformInfo$Data$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // A standalone Data parcel starts its own numbering.
            return new PackageTransformInfo$Data$$Parcelable(PackageTransformInfo$Data$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public PackageTransformInfo$Data$$Parcelable[] newArray(int size)
        {
            return new PackageTransformInfo$Data$$Parcelable[size];
        }
    }
}
