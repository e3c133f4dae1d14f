/*
 * Parcels PostpaidCdrVoiceVas.Data, which holds a response message and a list of DataGroup items,
 * both for the parent wrapper and for standalone use through CREATOR. The identity set and map
 * passed into write and read are shared with the DataGroup wrapper. Nested groups therefore use
 * the same identity bookkeeping as the Data that contains them.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "ConstantConditions", "deprecation" })
public class PostpaidCdrVoiceVas$Data$$Parcelable
    implements Parcelable, ParcelWrapper<PostpaidCdrVoiceVas.Data>
{

    public static final Creator$$15 CREATOR = new Creator$$15();

    private PostpaidCdrVoiceVas.Data data$$0;

    public PostpaidCdrVoiceVas$Data$$Parcelable(PostpaidCdrVoiceVas.Data data$$2) {
        data$$0 = data$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Uses a fresh identity set for a standalone write. The parent wrapper instead calls the
        // static write with its own set.
        write(data$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PostpaidCdrVoiceVas.Data data$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$1 = System.identityHashCode(data$$1);
        parcel$$1 .writeInt(identity$$1);
        // Same identity scheme as the parent wrapper. A repeated Data writes only its identity
        // hash, while a first occurrence writes a marker and its body.
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (data$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(data$$1 .responseMessage);
                // A null list is written as length -1, distinct from an empty list's 0, so read
                // can restore null and empty separately.
                if (data$$1 .dataGroupList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    // The length prefix lets read size its ArrayList and know how many DataGroup
                    // records follow.
                    parcel$$1 .writeInt(data$$1 .dataGroupList.size());
                    for (PostpaidCdrVoiceVas.DataGroup dataGroup$$1 : data$$1 .dataGroupList) {
                        PostpaidCdrVoiceVas$DataGroup$$Parcelable.write(dataGroup$$1, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
            }
        }
    }

    @Override
    public PostpaidCdrVoiceVas.Data getParcel() {
        return data$$0;
    }

    public static final class Creator$$15 implements Parcelable.Creator<PostpaidCdrVoiceVas$Data$$Parcelable> {


        @Override
        public PostpaidCdrVoiceVas$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PostpaidCdrVoiceVas$Data$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidCdrVoiceVas$Data$$Parcelable[] newArray(int size) {
            return new PostpaidCdrVoiceVas$Data$$Parcelable[size];
        }
    }

    public static PostpaidCdrVoiceVas.Data read(Parcel parcel$$3, Map<Integer, Object> identityMap$$2) {
        int identity$$5 = parcel$$3.readInt();
        PostpaidCdrVoiceVas.Data data$$4;
        if (identityMap$$2 .containsKey(identity$$5)) {
            PostpaidCdrVoiceVas.Data data$$6 = (PostpaidCdrVoiceVas.Data) identityMap$$2 .get(identity$$5);
            // Throws when the identity maps to null and is not the null identity 0, the same check
            // as in the parent wrapper's read.
            if ((data$$6 == null) && (identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            data$$4 = data$$6;
        } else {
            if (parcel$$3 .readInt()==-1) {
                data$$4 = null;
                identityMap$$2 .put(identity$$5, null);
            } else {
                // Placeholder put in before construction and overwritten at once by the new
                // instance.
                identityMap$$2 .put(identity$$5, null);
                PostpaidCdrVoiceVas.Data data$$5 = new PostpaidCdrVoiceVas.Data();
                identityMap$$2 .put(identity$$5, data$$5);
                data$$5 .responseMessage = parcel$$3 .readString();
                int int$$0 = parcel$$3 .readInt();
                ArrayList<PostpaidCdrVoiceVas.DataGroup> list$$0;
                // A negative length means the list was null when written, and 0 gives an empty
                // list. For example, a written length of 3 reads three DataGroup records in order,
                // each through the shared map.
                if (int$$0<0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<PostpaidCdrVoiceVas.DataGroup>(int$$0);
                    for (int int$$1 = 0; int$$1 <int$$0; int$$1++) {
                        PostpaidCdrVoiceVas.DataGroup dataGroup$$4 = PostpaidCdrVoiceVas$DataGroup$$Parcelable.read(parcel$$3, identityMap$$2);
                        list$$0 .add(dataGroup$$4);
                    }
                }
                data$$5 .dataGroupList = list$$0;
                data$$4 = data$$5;
            }
        }
        return data$$4;
    }

}
