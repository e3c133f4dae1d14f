/*
 * Parcels a PrepaidCdrVoice.Group in the same identity-tracked format as its parent. write emits
 * an identity and a presence flag, then each of the four PrepaidCdrDetail slots through
 * PrepaidCdrDetail$$Parcelable. read rebuilds the slots from the shared identity map. The slot
 * order inLocal, outInter, inInter, outLocal differs from the field declaration order, but it must
 * stay identical in write and read.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated Parcelable for {@link PrepaidCdrVoice.Group}.
 * 
 * @see PrepaidCdrVoice$Group$$Parcelable.Creator$$62
 */
public class PrepaidCdrVoice$Group$$Parcelable
    implements Parcelable, ParcelWrapper<PrepaidCdrVoice.Group>
{

    public static final Creator$$62 CREATOR = new Creator$$62();
    private PrepaidCdrVoice.Group group$$0;

    public PrepaidCdrVoice$Group$$Parcelable(PrepaidCdrVoice.Group group$$2) {
        group$$0 = group$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new set for each top-level write means only objects inside this parcel count as
        // already written.
        write(group$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PrepaidCdrVoice.Group group$$1, Parcel parcel$$1, int flags, Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(group$$1);
        parcel$$1 .writeInt(identity$$0);
        // A group already written in this parcel, for example one reached a second time from
        // another parent, is emitted as its identity int alone.
        if (identitySet$$0 .contains(identity$$0)) {
            return ;
        }
        identitySet$$0 .add(identity$$0);
        if (group$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            // The same identity set is passed down, so details shared between slots or with outer
            // objects are tracked together.
            PrepaidCdrDetail$$Parcelable.write(group$$1 .inLocal, parcel$$1, flags, identitySet$$0);
            PrepaidCdrDetail$$Parcelable.write(group$$1 .outInter, parcel$$1, flags, identitySet$$0);
            PrepaidCdrDetail$$Parcelable.write(group$$1 .inInter, parcel$$1, flags, identitySet$$0);
            PrepaidCdrDetail$$Parcelable.write(group$$1 .outLocal, parcel$$1, flags, identitySet$$0);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public PrepaidCdrVoice.Group getParcel() {
        return group$$0;
    }

    public static PrepaidCdrVoice.Group read(Parcel parcel$$3, Map<Integer, Object> identityMap$$1) {
        PrepaidCdrVoice.Group group$$4;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            group$$4 = ((PrepaidCdrVoice.Group) identityMap$$1 .get(identity$$1));
            // A non-zero identity mapped to null means this group is still being built further up
            // the call stack. Identity 0 is a null reference read earlier.
            if ((group$$4 == null)&&(identity$$1 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$3 .readInt() == -1) {
                group$$4 = null;
                identityMap$$1 .put(identity$$1, group$$4);
            } else {
                // The instance is registered before its details are read, so a nested
                // back-reference gets this object.
                identityMap$$1 .put(identity$$1, null);
                group$$4 = new PrepaidCdrVoice.Group();
                identityMap$$1 .put(identity$$1, group$$4);
                // Reads follow write's slot order. All four slots share one type, so swapping two
                // of these reads would put details into the wrong slots without any error.
                PrepaidCdrDetail inLocal = PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$1);
                group$$4 .inLocal = inLocal;
                PrepaidCdrDetail outInter = PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$1);
                group$$4 .outInter = outInter;
                PrepaidCdrDetail inInter = PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$1);
                group$$4 .inInter = inInter;
                PrepaidCdrDetail outLocal = PrepaidCdrDetail$$Parcelable.read(parcel$$3, identityMap$$1);
                group$$4 .outLocal = outLocal;
            }
        }
        return group$$4;
    }

    public static final class Creator$$62
        implements Parcelable.Creator<PrepaidCdrVoice$Group$$Parcelable>
    {


        @Override
        public PrepaidCdrVoice$Group$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each unparcel starts with an empty map of known identities.
            return new PrepaidCdrVoice$Group$$Parcelable(read(parcel$$5, new HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidCdrVoice$Group$$Parcelable[] newArray(int size) {
            return new PrepaidCdrVoice$Group$$Parcelable[size] ;
        }

    }

}
