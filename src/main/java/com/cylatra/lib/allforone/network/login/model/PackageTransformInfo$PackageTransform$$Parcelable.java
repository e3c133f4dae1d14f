/*
 * Moves a PackageTransformInfo.PackageTransform through an Android Parcel, including its nested
 * Remark and its list of Package entries. write sends an identity number, maxN2V, summaryVoice,
 * the Remark record, the two config strings, the list, and finally summaryInternet. For the list
 * it writes a count followed by one Package record per entry. read consumes these in the same
 * sequence. All nested writes and reads share the caller's IdentityCollection, so objects repeated
 * within one tree are stored once.
 */
package com.cylatra.lib.allforone.network.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageTransformInfo$PackageTransform$$Parcelable
    implements Parcelable, ParcelWrapper<PackageTransformInfo.PackageTransform>
{

    /**
     * Android uses this field by name to recreate the wrapper.
     */
    public static final PackageTransformInfo$PackageTransform$$Parcelable.Creator$$14 CREATOR = new PackageTransformInfo$PackageTransform$$Parcelable.Creator$$14();
    private PackageTransformInfo.PackageTransform packageTransform$$0;

    public PackageTransformInfo$PackageTransform$$Parcelable(PackageTransformInfo.PackageTransform packageTransform$$2)
    {
        packageTransform$$0 = packageTransform$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public PackageTransformInfo.PackageTransform getParcel()
    {
        return packageTransform$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // Parcelling this wrapper on its own starts a new numbering.
        write(packageTransform$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PackageTransformInfo.PackageTransform packageTransform$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap)
    {
        // -1 means this object is new to the current pass. Any other key is written by itself, and
        // the reader maps it to the instance it already built.
        int identity = identityMap.getKey(packageTransform$$1);
        if(identity != -1)
        {
            parcel$$1.writeInt(identity);
        } else
        {
            // After the identity number, the order of the writes is fixed and read follows it step
            // by step.
            parcel$$1.writeInt(identityMap.put(packageTransform$$1));
            parcel$$1.writeString(packageTransform$$1.maxN2V);
            // summaryVoice is an int and goes out with writeInt, not as a string.
            parcel$$1.writeInt(packageTransform$$1.summaryVoice);
            // The Remark record sits inline between summaryVoice and configN2V.
            PackageTransformInfo$Remark$$Parcelable.write(packageTransform$$1.remark, parcel$$1, flags, identityMap);
            parcel$$1.writeString(packageTransform$$1.configN2V);
            parcel$$1.writeString(packageTransform$$1.configV2N);
            // A null list is marked with the count -1, so read can tell it apart from an empty
            // list, which writes 0.
            if(packageTransform$$1.packageList == null)
            {
                parcel$$1.writeInt(-1);
            } else
            {
                // The size comes first so the reader knows how many Package records follow. A list
                // of two entries writes 2 and then two records.
                parcel$$1.writeInt(packageTransform$$1.packageList.size());
                // Every entry uses the shared collection, so an entry that repeats an earlier
                // instance writes only its id.
                for(PackageTransformInfo.Package pkg : packageTransform$$1.packageList)
                {
                    PackageTransformInfo$Package$$Parcelable.write(pkg, parcel$$1, flags, identityMap);
                }

            }
            // summaryInternet comes after the list, so a reader has to consume every Package
            // record before it reaches this double.
            parcel$$1.writeDouble(packageTransform$$1.summaryInternet);
        }
    }

    public static PackageTransformInfo.PackageTransform read(Parcel parcel$$2, IdentityCollection identityMap)
    {
        PackageTransformInfo.PackageTransform packageTransform;
        int identity = parcel$$2.readInt();
        // A known id is either returned as the finished object or, if it is only reserved, treated
        // as a loop, and reading stops.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            packageTransform = (PackageTransformInfo.PackageTransform)identityMap.get(identity);
        } else
        {
            int reserve = identityMap.reserve();
            packageTransform = new PackageTransformInfo.PackageTransform();
            // The new object is bound to its id before any field is read, which lets nested reads
            // that refer back to it resolve.
            identityMap.put(reserve, packageTransform);
            packageTransform.maxN2V = parcel$$2.readString();
            packageTransform.summaryVoice = parcel$$2.readInt();
            PackageTransformInfo.Remark remark = PackageTransformInfo$Remark$$Parcelable.read(parcel$$2, identityMap);
            packageTransform.remark = remark;
            packageTransform.configN2V = parcel$$2.readString();
            packageTransform.configV2N = parcel$$2.readString();
            int count = parcel$$2.readInt();
            ArrayList<PackageTransformInfo.Package> list;
            // A count of -1, or any negative count, gives a null list. A count of 0 gives an empty
            // ArrayList.
            if(count < 0)
            {
                list = null;
            } else
            {
                // The list is created with room for count entries.
                list = new ArrayList<>(count);
                for(int i = 0; i < count; i++)
                {
                    // Each entry may be a full Package record or only the id of an entry read
                    // earlier.
                    PackageTransformInfo.Package pkg = PackageTransformInfo$Package$$Parcelable.read(parcel$$2, identityMap);
                    list.add(pkg);
                }

            }
            packageTransform.packageList = list;
            packageTransform.summaryInternet = parcel$$2.readDouble();
        }
        return packageTransform;
    }

    public static final class Creator$$14
        implements android.os.Parcelable.Creator<PackageTransformInfo$PackageTransform$$Parcelable>
    {

        public PackageTransformInfo$PackageTransform$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // The standalone read starts with an empty collection, matching writeToParcel.
            return new PackageTransformInfo$PackageTransform$$Parcelable(PackageTransformInfo$PackageTransform$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public PackageTransformInfo$PackageTransform$$Parcelable[] newArray(int size)
        {
            return new PackageTransformInfo$PackageTransform$$Parcelable[size];
        }
    }
}
