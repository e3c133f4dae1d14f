package com.zaltefen.mimo.eservice.network.cdr.model;

/**
 * Parcelable wrapper for PrepaidBosCdrData, using the same identity, null-marker and back-reference
 * scheme as the other wrappers.
 */
public class PrepaidBosCdrData$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData> {

    public static final Creator$$0 CREATOR = new Creator$$0();

    private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData prepaidBosCdrData;

    public PrepaidBosCdrData$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData prepaidBosCdrData$$2) {
        prepaidBosCdrData = prepaidBosCdrData$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(prepaidBosCdrData, parcel$$0, flags, new java.util.HashSet<Integer>());
    }

    public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData prepaidBosCdrData$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(prepaidBosCdrData$$1);
        parcel$$1.writeInt(identity$$0);
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (prepaidBosCdrData$$1 == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                // Read takes the fields in this same order.
                parcel$$1.writeString(prepaidBosCdrData$$1.date);
                parcel$$1.writeString(prepaidBosCdrData$$1.time);
                parcel$$1.writeString(prepaidBosCdrData$$1.description);
                parcel$$1.writeString(prepaidBosCdrData$$1.duration);
                parcel$$1.writeString(prepaidBosCdrData$$1.cost);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData getParcel() {
        return prepaidBosCdrData;
    }

    public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData read(android.os.Parcel parcel$$2, java.util.Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData prepaidBosCdrData$$0 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData) identityMap$$0.get(identity$$1);
            // A null entry under a nonzero identity means the instance is still being built in
            // this read. A null under identity 0 is an earlier null and is returned as is.
            if (prepaidBosCdrData$$0 == null && identity$$1 != 0) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return prepaidBosCdrData$$0;
        }
        if (parcel$$2.readInt() == -1) {
            identityMap$$0.put(identity$$1, null);
            return null;
        }
        identityMap$$0.put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData prepaidBosCdrData$$1 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData();
        // Registered before its fields are read, so any later reference to this identity gets this
        // same instance.
        identityMap$$0.put(identity$$1, prepaidBosCdrData$$1);
        prepaidBosCdrData$$1.date = parcel$$2.readString();
        prepaidBosCdrData$$1.time = parcel$$2.readString();
        prepaidBosCdrData$$1.description = parcel$$2.readString();
        prepaidBosCdrData$$1.duration = parcel$$2.readString();
        prepaidBosCdrData$$1.cost = parcel$$2.readString();
        return prepaidBosCdrData$$1;
    }

    public static final class Creator$$0 implements android.os.Parcelable.Creator<PrepaidBosCdrData$$Parcelable> {
        @Override
        public PrepaidBosCdrData$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A fresh map for each parcel, so identities from earlier reads are never reused.
            return new PrepaidBosCdrData$$Parcelable(read(parcel$$3, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidBosCdrData$$Parcelable[] newArray(int size) {
            return new PrepaidBosCdrData$$Parcelable[size];
        }
    }
}
