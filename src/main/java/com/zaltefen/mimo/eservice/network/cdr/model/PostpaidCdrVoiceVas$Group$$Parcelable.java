/*
 * Parcels PostpaidCdrVoiceVas.Group, the display-ready group built by getAllList: its name, a list
 * of Detail, and the summary unit and cost. Detail records go through the Detail wrapper with the
 * same identity set or map, so a repeated Detail instance is written once. read follows write's
 * field order exactly.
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
public class PostpaidCdrVoiceVas$Group$$Parcelable
    implements Parcelable, ParcelWrapper<PostpaidCdrVoiceVas.Group>
{

    public static final Creator$$18 CREATOR = new Creator$$18();

    private PostpaidCdrVoiceVas.Group group$$0;

    public PostpaidCdrVoiceVas$Group$$Parcelable(PostpaidCdrVoiceVas.Group group$$2) {
        group$$0 = group$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A standalone write starts a fresh identity set for this parcelling.
        write(group$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    public static void write(PostpaidCdrVoiceVas.Group group$$1, Parcel parcel$$1, int flags$$0, Set<Integer> identitySet$$0) {
        // Identity hash header, as in the other wrappers. A Group seen earlier in the same pass
        // writes only this number.
        int identity$$1 = System.identityHashCode(group$$1);
        parcel$$1 .writeInt(identity$$1);
        if (!identitySet$$0.contains(identity$$1)) {
            identitySet$$0.add(identity$$1);
            if (group$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(group$$1 .groupName);
                // -1 marks a null list. Otherwise the size is written, followed by one Detail
                // record per element.
                if (group$$1 .detailList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(group$$1 .detailList.size());
                    for (PostpaidCdrVoiceVas.Detail detail$$1 : group$$1 .detailList) {
                        PostpaidCdrVoiceVas$Detail$$Parcelable.write(detail$$1, parcel$$1, flags$$0, identitySet$$0);
                    }
                }
                // Summary strings follow the list, so read must finish the list before reading
                // them.
                parcel$$1 .writeString(group$$1 .summaryUnit);
                parcel$$1 .writeString(group$$1 .summaryCost);
            }
        }
    }

    @Override
    public PostpaidCdrVoiceVas.Group getParcel() {
        return group$$0;
    }

    public static final class Creator$$18 implements Parcelable.Creator<PostpaidCdrVoiceVas$Group$$Parcelable> {


        @Override
        public PostpaidCdrVoiceVas$Group$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PostpaidCdrVoiceVas$Group$$Parcelable(read(parcel$$2, new HashMap<Integer, Object>()));
        }

        @Override
        public PostpaidCdrVoiceVas$Group$$Parcelable[] newArray(int size) {
            return new PostpaidCdrVoiceVas$Group$$Parcelable[size];
        }
    }

    public static PostpaidCdrVoiceVas.Group read(Parcel parcel$$3, Map<Integer, Object> identityMap$$2) {
        int identity$$5 = parcel$$3.readInt();
        PostpaidCdrVoiceVas.Group group$$4;
        if (identityMap$$2 .containsKey(identity$$5)) {
            PostpaidCdrVoiceVas.Group group$$6 = (PostpaidCdrVoiceVas.Group) identityMap$$2 .get(identity$$5);
            // Throws if a non-zero identity was recorded as null.
            if ((group$$6 == null) && (identity$$5 != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            group$$4 = group$$6;
        } else {
            if (parcel$$3 .readInt()==-1) {
                group$$4 = null;
                identityMap$$2 .put(identity$$5, null);
            } else {
                // Placeholder put in before construction and replaced by the instance right after.
                identityMap$$2 .put(identity$$5, null);
                PostpaidCdrVoiceVas.Group group$$5 = new PostpaidCdrVoiceVas.Group();
                identityMap$$2 .put(identity$$5, group$$5);
                group$$5 .groupName = parcel$$3 .readString();
                int int$$0 = parcel$$3 .readInt();
                ArrayList<PostpaidCdrVoiceVas.Detail> list$$0;
                // A -1 length sets detailList to null, replacing the empty list the Group field
                // otherwise starts with. A length of 0 gives an empty list.
                if (int$$0<0) {
                    list$$0 = null;
                } else {
                    list$$0 = new ArrayList<PostpaidCdrVoiceVas.Detail>(int$$0);
                    for (int int$$1 = 0; int$$1 <int$$0; int$$1++) {
                        PostpaidCdrVoiceVas.Detail detail$$4 = PostpaidCdrVoiceVas$Detail$$Parcelable.read(parcel$$3, identityMap$$2);
                        list$$0 .add(detail$$4);
                    }
                }
                group$$5 .detailList = list$$0;
                // Read after the list, matching write's order.
                group$$5 .summaryUnit = parcel$$3 .readString();
                group$$5 .summaryCost = parcel$$3 .readString();
                group$$4 = group$$5;
            }
        }
        return group$$4;
    }

}
