/*
 * Parcels PostpaidCdrVoiceVas.DataGroup as its group name, a list of DataDetail items, then the
 * summary unit and cost. Each detail is handed to the DataDetail wrapper with the same identity
 * set or map. read consumes fields in exactly the order write produced them, including the two
 * strings that follow the list.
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
public class PostpaidCdrVoiceVas$DataGroup$$Parcelable
    implements Parcelable, ParcelWrapper<PostpaidCdrVoiceVas.DataGroup>
{

    public static final Creator$$16 CREATOR = new Creator$$16();

    private PostpaidCdrVoiceVas.DataGroup dataGroup$$0;

    public PostpaidCdrVoiceVas$DataGroup$$Parcelable(PostpaidCdrVoiceVas.DataGroup dataGroup$$2) {
        dataGroup$$0 = dataGroup$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone write starts a fresh identity set. Calls from the Data wrapper go straight
        // to the static write with the shared set.
        write(dataGroup$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PostpaidCdrVoiceVas.DataGroup dataGroup$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        int identity$$1 = System.identityHashCode(dataGroup$$1);
        parcel$$1 .writeInt(identity$$1);
        // Skips the body for an identity already written in this pass, leaving only the identity
        // for read to resolve.
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (dataGroup$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(dataGroup$$1 .groupName);
                // Writes -1 for a null list. Otherwise it writes the size, then one DataDetail
                // record per element.
                if (dataGroup$$1 .detailList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(dataGroup$$1 .detailList.size());
                    for (PostpaidCdrVoiceVas.DataDetail dataDetail$$1 : dataGroup$$1 .detailList) {
                        PostpaidCdrVoiceVas$DataDetail$$Parcelable.write(dataDetail$$1, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                // Summary fields come after the list. read must consume the whole list before
                // reading them, or the strings would be misaligned.
                parcel$$1 .writeString(dataGroup$$1 .summaryUnit);
                parcel$$1 .writeString(dataGroup$$1 .summaryCost);
            }
        }
    }

    @Override
    public PostpaidCdrVoiceVas.DataGroup getParcel() {
        return dataGroup$$0;
    }

    public static final class Creator$$16 implements Parcelable.Creator<PostpaidCdrVoiceVas$DataGroup$$Parcelable> {


        @Override
        public PostpaidCdrVoiceVas$DataGroup$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PostpaidCdrVoiceVas$DataGroup$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidCdrVoiceVas$DataGroup$$Parcelable[] newArray(int size) {
            return new PostpaidCdrVoiceVas$DataGroup$$Parcelable[size];
        }
    }

    public static PostpaidCdrVoiceVas.DataGroup read(Parcel parcel$$3, Map<Integer, Object> identityMap$$2) {
        int identity$$5 = parcel$$3.readInt();
        PostpaidCdrVoiceVas.DataGroup dataGroup$$4;
        if (identityMap$$2 .containsKey(identity$$5)) {
            PostpaidCdrVoiceVas.DataGroup dataGroup$$6 = (PostpaidCdrVoiceVas.DataGroup) identityMap$$2 .get(identity$$5);
            // Throws if a non-zero identity was recorded as null, matching the other wrappers.
            if ((dataGroup$$6 == null) && (identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataGroup$$4 = dataGroup$$6;
        } else {
            if (parcel$$3 .readInt()==-1) {
                dataGroup$$4 = null;
                identityMap$$2 .put(identity$$5, null);
            } else {
                // Placeholder put in before construction and overwritten immediately by the new
                // instance.
                identityMap$$2 .put(identity$$5, null);
                PostpaidCdrVoiceVas.DataGroup dataGroup$$5 = new PostpaidCdrVoiceVas.DataGroup();
                identityMap$$2 .put(identity$$5, dataGroup$$5);
                dataGroup$$5 .groupName = parcel$$3 .readString();
                int int$$0 = parcel$$3 .readInt();
                ArrayList<PostpaidCdrVoiceVas.DataDetail> list$$0;
                // A negative count restores a null list. The loop reads exactly int$$0 nested
                // records, so the parcel position lands on summaryUnit afterwards.
                if (int$$0<0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<PostpaidCdrVoiceVas.DataDetail>(int$$0);
                    for (int int$$1 = 0; int$$1 <int$$0; int$$1++) {
                        PostpaidCdrVoiceVas.DataDetail dataDetail$$4 = PostpaidCdrVoiceVas$DataDetail$$Parcelable.read(parcel$$3, identityMap$$2);
                        list$$0 .add(dataDetail$$4);
                    }
                }
                dataGroup$$5 .detailList = list$$0;
                // Read after the list, in the same position write used.
                dataGroup$$5 .summaryUnit = parcel$$3 .readString();
                dataGroup$$5 .summaryCost = parcel$$3 .readString();
                dataGroup$$4 = dataGroup$$5;
            }
        }
        return dataGroup$$4;
    }

}
