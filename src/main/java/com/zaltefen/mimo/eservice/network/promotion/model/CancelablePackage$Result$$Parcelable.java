/*
 * Flattens a CancelablePackage.Result into a Parcel and rebuilds it; CancelablePackage$$Parcelable
 * calls the static write and read for its result field. The record holds detailTh, then the
 * package group list, then status and detailEn. Each group is delegated to
 * CancelablePackage$PackageGroup$$Parcelable along with the same identity set or map, so the whole
 * tree, from the response down to each PackageDetail, is tracked in one pass. writeToParcel and
 * CREATOR also let a Result travel on its own, each starting a fresh set or map.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CancelablePackage$Result$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result>
{

    /**
     * The wrapped result returned by getParcel; it may be null.
     */
    private com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result result$$0;
    public final static com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable.Creator$$176 CREATOR = new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable.Creator$$176();

    public CancelablePackage$Result$$Parcelable(com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result result$$2) {
        result$$0 = result$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A fresh set per top-level write, so instances from an earlier write are not treated as
        // already sent.
        write(result$$0, parcel$$0, flags, new java.util.HashSet());
    }

    /**
     * Layout after the identity and marker: detailTh, the group count (-1 when null), one record
     * per group, status, detailEn; read follows this exact order.
     */
    public static void write(com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result result$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> set$$0) {
        // A null result gets identity 0, the key that every null shares, so only the first null in
        // a pass also writes the -1 marker.
        int identity$$0 = System.identityHashCode(result$$1);
        parcel$$1 .writeInt(identity$$0);
        if (!set$$0 .contains(Integer.valueOf(identity$$0))) {
            set$$0 .add(Integer.valueOf(identity$$0));
            if (result$$1 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeString(result$$1 .detailTh);
                // Null and empty lists are kept distinct, as -1 and 0, so a receiver sees the same
                // shape the sender had.
                if (result$$1 .packageGroupList == null) {
                    parcel$$1 .writeInt(-1);
                } else {
                    // Example: a list holding the same group g twice writes 2, then g's full
                    // record, then only g's identity; read returns that one object for both slots.
                    parcel$$1 .writeInt(result$$1 .packageGroupList.size());
                    java.util.Iterator iterator$$0 = result$$1 .packageGroupList.iterator();
                    while (iterator$$0 .hasNext()) {
                        com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup packageGroup$$0 = ((com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup) iterator$$0 .next());
                        com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable.write(packageGroup$$0, parcel$$1 , flags$$0, set$$0);
                    }
                }
                parcel$$1 .writeString(result$$1 .status);
                parcel$$1 .writeString(result$$1 .detailEn);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result getParcel() {
        return result$$0;
    }

    /**
     * Returns the cached result for an identity seen before in this read, null for the null
     * marker, or a new Result filled in write's order.
     */
    public static com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result read(android.os.Parcel parcel$$2, java.util.Map<Integer, Object> map$$0) {
        int identity$$1 = parcel$$2 .readInt();
        if (map$$0 .containsKey(Integer.valueOf(identity$$1))) {
            // A nonzero identity mapped to null is treated as an instance loop and throws; key 0
            // stands for a null reference and simply returns null.
            if (map$$0 .get(Integer.valueOf(identity$$1)) == null) {
                if (identity$$1!= 0) {
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            }
            return ((com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result) map$$0 .get(Integer.valueOf(identity$$1)));
        } else {
            if (parcel$$2 .readInt() == -1) {
                map$$0 .put(Integer.valueOf(identity$$1), (null));
                return null;
            } else {
                map$$0 .put(Integer.valueOf(identity$$1), (null));
                com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result result$$3 = new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.Result();
                // Registering the new Result before reading its groups lets any nested record that
                // points back to this identity get the same instance.
                map$$0 .put(Integer.valueOf(identity$$1), (result$$3));
                result$$3 .detailTh = parcel$$2 .readString();
                java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup> arrayList$$0;
                int count$$0 = parcel$$2 .readInt();
                // A negative count rebuilds a null list; zero gives an empty ArrayList, and the
                // loop then reads nothing.
                if (count$$0 < 0) {
                    arrayList$$0 = (null);
                } else {
                    arrayList$$0 = new java.util.ArrayList<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup>(count$$0);
                    for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                        com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage.PackageGroup packageGroup$$1 = com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$PackageGroup$$Parcelable.read(parcel$$2, map$$0);
                        arrayList$$0 .add(packageGroup$$1);
                    }
                }
                result$$3 .packageGroupList = arrayList$$0;
                // status and detailEn come last, matching write; reading them before the list
                // would misalign every value.
                result$$3 .status = parcel$$2 .readString();
                result$$3 .detailEn = parcel$$2 .readString();
                return result$$3;
            }
        }
    }

    public static final class Creator$$176
        implements android.os.Parcelable.Creator<com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable>
    {


        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A fresh map per incoming parcel, so identities never resolve across separate
            // parcels.
            return new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable(read(parcel$$3, new java.util.HashMap()));
        }

        @Override
        public com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable[] newArray(int size) {
            return new com.zaltefen.mimo.eservice.network.promotion.model.CancelablePackage$Result$$Parcelable[size] ;
        }

    }

}
