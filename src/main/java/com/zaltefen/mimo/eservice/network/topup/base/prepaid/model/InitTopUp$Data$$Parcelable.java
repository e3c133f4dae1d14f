/*
 * Writes an InitTopUp.Data to an Android Parcel and reads it back, including its three lists. Each
 * list is encoded as its size, or -1 when null, then one element per entry. Elements go through
 * InitTopUp$Remark$$Parcelable or InitTopUp$CreditCardInfo$$Parcelable, all sharing one identity
 * set on write and one identity map on read. A Remark object in both remarkBonusList and
 * remarkList is therefore stored in full once and comes back as one shared instance. Write and
 * read must follow the same order: detailTh, remarkBonusList, bonusFlag, creditCardInfoList,
 * status, detailEn, remarkList.
 */
package com.zaltefen.mimo.eservice.network.topup.base.prepaid.model;

public class InitTopUp$Data$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data>
{

    /**
     * Android finds this static field by name when a Data wrapper is unparceled on its own.
     */
    public static final InitTopUp$Data$$Parcelable.DataCreator CREATOR = new InitTopUp$Data$$Parcelable.DataCreator();
    private com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data data;

    public InitTopUp$Data$$Parcelable(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data wrapped) {
        data = wrapped;
    }

    public com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data getParcel() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh identity set for a standalone write; nested calls from InitTopUp$$Parcelable
        // pass their own set instead.
        write(data, parcel, flags, new java.util.HashSet<Integer>());
    }

    /**
     * Writes the identity int, then, on first sight only, a null marker or 1 followed by the
     * fields in the fixed order.
     */
    public static void write(com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data source, android.os.Parcel parcel, int flags, java.util.Set<Integer> identitySet) {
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
            parcel .writeString(source .detailTh);
            // A null list writes -1. An empty list writes 0 and no elements, so read can tell the
            // two apart and gives back an empty list for 0.
            if (source .remarkBonusList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(source .remarkBonusList.size());
                for (com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark remarkBonus : source .remarkBonusList) {
                    // The shared identitySet means a Remark already written is emitted as its
                    // identity int only. For example, one Remark in both lists writes its strings
                    // here and only its identity later under remarkList.
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$Remark$$Parcelable.write(remarkBonus, parcel, flags, identitySet);
                }
            }
            // Stored as 1 for true and 0 for false.
            parcel .writeInt(source .bonusFlag ? 1 : 0);
            if (source .creditCardInfoList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(source .creditCardInfoList.size());
                for (com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo creditCardInfo : source .creditCardInfoList) {
                    // The same identitySet is passed, so a card object repeated in the list is
                    // written once and referenced after that.
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$CreditCardInfo$$Parcelable.write(creditCardInfo, parcel, flags, identitySet);
                }
            }
            parcel .writeString(source .status);
            parcel .writeString(source .detailEn);
            if (source .remarkList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(source .remarkList.size());
                for (com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark remark : source .remarkList) {
                    // Written last, after status and detailEn; a Remark already emitted under
                    // remarkBonusList appears here as a back-reference.
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$Remark$$Parcelable.write(remark, parcel, flags, identitySet);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data read(android.os.Parcel parcel, java.util.Map<java.lang.Integer,java.lang.Object> identityMap) {
        // Rebuilds a Data, or returns the instance or null already recorded for this identity.
        int identity = parcel .readInt();
        com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data result;
        if (identityMap .containsKey(identity)) {
            result = ((com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data) identityMap .get(identity));
            // A null entry under a nonzero identity is treated as an instance loop; identity 0
            // stands for a null object.
            if ((result  ==  null ) && (identity  !=  0 )) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            if (parcel .readInt() == -1) {
                result  =  null ;
                identityMap .put(identity, null);
                return null;
            }
            identityMap .put(identity, null);
            result  =  new com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Data();
            // Registered before the lists are read, so nested back-references to this identity
            // resolve to this object.
            identityMap .put(identity, result);
            result .detailTh  =  parcel .readString();
            int remarkBonusSize = parcel .readInt();
            java.util.List<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark> remarkBonusList;
            // Any negative size means null; write only uses -1 for that.
            if (remarkBonusSize < 0) {
                remarkBonusList  =  null ;
            } else {
                // Sized to the count read; for example, size 2 reads two Remark records, and
                // either may be a back-reference.
                remarkBonusList  =  new java.util.ArrayList<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark>(remarkBonusSize);
                for (int i = 0; i < remarkBonusSize; i++) {
                    // The same identityMap is passed, so a back-reference to a Remark read earlier
                    // in this parcel returns that same instance.
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark remarkBonus = com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$Remark$$Parcelable.read(parcel, identityMap);
                    remarkBonusList .add(remarkBonus);
                }
            }
            result .remarkBonusList  =  remarkBonusList;
            int bonusFlagValue = parcel .readInt();
            // Only 1 gives true; any other int gives false.
            result .bonusFlag  =  bonusFlagValue == 1;
            int creditCardInfoSize = parcel .readInt();
            java.util.List<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo> creditCardInfoList;
            if (creditCardInfoSize < 0) {
                creditCardInfoList  =  null ;
            } else {
                creditCardInfoList  =  new java.util.ArrayList<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo>(creditCardInfoSize);
                for (int i = 0; i < creditCardInfoSize; i++) {
                    // Card records share the same identity map as the remark lists.
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.CreditCardInfo creditCardInfo = com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$CreditCardInfo$$Parcelable.read(parcel, identityMap);
                    creditCardInfoList .add(creditCardInfo);
                }
            }
            result .creditCardInfoList  =  creditCardInfoList;
            result .status  =  parcel .readString();
            result .detailEn  =  parcel .readString();
            // Read last to match write; entries shared with remarkBonusList come back as the
            // instances already built above.
            int remarkSize = parcel .readInt();
            java.util.List<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark> remarkList;
            if (remarkSize < 0) {
                remarkList  =  null ;
            } else {
                remarkList  =  new java.util.ArrayList<com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark>(remarkSize);
                for (int i = 0; i < remarkSize; i++) {
                    com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp.Remark remark = com.zaltefen.mimo.eservice.network.topup.base.prepaid.model.InitTopUp$Remark$$Parcelable.read(parcel, identityMap);
                    remarkList .add(remark);
                }
            }
            result .remarkList  =  remarkList;
        }
        return result;
    }

    public final static class DataCreator
        implements android.os.Parcelable.Creator<InitTopUp$Data$$Parcelable>
    {


        @SuppressWarnings({
            "unchecked"
        })
        public InitTopUp$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each standalone unparcel starts with an empty identity map.
            return new InitTopUp$Data$$Parcelable(read(parcel, (new java.util.HashMap<Integer,java.lang.Object>())));
        }

        public InitTopUp$Data$$Parcelable[] newArray(int size) {
            return new InitTopUp$Data$$Parcelable[size] ;
        }

    }

}
