/*
 * Parcels an IdCardBody as an identity int, a presence flag of 1 or -1 and its single idCard
 * string, and rebuilds it by reading those back in the same order. write starts with a fresh
 * identity set and Creator$$159 starts each rebuild with a fresh identity map. As a result, an
 * object already handled in the same operation is sent as its identity alone and restored as the
 * same instance.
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

public class IdCardBody$$Parcelable
implements Parcelable, ParcelWrapper<IdCardBody>
{

    private IdCardBody idCardBody$$0;
    /**
     * Must stay public static final so Android can find it when unparcelling.
     */
    public static final Creator$$159 CREATOR = new Creator$$159();

    public IdCardBody$$Parcelable(IdCardBody idCardBody$$1)
    {
        idCardBody$$0 = idCardBody$$1;
    }

    public IdCardBody getParcel()
    {
        return idCardBody$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(final Parcel parcel$$0, final int flags)
    {
        write(idCardBody$$0, parcel$$0, flags, new HashSet());
    }

    public static void write(final IdCardBody idCardBody$$1, final Parcel parcel$$2, final int flags, final Set<Integer> processedObjects)
    {
done:
        {
            // A null body has identity 0, so it is written as 0 and then -1.
            int identity = System.identityHashCode(idCardBody$$1);
            writeNull:
            {
                parcel$$2.writeInt(identity);
                // A repeat object gets its identity only, with no flag or field.
                if(!processedObjects.contains(identity))
                {
                    processedObjects.add(Integer.valueOf(identity));
                    if(idCardBody$$1 == null)
                        break writeNull;
                    parcel$$2.writeInt(1);
                    // This is the only field, so read expects exactly one string after the flag.
                    parcel$$2.writeString(idCardBody$$1.idCard);
                    return;
                }
                break done;
            }
            parcel$$2.writeInt(-1);
        }
    }

    public static IdCardBody read(final Parcel parcel$$3, final Map<Integer, Object> identityMap)
    {
        int identity = parcel$$3.readInt();
        cached:
        {
            nullValue:
            {
                if(identityMap.containsKey(Integer.valueOf(identity)))
                {
                    // Null under a non-zero identity is the placeholder for an object still being
                    // built, while identity 0 is a recorded null.
                    if((IdCardBody)identityMap.get(Integer.valueOf(identity)) == null && identity != 0)
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    break cached;
                }
                IdCardBody idCardBody$$2;
                // -1 means null, and the null is cached under the identity before returning.
                if(parcel$$3.readInt() == -1)
                    break nullValue;
                identityMap.put(Integer.valueOf(identity), null);
                // Uses IdCardBody's public no-argument constructor and then sets the field
                // directly.
                idCardBody$$2 = new IdCardBody();
                identityMap.put(Integer.valueOf(identity), idCardBody$$2);
                idCardBody$$2.idCard = parcel$$3.readString();
                return idCardBody$$2;
            }
            identityMap.put(Integer.valueOf(identity), null);
            return null;
        }
        // An identity seen earlier in this parcel reuses its instance.
        return (IdCardBody)identityMap.get(Integer.valueOf(identity));
    }

    public static final class Creator$$159
    implements Parcelable.Creator<IdCardBody$$Parcelable>
    {

        public IdCardBody$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new IdCardBody$$Parcelable(IdCardBody$$Parcelable.read(parcel$$1, new HashMap()));
        }

        public IdCardBody$$Parcelable[] newArray(int size)
        {
            return new IdCardBody$$Parcelable[size];
        }

    }
}
