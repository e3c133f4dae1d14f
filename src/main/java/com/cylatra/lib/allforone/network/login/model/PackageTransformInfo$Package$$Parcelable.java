/*
 * Writes and reads a PackageTransformInfo.Package as a flat record of nine strings after an
 * identity number. The PackageTransform wrapper calls these static methods once per list entry and
 * shares its IdentityCollection with them. Because of that, a Package instance that appears twice
 * in one list is written in full only once. The wrapper class and its CREATOR also let a single
 * Package be parcelled on its own, with a new collection each time.
 */
package com.cylatra.lib.allforone.network.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageTransformInfo$Package$$Parcelable
    implements Parcelable, ParcelWrapper<PackageTransformInfo.Package>
{

    /**
     * Android reads this field by name to rebuild the wrapper.
     */
    public static final PackageTransformInfo$Package$$Parcelable.Creator$$16 CREATOR = new PackageTransformInfo$Package$$Parcelable.Creator$$16();
    private PackageTransformInfo.Package package$$0;

    public PackageTransformInfo$Package$$Parcelable(PackageTransformInfo.Package package$$2)
    {
        package$$0 = package$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public PackageTransformInfo.Package getParcel()
    {
        return package$$0;
    }

    /**
     * A new collection per call means any Package parcelled by itself is always written in full.
     */
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(package$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PackageTransformInfo.Package package$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap)
    {
        // A key other than -1 shows that this Package was already written in the current pass. For
        // example, when the same Package sits twice in a list, the second entry writes only this
        // number.
        int identity = identityMap.getKey(package$$1);
        if(identity != -1)
        {
            parcel$$1.writeInt(identity);
        } else
        {
            // The strings go out in this order, which differs from the order the fields are
            // declared in. read follows this sequence, not the declarations, so the two methods
            // must change together.
            parcel$$1.writeInt(identityMap.put(package$$1));
            parcel$$1.writeString(package$$1.voice);
            parcel$$1.writeString(package$$1.productId);
            parcel$$1.writeString(package$$1.productNameTh);
            parcel$$1.writeString(package$$1.productNameEn);
            parcel$$1.writeString(package$$1.expireDateEn);
            parcel$$1.writeString(package$$1.resourceGroupId);
            parcel$$1.writeString(package$$1.internet);
            parcel$$1.writeString(package$$1.productSequenceId);
            parcel$$1.writeString(package$$1.expireDateTh);
        }
    }

    /**
     * Strings come back in the order write used, and writeString and readString carry null values
     * as null.
     */
    public static PackageTransformInfo.Package read(Parcel parcel$$2, IdentityCollection identityMap)
    {
        PackageTransformInfo.Package pkg;
        int identity = parcel$$2.readInt();
        if(identityMap.containsKey(identity))
        {
            // The id is known but still only reserved, which means the stream refers back into an
            // object that is not yet finished, so reading cannot continue.
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            pkg = (PackageTransformInfo.Package)identityMap.get(identity);
        } else
        {
            // The new Package is bound to its reserved id before its strings are read, so a later
            // reference to the id returns this same object.
            int reserve = identityMap.reserve();
            pkg = new PackageTransformInfo.Package();
            identityMap.put(reserve, pkg);
            // The first value read is voice, because write puts it first.
            pkg.voice = parcel$$2.readString();
            pkg.productId = parcel$$2.readString();
            pkg.productNameTh = parcel$$2.readString();
            pkg.productNameEn = parcel$$2.readString();
            pkg.expireDateEn = parcel$$2.readString();
            pkg.resourceGroupId = parcel$$2.readString();
            pkg.internet = parcel$$2.readString();
            pkg.productSequenceId = parcel$$2.readString();
            pkg.expireDateTh = parcel$$2.readString();
        }
        return pkg;
    }

    public static final class Creator$$16
        implements android.os.Parcelable.Creator<PackageTransformInfo$Package$$Parcelable>
    {

        public PackageTransformInfo$Package$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Reads one Package with its own empty collection.
            return new PackageTransformInfo$Package$$Parcelable(PackageTransformInfo$Package$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public PackageTransformInfo$Package$$Parcelable[] newArray(int size)
        {
            // The slots of the new array start as null.
            return new PackageTransformInfo$Package$$Parcelable[size];
        }
    }
}
