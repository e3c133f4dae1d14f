/*
 * Parcels an EStatement.Data as an identity int, a presence flag and its five strings, and
 * rebuilds it by reading the same values in the same order. It runs standalone through
 * Creator$$158 or nested from EStatement$$Parcelable. When nested, it shares that caller's
 * identity set and map, so repeated and null references follow the same identity-0 and -1
 * conventions.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EStatement$Data$$Parcelable
implements Parcelable, ParcelWrapper<EStatement.Data>
{

    private EStatement.Data data$$0;
    /**
     * Android looks this up when unparcelling a standalone Data wrapper.
     */
    public static final Creator$$158 CREATOR = new Creator$$158();

    public EStatement$Data$$Parcelable(EStatement.Data data$$1)
    {
        data$$0 = data$$1;
    }

    public EStatement.Data getParcel()
    {
        return data$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(final Parcel parcel$$0, final int flags)
    {
        write(data$$0, parcel$$0, flags, new HashSet());
    }

    public static void write(final EStatement.Data data$$1, final Parcel parcel$$2, final int flags, final Set<Integer> processedObjects)
    {
done:
        {
            int identity = System.identityHashCode(data$$1);
            writeNull:
            {
                parcel$$2.writeInt(identity);
                // For an object seen before, only the identity is emitted, and read returns the
                // cached instance.
                if(!processedObjects.contains(identity))
                {
                    processedObjects.add(Integer.valueOf(identity));
                    if(data$$1 == null)
                        break writeNull;
                    parcel$$2.writeInt(1);
                    // This string order is the wire format. read assigns the strings in exactly
                    // this order, so both lists must change together.
                    parcel$$2.writeString(data$$1.detailTh);
                    parcel$$2.writeString(data$$1.billAccountId);
                    parcel$$2.writeString(data$$1.billMedia);
                    parcel$$2.writeString(data$$1.status);
                    parcel$$2.writeString(data$$1.detailEn);
                    return;
                }
                break done;
            }
            // On the first null occurrence the output is identity 0 and then the -1 null flag.
            parcel$$2.writeInt(-1);
        }
    }

    public static EStatement.Data read(final Parcel parcel$$3, final Map<Integer, Object> identityMap)
    {
        int identity = parcel$$3.readInt();
        cached:
        {
            nullValue:
            {
                if(identityMap.containsKey(Integer.valueOf(identity)))
                {
                    // A null entry under a non-zero identity is the placeholder for an object in
                    // progress. Identity 0 is the recorded null and passes.
                    if((EStatement.Data)identityMap.get(Integer.valueOf(identity)) == null && identity != 0)
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    break cached;
                }
                EStatement.Data data$$2;
                if(parcel$$3.readInt() == -1)
                    break nullValue;
                // The placeholder is set and then replaced by the instance before any field is
                // read, matching the registration sequence of the other wrappers.
                identityMap.put(Integer.valueOf(identity), null);
                data$$2 = new EStatement.Data();
                identityMap.put(Integer.valueOf(identity), data$$2);
                data$$2.detailTh = parcel$$3.readString();
                data$$2.billAccountId = parcel$$3.readString();
                data$$2.billMedia = parcel$$3.readString();
                data$$2.status = parcel$$3.readString();
                data$$2.detailEn = parcel$$3.readString();
                return data$$2;
            }
            // Recording the null lets a later reference to identity 0 resolve to null without
            // reading a flag.
            identityMap.put(Integer.valueOf(identity), null);
            return null;
        }
        return (EStatement.Data)identityMap.get(Integer.valueOf(identity));
    }

    public static final class Creator$$158
    implements Parcelable.Creator<EStatement$Data$$Parcelable>
    {

        public EStatement$Data$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            // Each top-level read starts a new identity map.
            return new EStatement$Data$$Parcelable(EStatement$Data$$Parcelable.read(parcel$$1, new HashMap()));
        }

        public EStatement$Data$$Parcelable[] newArray(int size)
        {
            return new EStatement$Data$$Parcelable[size];
        }

    }
}
