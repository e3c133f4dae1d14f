/*
 * Parcels and rebuilds a PackageTransformInfo.PackageTransform, which holds the summary values, an
 * optional Remark and a list of Package entries. write emits the identity int and marker, then
 * maxN2V, summaryVoice, the Remark record, configN2V, configV2N, the list and finally
 * summaryInternet. read consumes them in that order, delegating to the Remark and Package readers
 * with the shared identity map. The list is encoded as a count followed by that many Package
 * records, with -1 standing for a null list.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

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

public class PackageTransformInfo$PackageTransform$$Parcelable implements Parcelable, ParcelWrapper<PackageTransformInfo.PackageTransform> {

    public static final Creator$$103 CREATOR = new Creator$$103();

    private PackageTransformInfo.PackageTransform packageTransform$$2;

    public PackageTransformInfo$PackageTransform$$Parcelable(PackageTransformInfo.PackageTransform packageTransform$$2) {
        this.packageTransform$$2 = packageTransform$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A fresh set applies only when this record is parcelled on its own; inside a Data it uses
        // the caller's set.
        write(packageTransform$$2, parcel$$2, flags, new HashSet());
    }

    public static void write(PackageTransformInfo.PackageTransform packageTransformInfoPackageTransform$$3, Parcel parcel$$3, int flags$$1, Set<Integer> set$$1) {
        int identity$$0 = System.identityHashCode(packageTransformInfoPackageTransform$$3);
        parcel$$3.writeInt(identity$$0);
        if(!set$$1.contains(identity$$0)) {
            set$$1.add(identity$$0);
            if(packageTransformInfoPackageTransform$$3 == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeString(packageTransformInfoPackageTransform$$3.maxN2V);
                parcel$$3.writeInt(packageTransformInfoPackageTransform$$3.summaryVoice);
                // The Remark record is written inline between summaryVoice and configN2V; a null
                // Remark writes identity 0 and -1.
                PackageTransformInfo$Remark$$Parcelable.write(packageTransformInfoPackageTransform$$3.remark, parcel$$3, flags$$1, set$$1);
                parcel$$3.writeString(packageTransformInfoPackageTransform$$3.configN2V);
                parcel$$3.writeString(packageTransformInfoPackageTransform$$3.configV2N);
                // A null list is marked -1 so read can tell it apart from an empty list, which
                // writes a count of 0 and no entries.
                if(packageTransformInfoPackageTransform$$3.packageList == null) {
                    parcel$$3.writeInt(-1);
                } else {
                    parcel$$3.writeInt(packageTransformInfoPackageTransform$$3.packageList.size());
                    Iterator iterator$$0 = packageTransformInfoPackageTransform$$3.packageList.iterator();

                    while(iterator$$0.hasNext()) {
                        PackageTransformInfo.Package packageTransformInfoPackage$$1 = (PackageTransformInfo.Package)iterator$$0.next();
                        // Each entry goes through the Package writer with the shared set, so an
                        // entry repeated in the list is written in full once and afterwards only
                        // as its identity.
                        PackageTransformInfo$Package$$Parcelable.write(packageTransformInfoPackage$$1, parcel$$3, flags$$1, set$$1);
                    }
                }

                // summaryInternet comes after the list, so its position depends on the list's
                // length; read can only reach it after consuming every entry.
                parcel$$3.writeDouble(packageTransformInfoPackageTransform$$3.summaryInternet);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PackageTransformInfo.PackageTransform getParcel() {
        return this.packageTransform$$2;
    }

    public static PackageTransformInfo.PackageTransform read(Parcel parcel$$5, Map<Integer, Object> map$$1) {
        int identity$$1 = parcel$$5.readInt();
        PackageTransformInfo.PackageTransform packageTransform$$1;
        if(map$$1.containsKey(Integer.valueOf(identity$$1))) {
            packageTransform$$1 = (PackageTransformInfo.PackageTransform)map$$1.get(Integer.valueOf(identity$$1));
            // A non-zero identity mapped to null is treated as a loop; identity 0 is a null
            // PackageTransform.
            if(packageTransform$$1 == null && identity$$1 != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if(parcel$$5.readInt() == -1) {
                packageTransform$$1 = null;
                map$$1.put(Integer.valueOf(identity$$1), null);
            } else {
                map$$1.put(Integer.valueOf(identity$$1), null);
                PackageTransformInfo.PackageTransform packageTransform$$2 = new PackageTransformInfo.PackageTransform();
                // Registered before the Remark and Package reads, so any of those records that
                // refers back to this identity gets this instance.
                map$$1.put(Integer.valueOf(identity$$1), packageTransform$$2);
                packageTransform$$2.maxN2V = parcel$$5.readString();
                packageTransform$$2.summaryVoice = parcel$$5.readInt();
                PackageTransformInfo.Remark remark$$1 = PackageTransformInfo$Remark$$Parcelable.read(parcel$$5, map$$1);
                packageTransform$$2.remark = remark$$1;
                packageTransform$$2.configN2V = parcel$$5.readString();
                packageTransform$$2.configV2N = parcel$$5.readString();
                // Any negative count gives a null list, not only -1. For example, a count of 2
                // reads two Package records and yields a two-element ArrayList, which holds a null
                // element wherever a null Package was written.
                int size$$0 = parcel$$5.readInt();
                Object list$$0;
                if(size$$0 < 0) {
                    list$$0 = null;
                } else {
                    // Pre-sized to the count just read.
                    ArrayList list$$1 = new ArrayList(size$$0);

                    for(int index$$0 = 0; index$$0 < size$$0; ++index$$0) {
                        PackageTransformInfo.Package packageTransformInfoPackage$$2 = PackageTransformInfo$Package$$Parcelable.read(parcel$$5, map$$1);
                        list$$1.add(packageTransformInfoPackage$$2);
                    }

                    list$$0 = list$$1;
                }

                packageTransform$$2.packageList = (List)list$$0;
                // Read last, matching write, once all list entries have been consumed.
                packageTransform$$2.summaryInternet = parcel$$5.readDouble();
                packageTransform$$1 = packageTransform$$2;
            }
        }

        return packageTransform$$1;
    }

    public static final class Creator$$103 implements Parcelable.Creator<PackageTransformInfo$PackageTransform$$Parcelable> {

        public PackageTransformInfo$PackageTransform$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Starts a fresh identity map for a standalone PackageTransform read.
            return new PackageTransformInfo$PackageTransform$$Parcelable(PackageTransformInfo$PackageTransform$$Parcelable.read(parcel$$4, new HashMap()));
        }

        public PackageTransformInfo$PackageTransform$$Parcelable[] newArray(int size) {
            return new PackageTransformInfo$PackageTransform$$Parcelable[size];
        }
    }
}
