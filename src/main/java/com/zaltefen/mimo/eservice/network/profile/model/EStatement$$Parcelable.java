/*
 * Wraps an EStatement so it can travel in an Android Parcel by flattening it into a fixed sequence
 * of ints and strings and rebuilding it in the same order. write emits an identity int, a presence
 * flag, the nested Data through EStatement$Data$$Parcelable, the own isSuccess flag and then each
 * inherited DefaultResponse field, and read consumes that exact sequence. Both sides share a
 * per-operation set or map keyed by System.identityHashCode, so an object already written is sent
 * as its identity alone and restored as the same instance. Creator$$157 is the entry point Android
 * uses to rebuild the wrapper.
 */
package com.zaltefen.mimo.eservice.network.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EStatement$$Parcelable
implements Parcelable, ParcelWrapper<EStatement>
{

    /**
     * The wrapped statement, which may be null; in that case only the identity and null markers
     * are written.
     */
    private EStatement eStatement$$0;
    /**
     * Android finds this static CREATOR by reflection when unparcelling, so it must stay public
     * static final.
     */
    public static final Creator$$157 CREATOR = new Creator$$157();

    public EStatement$$Parcelable(EStatement eStatement$$1)
    {
        eStatement$$0 = eStatement$$1;
    }

    public EStatement getParcel()
    {
        return eStatement$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(final Parcel parcel$$0, final int flags)
    {
        // A fresh set for each top-level write keeps identity tracking from carrying over between
        // parcels.
        write(eStatement$$0, parcel$$0, flags, new HashSet());
    }

    public static void write(final EStatement eStatement$$1, final Parcel parcel$$2, final int flags, final Set<Integer> processedObjects)
    {
done:
        {
            // System.identityHashCode(null) is 0, so every null shares identity 0.
            int identity = System.identityHashCode(eStatement$$1);
            writeNull:
            {
                parcel$$2.writeInt(identity);
                // A repeat object gets only its identity int, with no flag or fields, and read
                // resolves it from its map. For example, a second null writes just 0, and read
                // finds 0 already mapped to null.
                if(!processedObjects.contains(identity))
                {
                    processedObjects.add(Integer.valueOf(identity));
                    if(eStatement$$1 == null)
                        break writeNull;
                    // Presence flag 1; read treats any value other than -1 as present.
                    parcel$$2.writeInt(1);
                    // Nested Data goes first and shares processedObjects, so a Data instance
                    // reached twice is written once.
                    EStatement$Data$$Parcelable.write(eStatement$$1.data, parcel$$2, flags, processedObjects);
                    parcel$$2.writeInt(eStatement$$1.isSuccess ? 1 : 0);
                    // The inherited DefaultResponse fields follow in a fixed order that the
                    // setters in read must mirror exactly. Adding, removing or reordering a field
                    // on one side only shifts every later value.
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(eStatement$$1));
                    // Booleans travel as 1 or 0, and this inherited success flag is separate from
                    // the isSuccess written above.
                    parcel$$2.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(eStatement$$1) ? 1 : 0);
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(eStatement$$1));
                    parcel$$2.writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(eStatement$$1) ? 1 : 0);
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(eStatement$$1));
                    parcel$$2.writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(eStatement$$1));
                    return;
                }
                break done;
            }
            // Reached by null on its first occurrence, which gives identity 0 followed by -1.
            parcel$$2.writeInt(-1);
        }
    }

    public static EStatement read(final Parcel parcel$$3, final Map<Integer, Object> identityMap)
    {
        // The first int is the identity that write put in front of every value.
        int identity = parcel$$3.readInt();
        cached:
        {
            nullValue:
            {
                if(identityMap.containsKey(Integer.valueOf(identity)))
                {
                    // A null entry under a non-zero identity is the placeholder set below, meaning
                    // that object is still being built. Identity 0 is exempt because its null
                    // entry is the recorded null.
                    if((EStatement)identityMap.get(Integer.valueOf(identity)) == null && identity != 0)
                        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    break cached;
                }
                EStatement eStatement$$2;
                EStatement.Data data$$0;
                // -1 is the null flag, and the null is recorded under this identity so later
                // references to it resolve too.
                if(parcel$$3.readInt() == -1)
                    break nullValue;
                // The placeholder goes in first, then the real instance. The instance is
                // registered before the nested Data is read, so any back-reference to this
                // identity returns the same object.
                identityMap.put(Integer.valueOf(identity), null);
                eStatement$$2 = new EStatement();
                identityMap.put(Integer.valueOf(identity), eStatement$$2);
                data$$0 = EStatement$Data$$Parcelable.read(parcel$$3, identityMap);
                eStatement$$2.data = data$$0;
                // The order must match write exactly: data, then isSuccess, then the inherited
                // fields.
                eStatement$$2.isSuccess = parcel$$3.readInt() == 1;
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(eStatement$$2, parcel$$3.readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(eStatement$$2, parcel$$3.readInt() == 1);
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(eStatement$$2, parcel$$3.readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(eStatement$$2, parcel$$3.readString());
                return eStatement$$2;
            }
            identityMap.put(Integer.valueOf(identity), null);
            return null;
        }
        // For an identity seen earlier, the instance already rebuilt is returned, which keeps
        // shared references shared.
        return (EStatement)identityMap.get(Integer.valueOf(identity));
    }

    public static final class Creator$$157
    implements Parcelable.Creator<EStatement$$Parcelable>
    {

        public EStatement$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            // A new map for each parcel keeps identities from other parcels from matching.
            return new EStatement$$Parcelable(EStatement$$Parcelable.read(parcel$$1, new HashMap()));
        }

        public EStatement$$Parcelable[] newArray(int size)
        {
            return new EStatement$$Parcelable[size];
        }

    }
}
