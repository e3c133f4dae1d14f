/*
 * Converts a CategoryDetail to and from an Android Parcel so it can be passed as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel are the entry points. Each starts a fresh identity
 * set or map and hands it to the static write or read, which pass it on to
 * CategoryDetail$Category$$Parcelable for every nested category. Every object is prefixed with its
 * identity hash, so an instance reached twice is written once and rebuilt as one shared reference.
 * read must consume values in exactly the order write emits them: identity, presence marker,
 * category count and records, then sixteen inherited response fields.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryDetail$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryDetail>
{

    /**
     * Android locates the Creator through this static field named CREATOR when it rebuilds the
     * wrapper from a Parcel.
     */
    public final static CategoryDetail$$Parcelable.Creator$$181 CREATOR = new CategoryDetail$$Parcelable.Creator$$181();
    /**
     * The wrapped instance may be null; write then records identity 0 (System.identityHashCode of
     * null) followed by -1.
     */
    private CategoryDetail categoryDetail$$0;

    public CategoryDetail$$Parcelable(CategoryDetail categoryDetail$$2) {
        super();
        categoryDetail$$0 = categoryDetail$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new set for each top-level write means de-duplication only covers the object graph
        // reachable from this one instance.
        write(categoryDetail$$0, parcel$$0, flags, new HashSet<Integer>());
    }

    /**
     * Format per object is the identity int, then -1 for null, or 1 followed by the fields. The
     * set is shared with nested Category writes. If the same instance is reached again, only its
     * identity is emitted, and read returns the object it already rebuilt under that key.
     */
    public static void write(CategoryDetail categoryDetail$$1, Parcel parcel$$1, int flags$$0, Set<Integer> set) {
        int identity = System.identityHashCode(categoryDetail$$1);
        parcel$$1 .writeInt(identity);
        if (!set.contains(identity)) {
            set.add(identity);
            // A null reference still adds identity 0 to the set, so a second null in the same
            // graph writes only the 0.
            if (categoryDetail$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                // -1 marks a null list, while an empty list writes 0, so read can tell the two
                // apart. For example, two categories write 2 and then two full Category records.
                if (categoryDetail$$1 .category == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    parcel$$1 .writeInt(categoryDetail$$1 .category.size());
                    Iterator<CategoryDetail.Category> iterator = categoryDetail$$1 .category.iterator();
                    while (iterator.hasNext()) {
                        CategoryDetail.Category category$$0 = iterator.next();
                        CategoryDetail$Category$$Parcelable.write(category$$0, parcel$$1 , flags$$0, set);
                    }
                }
                // Sixteen inherited fields follow in a fixed order, fourteen strings and two
                // booleans. read must call the setters in this same order, or every later value
                // shifts onto the wrong field.
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(categoryDetail$$1));
                // Booleans are stored as the ints 1 or 0, and read treats only 1 as true.
                parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(categoryDetail$$1)?1 : 0);
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(categoryDetail$$1));
                parcel$$1 .writeInt(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(categoryDetail$$1)?1 : 0);
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(categoryDetail$$1));
                parcel$$1 .writeString(DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(categoryDetail$$1));
            }
        }
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    public CategoryDetail getParcel() {
        return categoryDetail$$0;
    }

    /**
     * Returns the instance for the next identity in the parcel. The map holds every identity met
     * so far in this read, so a repeated identity resolves to the same object and identity 0
     * stored as null resolves to null.
     */
    public static CategoryDetail read(Parcel parcel$$2, Map<Integer, Object> map) {
        CategoryDetail categoryDetail$$0;
        int identity = parcel$$2 .readInt();
        if (map.containsKey(identity)) {
            categoryDetail$$0 = ((CategoryDetail) map.get(identity));
            // A null entry under a nonzero identity is still a placeholder, so the reference
            // cannot be resolved and reading stops.
            if ((categoryDetail$$0 == null)&&(identity != 0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel$$2 .readInt() == -1) {
                categoryDetail$$0 = null;
                map.put(identity, null);
            } else {
                // The placeholder is replaced by the new instance before any field is read, so a
                // later back-reference to this identity finds this partly filled object rather
                // than the placeholder.
                map.put(identity, null);
                List<CategoryDetail.Category> category$$1;
                categoryDetail$$0 = new CategoryDetail();
                map.put(identity, categoryDetail$$0);
                // A negative count restores a null list, and 0 gives an empty ArrayList.
                int int$$0 = parcel$$2 .readInt();
                if (int$$0 < 0) {
                    category$$1 = null;
                } else {
                    category$$1 = new ArrayList<CategoryDetail.Category>(int$$0);
                    for (int i$$0 = 0; i$$0 < int$$0; i$$0 ++) {
                        CategoryDetail.Category category$$0 = CategoryDetail$Category$$Parcelable.read(parcel$$2 , map);
                        category$$1 .add(category$$0);
                    }
                }
                categoryDetail$$0 .category = category$$1;
                // These reads mirror the write order exactly. Adding or moving one field here
                // without the same change in write misaligns every value after it.
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(categoryDetail$$0, (parcel$$2 .readInt() == 1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(categoryDetail$$0, (parcel$$2 .readInt() == 1));
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(categoryDetail$$0, parcel$$2 .readString());
                DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(categoryDetail$$0, parcel$$2 .readString());
            }
        }
        return categoryDetail$$0;
    }

    public static final class Creator$$181
        implements Parcelable.Creator<CategoryDetail$$Parcelable>
    {


        public CategoryDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts with an empty identity map, so references are only shared
            // within this one CategoryDetail graph.
            return new CategoryDetail$$Parcelable(read(parcel$$3, new HashMap<Integer, Object>()));
        }

        public CategoryDetail$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new CategoryDetail$$Parcelable[size] ;
        }

    }

}
