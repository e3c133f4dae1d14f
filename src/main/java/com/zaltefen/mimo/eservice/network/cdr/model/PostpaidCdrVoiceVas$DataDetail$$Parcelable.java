/*
 * Parcels PostpaidCdrVoiceVas.DataDetail, whose only state is a list of strings, written as a
 * length prefix followed by each string. It is reached from the DataGroup wrapper with the shared
 * identity set and map, or directly through CREATOR, which starts fresh ones.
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
public class PostpaidCdrVoiceVas$DataDetail$$Parcelable
    implements Parcelable, ParcelWrapper<PostpaidCdrVoiceVas.DataDetail>
{

    public static final Creator$$17 CREATOR = new Creator$$17();

    private PostpaidCdrVoiceVas.DataDetail dataDetail$$0;

    public PostpaidCdrVoiceVas$DataDetail$$Parcelable(PostpaidCdrVoiceVas.DataDetail dataDetail$$2) {
        dataDetail$$0 = dataDetail$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone write starts its own identity set. Nested calls from the DataGroup wrapper
        // skip this and reuse the caller's set.
        write(dataDetail$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PostpaidCdrVoiceVas.DataDetail dataDetail$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        // Writes the identity hash first. A DataDetail already written in this pass writes nothing
        // more.
        int identity$$1 = System.identityHashCode(dataDetail$$1);
        parcel$$1 .writeInt(identity$$1);
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (dataDetail$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // Length -1 marks a null list so read can tell it apart from an empty one.
                if (dataDetail$$1 .detailList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(dataDetail$$1 .detailList.size());
                    // Strings are written by position, and their order matters because
                    // DataDetail's getters pick values by index. Parcel.writeString accepts null,
                    // so a null entry comes back as null.
                    for (String string$$1 : dataDetail$$1 .detailList) {
                        parcel$$1 .writeString(string$$1);
                    }
                }
            }
        }
    }

    @Override
    public PostpaidCdrVoiceVas.DataDetail getParcel() {
        return dataDetail$$0;
    }

    public static final class Creator$$17 implements Parcelable.Creator<PostpaidCdrVoiceVas$DataDetail$$Parcelable> {


        @Override
        public PostpaidCdrVoiceVas$DataDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PostpaidCdrVoiceVas$DataDetail$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidCdrVoiceVas$DataDetail$$Parcelable[] newArray(int size) {
            return new PostpaidCdrVoiceVas$DataDetail$$Parcelable[size];
        }
    }

    public static PostpaidCdrVoiceVas.DataDetail read(Parcel parcel$$3, Map<Integer, Object> identityMap$$2) {
        int identity$$5 = parcel$$3.readInt();
        PostpaidCdrVoiceVas.DataDetail dataDetail$$4;
        if (identityMap$$2 .containsKey(identity$$5)) {
            PostpaidCdrVoiceVas.DataDetail dataDetail$$6 = (PostpaidCdrVoiceVas.DataDetail) identityMap$$2 .get(identity$$5);
            // Stops with an exception if a non-zero identity was recorded as null.
            if ((dataDetail$$6 == null) && (identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataDetail$$4 = dataDetail$$6;
        } else {
            if (parcel$$3 .readInt()==-1) {
                dataDetail$$4 = null;
                identityMap$$2 .put(identity$$5, null);
            } else {
                // Placeholder put in before construction and replaced by the instance on the next
                // step.
                identityMap$$2 .put(identity$$5, null);
                PostpaidCdrVoiceVas.DataDetail dataDetail$$5 = new PostpaidCdrVoiceVas.DataDetail();
                identityMap$$2 .put(identity$$5, dataDetail$$5);
                // For example, length 6 reads six strings in write order, giving indices 0 to 5,
                // while length -1 leaves detailList null.
                int int$$0 = parcel$$3 .readInt();
                ArrayList<String> list$$0;
                if (int$$0<0) {
                    list$$0 = null;
                } else {
                    // Capacity comes from the count, so the list need not grow while filling.
                    list$$0 = new ArrayList<String>(int$$0);
                    for (int int$$1 = 0; int$$1 <int$$0; int$$1++) {
                        String string$$3 = parcel$$3 .readString();
                        list$$0 .add(string$$3);
                    }
                }
                dataDetail$$5 .detailList = list$$0;
                dataDetail$$4 = dataDetail$$5;
            }
        }
        return dataDetail$$4;
    }

}
