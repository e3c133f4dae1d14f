/*
 * Moves a CategoryDetail.Category tree in and out of an Android Parcel, using the same
 * identity-marker format as its parent wrapper. write records three strings, the nested list and
 * the key. Each child goes through write again with the shared identity set, so a tree is
 * flattened depth-first and a repeated instance is written once. read mirrors that order and
 * recurses with the shared map, registering each new Category before its children.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryDetail$Category$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryDetail.Category>
{

    public final static CategoryDetail$Category$$Parcelable.Creator$$182 CREATOR = new CategoryDetail$Category$$Parcelable.Creator$$182();
    private CategoryDetail.Category category$$0;

    public CategoryDetail$Category$$Parcelable(CategoryDetail.Category category$$2) {
        super();
        category$$0 = category$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(category$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Callers pass in the set used for the whole graph. CategoryDetail$$Parcelable.write passes
     * its own set, so de-duplication spans both types.
     */
    public static void write(CategoryDetail.Category category$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set) {
        int identity = System.identityHashCode(category$$1);
        parcel$$1 .writeInt(identity);
        if (!set.contains(identity)) {
            set.add(identity);
            if (category$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // The order is categoryNameTh, level, categoryNameEn, list, key. read takes the
                // values in exactly this order, which differs from the order in which the fields
                // are declared.
                parcel$$1 .writeString(category$$1 .categoryNameTh);
                parcel$$1 .writeString(category$$1 .level);
                parcel$$1 .writeString(category$$1 .categoryNameEn);
                // For example, a category with one child writes count 1, then the child's full
                // record including its own list, and only then this category's key.
                if (category$$1 .packageItemList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(category$$1 .packageItemList.size());
                    Iterator<CategoryDetail.Category> iterator = category$$1 .packageItemList.iterator();
                    while (iterator.hasNext()) {
                        CategoryDetail.Category category$$0 = iterator.next();
                        write(category$$0, parcel$$1 , flags$$0, set);
                    }
                }
                parcel$$1 .writeString(category$$1 .key);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public CategoryDetail.Category getParcel() {
        return category$$0;
    }

    /**
     * Registers the new Category under its identity before reading its children, so a descendant
     * that refers back to it receives this same instance.
     */
    public static CategoryDetail.Category read(Parcel parcel$$2, Map<Integer, Object> map) {
        CategoryDetail.Category category$$0;
        int identity = parcel$$2 .readInt();
        if (map.containsKey(identity)) {
            category$$0 = ((CategoryDetail.Category) map.get(identity));
            if ((category$$0 == null)&&(identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                category$$0 = null;
                map.put(identity, null);
            } else {
                map.put(identity, null);
                List<CategoryDetail.Category> category$$1;
                category$$0 = new CategoryDetail.Category();
                map.put(identity, category$$0);
                category$$0 .categoryNameTh = parcel$$2 .readString();
                category$$0 .level = parcel$$2 .readString();
                category$$0 .categoryNameEn = parcel$$2 .readString();
                // -1 gives a null list, and 0 gives an empty one.
                int int$$0 = parcel$$2 .readInt();
                if (int$$0 < 0) {
                    category$$1 = null;
                } else {
                    category$$1 = new ArrayList<CategoryDetail.Category>(int$$0);
                    for (int i$$0 = 0; i$$0 < int$$0; i$$0 ++) {
                        CategoryDetail.Category category$$2 = read(parcel$$2 , map);
                        category$$1 .add(category$$2);
                    }
                }
                category$$0 .packageItemList = category$$1;
                category$$0 .key = parcel$$2 .readString();
            }
        }
        return category$$0;
    }

    public static final class Creator$$182
        implements Parcelable.Creator<CategoryDetail$Category$$Parcelable>
    {


        public CategoryDetail$Category$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Uses a fresh identity map for each top-level read.
            return new CategoryDetail$Category$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public CategoryDetail$Category$$Parcelable[] newArray(int size) {
            return new CategoryDetail$Category$$Parcelable[size] ;
        }

    }

}
