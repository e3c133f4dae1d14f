/*
 * Lets an InitTopUp.CreditCardInfo be written to and rebuilt from an Android Parcel. It works
 * either alone through CREATOR or nested inside a Data list through the static write and read.
 * Both sides use the same identity-prefix scheme, so a card object reached twice in one parcel is
 * stored once. Its four strings are written and read in one fixed order.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

public class InitTopUp$CreditCardInfo$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo>
{

    /**
     * Android finds this static field by name when unparceling the wrapper.
     */
    public static final InitTopUp$CreditCardInfo$$Parcelable.CreditCardInfoCreator CREATOR = new InitTopUp$CreditCardInfo$$Parcelable.CreditCardInfoCreator();
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo creditCardInfo;

    public InitTopUp$CreditCardInfo$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo wrapped) {
        creditCardInfo = wrapped;
    }

    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo getParcel() {
        return creditCardInfo;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh identity set, so this top-level write is independent of any other parcel.
        write(creditCardInfo, parcel, flags, new java.util.HashSet<Integer>());
    }

    /**
     * When InitTopUp$Data$$Parcelable calls this, identitySet is the caller's set, so a card
     * already written in this parcel costs only its identity int.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo source, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
        int identity = System.identityHashCode(source);
        parcel .writeInt(identity);
        // Only the first sighting writes the null marker or the fields; a repeat writes only the
        // identity.
        if (!identitySet .contains(identity)) {
            identitySet .add(identity);
            if (source == null) {
                parcel .writeInt(-1);
                return ;
            } else {
                parcel .writeInt(1);
            }
            // The order valueEn, displayTh, displayEn, valueTh must match read. Since all four are
            // strings, a mismatch would swap values without any error.
            parcel .writeString(source .valueEn);
            parcel .writeString(source .displayTh);
            parcel .writeString(source .displayEn);
            parcel .writeString(source .valueTh);
        }
    }

    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> identityMap) {
        // Rebuilds a card, or returns the instance or null already recorded under this identity in
        // identityMap.
        int identity = parcel .readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo result;
        if (identityMap .containsKey(identity)) {
            result = ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo) identityMap .get(identity));
            // A null entry under a nonzero identity is treated as an instance loop; identity 0 is
            // the null object and is allowed.
            if ((result  ==  null ) && (identity  !=  0 )) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // -1 marks a null source; recording it lets later references with this identity return
            // null directly.
            if (parcel .readInt() == -1) {
                result  =  null ;
                identityMap .put(identity, null);
                return null;
            }
            identityMap .put(identity, null);
            result  =  new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo();
            // The card is registered under its identity before its strings are read.
            identityMap .put(identity, result);
            // Same order as write: valueEn, displayTh, displayEn, valueTh.
            result .valueEn  =  parcel .readString();
            result .displayTh  =  parcel .readString();
            result .displayEn  =  parcel .readString();
            result .valueTh  =  parcel .readString();
        }
        return result;
    }

    public final static class CreditCardInfoCreator
        implements android.os.Parcelable.Creator<InitTopUp$CreditCardInfo$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public InitTopUp$CreditCardInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each standalone unparcel starts with an empty identity map.
            return new InitTopUp$CreditCardInfo$$Parcelable(read(parcel, (new java.util.HashMap<Integer,java.lang.Object>())));
        }

        public InitTopUp$CreditCardInfo$$Parcelable[] newArray(int size) {
            return new InitTopUp$CreditCardInfo$$Parcelable[size] ;
        }

    }

}
