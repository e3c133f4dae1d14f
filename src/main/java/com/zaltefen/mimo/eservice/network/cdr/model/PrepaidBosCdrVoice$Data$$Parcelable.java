/*
 * Parcels a PrepaidBosCdrVoice.Data, which holds a list of PrepaidBosCdrDetail records, using the
 * same identity-then-flag record layout as the outer wrapper. PrepaidBosCdrVoice$$Parcelable calls
 * the static write and read for the nested data. The class can also be used alone through
 * writeToParcel and CREATOR. Each list element is delegated to PrepaidBosCdrDetail$$Parcelable
 * with the shared identity set or map.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

public class PrepaidBosCdrVoice$Data$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data> {

    public static final Creator$$37 CREATOR = new Creator$$37();

    private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data data;

    public PrepaidBosCdrVoice$Data$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data data$$2) {
        data = data$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // A fresh set is used here, so references are collapsed only within this one write.
        write(data, parcel$$2, flags, new java.util.HashSet<Integer>());

    }

    public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data data$$1, android.os.Parcel parcel$$3, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        int identity$$0 = System.identityHashCode(data$$1);
        parcel$$3.writeInt(identity$$0);
        // An already-written Data contributes only its identity int, and read returns the instance
        // already mapped to it.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (data$$1 == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                // A null list writes -1 in place of a count, which keeps it distinct from an empty
                // list written as 0.
                if (data$$1.voiceList == null) {
                    parcel$$3.writeInt(-1);
                } else {
                    // The size is written first so that read knows how many element records
                    // follow. For example, a list of two details writes 2 and then two
                    // PrepaidBosCdrDetail records.
                    parcel$$3.writeInt(data$$1.voiceList.size());
                    for (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$0 : data$$1.voiceList) {
                        // Passing the shared identitySet means a detail that appears twice is
                        // written in full once, then as its identity only.
                        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable.write(prepaidBosCdrDetail$$0, parcel$$3, flags$$0, identitySet$$0);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data getParcel() {
        return data;
    }

    public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data read(android.os.Parcel parcel$$4, java.util.Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data data$$0 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data) identityMap$$0.get(identity$$1);
            // A mapped null with a nonzero identity is the placeholder for a Data still being
            // built, so reaching it again means a reference loop. Identity 0 is simply null.
            if (data$$0 == null && identity$$1 != 0) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return data$$0;
        }
        if (parcel$$4.readInt() == -1) {
            identityMap$$0.put(identity$$1, null);
            return null;
        }
        // The null placeholder and then the new instance are registered before the list is read,
        // so nested records that point back here resolve to this object.
        identityMap$$0.put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data data$$1 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice.Data();
        identityMap$$0.put(identity$$1, data$$1);
        // This count is -1 for a null list, 0 for an empty list, or the element count.
        int int0$$0 = parcel$$4.readInt();
        // A negative count gives a null list. The loop below then runs zero times, because 0 < -1
        // is false, so add is never called on null.
        java.util.ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail> arrayList$$0 = int0$$0 < 0 ? null : new java.util.ArrayList<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail>(int0$$0);
        for (int i$$0 = 0; i$$0 < int0$$0; i$$0++) {
            // The shared identityMap makes a detail that was written twice come back as the same
            // instance both times.
            com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail prepaidBosCdrDetail$$0 = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail$$Parcelable.read(parcel$$4, identityMap$$0);
            arrayList$$0.add(prepaidBosCdrDetail$$0);
        }
        data$$1.voiceList = arrayList$$0;
        return data$$1;
    }

    public static final class Creator$$37 implements android.os.Parcelable.Creator<PrepaidBosCdrVoice$Data$$Parcelable> {
        @Override
        public PrepaidBosCdrVoice$Data$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
            // Each top-level unparcel uses its own empty map.
            return new PrepaidBosCdrVoice$Data$$Parcelable(read(parcel$$5, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidBosCdrVoice$Data$$Parcelable[] newArray(int size) {
            return new PrepaidBosCdrVoice$Data$$Parcelable[size];
        }
    }
}
