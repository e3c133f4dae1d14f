/*
 * Lets an InitTopUp.Remark be written to and rebuilt from an Android Parcel. It works standalone
 * through CREATOR or as a list element inside Data through the static write and read. An identity
 * int prefixes each record, so the same Remark reached twice in one parcel is stored once and read
 * back as one object. This happens, for example, when one Remark is in both Data remark lists. Its
 * four strings go out and come back in the fixed order headerEn, remarkTh, headerTh, remarkEn.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

public class InitTopUp$Remark$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark>
{

    /**
     * Android finds this static field by name when a Remark wrapper is unparceled.
     */
    public static final InitTopUp$Remark$$Parcelable.RemarkCreator CREATOR = new InitTopUp$Remark$$Parcelable.RemarkCreator();
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark remark;

    public InitTopUp$Remark$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark wrapped) {
        remark = wrapped;
    }

    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark getParcel() {
        return remark;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh identity set, so this standalone write does not depend on any other parcel.
        write(remark, parcel, flags, new java.util.HashSet<Integer>());
    }

    /**
     * With the caller's identitySet, a Remark seen before in this parcel costs only its identity
     * int.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark source, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
        int identity = System.identityHashCode(source);
        parcel .writeInt(identity);
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (source == null) {
                parcel .writeInt(-1);
                return ;
            } else {
                parcel .writeInt(1);
            }
            // The order must match read exactly; all four are strings, so a reorder on one side
            // would swap text without any error.
            parcel .writeString(source .headerEn);
            parcel .writeString(source .remarkTh);
            parcel .writeString(source .headerTh);
            parcel .writeString(source .remarkEn);
        }
    }

    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> identityMap) {
        // The identity leads each record; a known one returns the instance or null already in
        // identityMap.
        int identity = parcel .readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark result;
        if (identityMap .containsKey(identity)) {
            result = ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark) identityMap .get(identity));
            // A null entry under a nonzero identity is treated as an instance loop; identity 0 is
            // the null object.
            if ((result  ==  null ) && (identity  !=  0 )) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 marks a null source; it is recorded so later references with this identity return
            // null directly.
            if (parcel .readInt() == -1) {
                result  =  null ;
                identityMap .put(identity, null);
                return null;
            }
            identityMap .put(identity, null);
            result  =  new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark();
            // The Remark is registered under its identity before its strings are read.
            identityMap .put(identity, result);
            // Same order as write: headerEn, remarkTh, headerTh, remarkEn.
            result .headerEn  =  parcel .readString();
            result .remarkTh  =  parcel .readString();
            result .headerTh  =  parcel .readString();
            result .remarkEn  =  parcel .readString();
        }
        return result;
    }

    public final static class RemarkCreator
        implements android.os.Parcelable.Creator<InitTopUp$Remark$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public InitTopUp$Remark$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each standalone unparcel starts with an empty identity map.
            return new InitTopUp$Remark$$Parcelable(read(parcel, (new java.util.HashMap<Integer,java.lang.Object>())));
        }

        public InitTopUp$Remark$$Parcelable[] newArray(int size) {
            return new InitTopUp$Remark$$Parcelable[size] ;
        }

    }

}
