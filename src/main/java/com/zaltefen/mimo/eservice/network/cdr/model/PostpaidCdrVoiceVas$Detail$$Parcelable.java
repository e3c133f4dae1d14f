/*
 * Parcels PostpaidCdrVoiceVas.Detail, five strings describing one call-detail line. It uses the
 * same identity-hash header and null marker as the other wrappers. It is called from the Group
 * wrapper with the shared identity set or map, or on its own through CREATOR.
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

@SuppressWarnings({ "unchecked", "ConstantConditions", "deprecation" })
public class PostpaidCdrVoiceVas$Detail$$Parcelable
    implements Parcelable, ParcelWrapper<PostpaidCdrVoiceVas.Detail>
{

    public static final Creator$$19 CREATOR = new Creator$$19();

    private PostpaidCdrVoiceVas.Detail detail$$0;

    public PostpaidCdrVoiceVas$Detail$$Parcelable(PostpaidCdrVoiceVas.Detail detail$$2) {
        detail$$0 = detail$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone write starts a fresh identity set. The Group wrapper calls the static write
        // with its shared set instead.
        write(detail$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PostpaidCdrVoiceVas.Detail detail$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        // Identity hash header. A Detail already written in this pass gets no body, and read
        // returns the earlier instance for it.
        int identity$$1 = System.identityHashCode(detail$$1);
        parcel$$1 .writeInt(identity$$1);
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (detail$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // Wire order is date, unit, cost, destination, time, which differs from the field
                // declaration order. read uses this same order.
                parcel$$1 .writeString(detail$$1 .date);
                parcel$$1 .writeString(detail$$1 .unit);
                parcel$$1 .writeString(detail$$1 .cost);
                parcel$$1 .writeString(detail$$1 .destination);
                parcel$$1 .writeString(detail$$1 .time);
            }
        }
    }

    @Override
    public PostpaidCdrVoiceVas.Detail getParcel() {
        return detail$$0;
    }

    public static final class Creator$$19 implements Parcelable.Creator<PostpaidCdrVoiceVas$Detail$$Parcelable> {


        @Override
        public PostpaidCdrVoiceVas$Detail$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PostpaidCdrVoiceVas$Detail$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidCdrVoiceVas$Detail$$Parcelable[] newArray(int size) {
            return new PostpaidCdrVoiceVas$Detail$$Parcelable[size];
        }
    }

    public static PostpaidCdrVoiceVas.Detail read(Parcel parcel$$3, Map<Integer, Object> identityMap$$2) {
        int identity$$5 = parcel$$3.readInt();
        PostpaidCdrVoiceVas.Detail detail$$4;
        if (identityMap$$2 .containsKey(identity$$5)) {
            PostpaidCdrVoiceVas.Detail detail$$6 = (PostpaidCdrVoiceVas.Detail) identityMap$$2 .get(identity$$5);
            // Throws if a non-zero identity was recorded as null.
            if ((detail$$6 == null) && (identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            detail$$4 = detail$$6;
        } else {
            if (parcel$$3 .readInt()==-1) {
                detail$$4 = null;
                identityMap$$2 .put(identity$$5, null);
            } else {
                // Placeholder put in before construction and replaced at once by the new instance.
                identityMap$$2 .put(identity$$5, null);
                PostpaidCdrVoiceVas.Detail detail$$5 = new PostpaidCdrVoiceVas.Detail();
                identityMap$$2 .put(identity$$5, detail$$5);
                // Must mirror write. Swapping any two reads would, for example, put the cost
                // string into unit.
                detail$$5 .date = parcel$$3 .readString();
                detail$$5 .unit = parcel$$3 .readString();
                detail$$5 .cost = parcel$$3 .readString();
                detail$$5 .destination = parcel$$3 .readString();
                detail$$5 .time = parcel$$3 .readString();
                detail$$4 = detail$$5;
            }
        }
        return detail$$4;
    }

}
