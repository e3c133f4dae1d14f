/*
 * Wraps a PrepaidBosCdrVoice so it can be carried in an Android Parcel. The object is flattened
 * into a fixed sequence of ints and strings and rebuilt by reading them in the same order.
 * writeToParcel and the CREATOR's createFromParcel each start a fresh identity set or map, then
 * hand off to the static write and read. Those methods first pass the nested data to
 * PrepaidBosCdrVoice$Data$$Parcelable and then handle the response fields. Every object record
 * begins with its System.identityHashCode, so a repeated reference is written once and resolves to
 * the same instance on read. The parcel carries no field names, so write and read must keep
 * identical field order.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

public class PrepaidBosCdrVoice$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice> {

    /**
     * Android finds a Parcelable's static CREATOR field by name when unparcelling, so this field
     * must stay public, static and named CREATOR.
     */
    public static final Creator$$36 CREATOR = new Creator$$36();

    /**
     * The wrapped instance, which may be null; write handles null by emitting a -1 marker.
     */
    private com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice prepaidBosCdrVoice;

    public PrepaidBosCdrVoice$$Parcelable(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice prepaidBosCdrVoice$$2) {
        prepaidBosCdrVoice = prepaidBosCdrVoice$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new set per call means repeated references are collapsed only within this one write,
        // not across separate parcels.
        write(prepaidBosCdrVoice, parcel$$0, flags, new java.util.HashSet<Integer>());

    }

    public static void write(com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice prepaidBosCdrVoice$$1, android.os.Parcel parcel$$1, int flags$$0, java.util.Set<Integer> identitySet$$0) {
        // System.identityHashCode(null) is 0, so every null reference is recorded under identity
        // 0.
        int identity$$0 = System.identityHashCode(prepaidBosCdrVoice$$1);
        parcel$$1.writeInt(identity$$0);

        // When the identity is already in the set, only the identity int is written. The reader
        // then returns the instance it already mapped to that identity instead of reading fields.
        if (!identitySet$$0.contains(identity$$0)) {
            identitySet$$0.add(identity$$0);
            if (prepaidBosCdrVoice$$1 == null) {
                // The -1 marker tells read to map this identity to null and return null without
                // reading any fields.
                parcel$$1.writeInt(-1);

            } else {
                // The 1 marker tells read that fields follow.
                parcel$$1.writeInt(1);

                // The nested data is written before the response strings, and read consumes it at
                // the same point. Moving this line breaks the order of every field after it.
                com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice$Data$$Parcelable.write(prepaidBosCdrVoice$$1.data, parcel$$1, flags$$0, identitySet$$0);
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailTh(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$developerMessage(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultCode(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$description(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sid(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageTh(prepaidBosCdrVoice$$1));
                // Booleans go out as 1 or 0. Read treats only 1 as true, so false round-trips as
                // 0.
                parcel$$1.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$success(prepaidBosCdrVoice$$1) ? 1 : 0);
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$portalId(prepaidBosCdrVoice$$1));
                parcel$$1.writeInt(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$sessionTimeout(prepaidBosCdrVoice$$1) ? 1 : 0);
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detail(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$resultDescription(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$messageEn(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$msisdn(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$networkType(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$status(prepaidBosCdrVoice$$1));
                parcel$$1.writeString(com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FG$detailEn(prepaidBosCdrVoice$$1));
            }
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice getParcel() {
        return prepaidBosCdrVoice;
    }

    /**
     * Reads one record written by write, using identityMap to turn repeated identities back into
     * shared instances. Callers pass the same map to nested reads so references stay consistent
     * across the whole object graph.
     */
    public static com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice read(android.os.Parcel parcel$$2, java.util.Map<Integer, Object> identityMap$$0) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice prepaidBosCdrVoice$$0 = (com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice) identityMap$$0.get(identity$$1);
            // A mapped null with a nonzero identity can only be the placeholder set below for an
            // object still under construction, so a reference back to it is reported as a loop.
            // Identity 0 is the ordinary null case and returns null.
            if (prepaidBosCdrVoice$$0 == null && identity$$1 != 0) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return prepaidBosCdrVoice$$0;
        }
        // This flag is the -1 or 1 written after the identity. For example, a null object yields 0
        // then -1, and this branch maps 0 to null.
        if (parcel$$2.readInt() == -1) {
            identityMap$$0.put(identity$$1, null);
            return null;
        }
        // A null placeholder goes in before construction so that the loop check above can tell
        // 'being built' apart from 'never seen'.
        identityMap$$0.put(identity$$1, null);
        com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice prepaidBosCdrVoice$$1 = new com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice();
        // The real instance replaces the placeholder before any field is read, so a nested record
        // that refers to this identity gets this object.
        identityMap$$0.put(identity$$1, prepaidBosCdrVoice$$1);

        // Data is read first, matching the write order.
        prepaidBosCdrVoice$$1.data = com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice$Data$$Parcelable.read(parcel$$2, identityMap$$0);
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailTh(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$developerMessage(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultCode(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$description(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sid(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageTh(prepaidBosCdrVoice$$1, parcel$$2.readString());
        // Only the value 1 becomes true; any other int read here becomes false.
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$success(prepaidBosCdrVoice$$1, parcel$$2.readInt() == 1);
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$portalId(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$sessionTimeout(prepaidBosCdrVoice$$1, parcel$$2.readInt() == 1);
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detail(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$resultDescription(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$messageEn(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$msisdn(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$networkType(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$status(prepaidBosCdrVoice$$1, parcel$$2.readString());
        com.zaltefen.mimo.eservice.network.common.DefaultResponse$$PackageHelper.accessDefaultResponse$FS$detailEn(prepaidBosCdrVoice$$1, parcel$$2.readString());
        return prepaidBosCdrVoice$$1;
    }

    public static final class Creator$$36 implements android.os.Parcelable.Creator<PrepaidBosCdrVoice$$Parcelable> {
        @Override
        public PrepaidBosCdrVoice$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level unparcel starts with an empty map, so identities from one parcel
            // never resolve against another.
            return new PrepaidBosCdrVoice$$Parcelable(read(parcel$$3, new java.util.HashMap<Integer, Object>()));
        }

        @Override
        public PrepaidBosCdrVoice$$Parcelable[] newArray(int size) {
            // The array elements start as null; Android fills them when reading a Parcelable
            // array.
            return new PrepaidBosCdrVoice$$Parcelable[size];
        }
    }
}
