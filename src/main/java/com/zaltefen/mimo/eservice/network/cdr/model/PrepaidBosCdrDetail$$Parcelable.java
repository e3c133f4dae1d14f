/*
 * Wraps a PrepaidBosCdrDetail so Android can pass it through a Parcel. Fields are written and read
 * in one fixed order: unit, total, the data list, then title. Each object is preceded by its
 * identity hash. write keeps those hashes in a set, so an object seen before writes only its hash.
 * read maps each hash to the rebuilt instance, so a repeat resolves to the same object. List items
 * go through PrepaidBosCdrData$$Parcelable with the same set or map.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PrepaidBosCdrDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail>
{

    /**
     * Android finds this static field to rebuild the wrapper on the receiving side.
     */
    public static final Creator$$21 CREATOR = new Creator$$21();

    private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$0;

    public PrepaidBosCdrDetail$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$2) {
        prepaidBosCdrDetail$$0 = prepaidBosCdrDetail$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A fresh set per top-level write limits identity tracking to this one parcel.
        write(prepaidBosCdrDetail$$0, parcel$$0, flags, (new HashSet()));
    }

    public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$2, android.os.Parcel parcel$$3, int flags, Set<Integer> identity$$4) {
        // A null object hashes to 0, so it is written as 0 then -1; a second null writes only 0,
        // and read returns null because identity 0 skips the loop check.
        int identity$$5 = System.identityHashCode(prepaidBosCdrDetail$$2);
        parcel$$3 .writeInt(identity$$5);
        // An object already written contributes just its hash, which read resolves from its map.
        if (identity$$4 .contains(Integer.valueOf(identity$$5))) {
            return;
        }
        identity$$4 .add(Integer.valueOf(identity$$5));
        if (prepaidBosCdrDetail$$2 == null) {
            parcel$$3 .writeInt(-1);
        } else {
            parcel$$3 .writeInt(1);
            parcel$$3 .writeString(prepaidBosCdrDetail$$2.unit);
            parcel$$3 .writeString(prepaidBosCdrDetail$$2.total);
            // A null list is written as size -1, while an empty list writes 0 and reads back as an
            // empty list.
            if (prepaidBosCdrDetail$$2.dataList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(prepaidBosCdrDetail$$2.dataList.size());
                for (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData dataListItem$$2 : prepaidBosCdrDetail$$2.dataList) {
                    com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData$$Parcelable.write(dataListItem$$2, parcel$$3 , flags, identity$$4);
                }
            }
            // Title goes last, so read must take it after the list items.
            parcel$$3 .writeString(prepaidBosCdrDetail$$2.title);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail getParcel() {
        return prepaidBosCdrDetail$$0;
    }

    public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail read(android.os.Parcel parcel$$6, Map<Integer, Object> identityMap$$7) {
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$1;
        int identity$$8 = parcel$$6 .readInt();
        // A known identity returns the instance already built instead of reading fields again.
        if (identityMap$$7 .containsKey(Integer.valueOf(identity$$8))) {
            prepaidBosCdrDetail$$1 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail) identityMap$$7 .get(Integer.valueOf(identity$$8));
            // A stored null is accepted only for identity 0, the hash of a null object; a null
            // under any other hash is treated as an instance cycle.
            if (prepaidBosCdrDetail$$1 == null && identity$$8 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$6 .readInt() == -1) {
                prepaidBosCdrDetail$$1 = null;
                identityMap$$7 .put(Integer.valueOf(identity$$8), null);
            } else {
                // A placeholder marks this identity as in progress before anything else is read.
                identityMap$$7 .put(Integer.valueOf(identity$$8), null);
                com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$2 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail();
                // The new instance is mapped before its fields are read, so list items that refer
                // back to this object get this same instance.
                identityMap$$7 .put(Integer.valueOf(identity$$8), prepaidBosCdrDetail$$2);
                prepaidBosCdrDetail$$2.unit = parcel$$6 .readString();
                prepaidBosCdrDetail$$2.total = parcel$$6 .readString();
                int size$$1 = parcel$$6 .readInt();
                ArrayList list$$3;
                // Any negative size means the writer had a null list.
                if (size$$1 < 0) {
                    list$$3 = null;
                } else {
                    list$$3 = new ArrayList(size$$1);
                    for (int i$$2 = 0; i$$2 < size$$1; i$$2++) {
                        // Each item shares the identity map, so repeated items decode to one
                        // object.
                        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData dataListItem$$1 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData) com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData$$Parcelable.read(parcel$$6 , identityMap$$7);
                        list$$3 .add(dataListItem$$1);
                    }
                }
                prepaidBosCdrDetail$$2.dataList = list$$3;
                prepaidBosCdrDetail$$2.title = parcel$$6 .readString();
                prepaidBosCdrDetail$$1 = prepaidBosCdrDetail$$2;
            }
        }
        return prepaidBosCdrDetail$$1;
    }

    public final static class Creator$$21 implements Parcelable.Creator<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable> {


        @Override
        public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$9) {
            // Each top-level read starts with an empty identity map.
            return new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable(read(parcel$$9, new HashMap()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable[] newArray(int size$$10) {
            return new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable[size$$10];
        }
    }

}
