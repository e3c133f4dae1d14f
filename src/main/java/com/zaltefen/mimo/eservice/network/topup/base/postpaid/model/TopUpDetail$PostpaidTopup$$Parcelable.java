/*
 * Moves a TopUpDetail.PostpaidTopup through an Android Parcel: two DropdownData lists and four
 * RemarkData remarks, each delegated to its own wrapper. write emits an identity marker and null
 * flag, then the credit card list as a count followed by its entries, then the four remarks, then
 * the top-up amount list. read rebuilds them in the same order into ArrayLists. One identity
 * collection is threaded through every nested call. Instances shared between the lists or remarks
 * are therefore written once and restored as one object.
 */
package com.zaltefen.mimo.eservice.network.topup.base.postpaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpDetail$PostpaidTopup$$Parcelable implements Parcelable, ParcelWrapper<TopUpDetail.PostpaidTopup> {

    public static final Creator$$245 CREATOR = new Creator$$245();

    private TopUpDetail.PostpaidTopup postpaidTopup;

    public TopUpDetail$PostpaidTopup$$Parcelable(TopUpDetail.PostpaidTopup postpaidTopup) {
        this.postpaidTopup = postpaidTopup;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This top-level entry uses a new identity set, so sharing is only tracked inside this one
        // write.
        write(postpaidTopup, dest, flags, new HashSet<Integer>());

    }

    public static void write(TopUpDetail.PostpaidTopup postpaidTopupInstance, Parcel dest, int flags, Set<Integer> identity) {
        int hashCode = System.identityHashCode(postpaidTopupInstance);
        // Marker 0 stands for a null instance, because identityHashCode(null) is 0.
        dest.writeInt(hashCode);

        // If the object was already written in this parcel, only the marker goes out.
        if(identity.contains(hashCode)) {
            return;
        }

        identity.add(hashCode);
        if(postpaidTopupInstance == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);

            // A null list is written as -1 and an empty one as 0, so read can tell them apart. For
            // example, two entries write 2, then each entry's marker, flag and four strings.
            if(postpaidTopupInstance.creditCardList == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(postpaidTopupInstance.creditCardList.size());
                for(TopUpDetail.DropdownData _entry : postpaidTopupInstance.creditCardList) {
                    // Entries share the identity set with the rest of the tree. A null entry
                    // writes marker 0 and, the first time a null is seen, the flag -1.
                    TopUpDetail$DropdownData$$Parcelable.write(_entry, dest, flags, identity);
                }
            }

            // The remarks go out in the order debit card, verified-by-Visa, remark, credit card.
            // read must take them in this order, not in the field declaration order.
            TopUpDetail$RemarkData$$Parcelable.write(postpaidTopupInstance.remarkDebitCard, dest, flags, identity);

            TopUpDetail$RemarkData$$Parcelable.write(postpaidTopupInstance.remarkVerifiedByVisa, dest, flags, identity);

            TopUpDetail$RemarkData$$Parcelable.write(postpaidTopupInstance.remark, dest, flags, identity);

            TopUpDetail$RemarkData$$Parcelable.write(postpaidTopupInstance.remarkCreditCard, dest, flags, identity);

            // This list uses the same encoding as the credit card list: -1 for null, otherwise the
            // count followed by the entries.
            if(postpaidTopupInstance.topupAmountList == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(postpaidTopupInstance.topupAmountList.size());
                for(TopUpDetail.DropdownData _entry : postpaidTopupInstance.topupAmountList) {
                    TopUpDetail$DropdownData$$Parcelable.write(_entry, dest, flags, identity);
                }
            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public TopUpDetail.PostpaidTopup getParcel() {
        return postpaidTopup;
    }

    @SuppressWarnings("unchecked")
    public static TopUpDetail.PostpaidTopup read(Parcel parcel, Map< Integer, Object > identity) {
        TopUpDetail.PostpaidTopup postpaidTopup = null;
        int _identity = parcel.readInt();


        if(identity.containsKey(_identity)) {
            postpaidTopup = (TopUpDetail.PostpaidTopup) identity.get(_identity);
            // A non-zero marker still mapped to null is treated as a loop; marker 0 is a null
            // PostpaidTopup.
            if(postpaidTopup == null && _identity != 0) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
                int isNotNull = parcel.readInt();
                if(isNotNull == -1) {
                    identity.put(_identity, null);
                } else {
                    // The placeholder is set first, then the real instance is stored before any
                    // nested field is read.
                    identity.put(_identity, null);

                    postpaidTopup = new TopUpDetail.PostpaidTopup();

                    identity.put(_identity, postpaidTopup);

                    java.util.List<TopUpDetail.DropdownData> creditCardList;

                    int creditCardListSize;
                    creditCardListSize = parcel.readInt();
                    // Only a negative count gives null; a count of 0 gives an empty ArrayList.
                    if(creditCardListSize < 0) {
                        creditCardList = null;
                    } else {
                        // The capacity comes from the count in the parcel. Each entry is read with
                        // the shared map, so a repeated marker yields the same DropdownData
                        // object.
                        creditCardList = new ArrayList<TopUpDetail.DropdownData>(creditCardListSize);
                        for(int _i = 0; _i < creditCardListSize; _i++) {

                            TopUpDetail.DropdownData _entry;

                            _entry = TopUpDetail$DropdownData$$Parcelable.read(parcel, identity);

                            creditCardList.add(_entry);
                        }
                    }

                    postpaidTopup.creditCardList = creditCardList;

                    TopUpDetail.RemarkData remarkDebitCard;

                    // The four remarks are read back in the order write emitted them.
                    remarkDebitCard = TopUpDetail$RemarkData$$Parcelable.read(parcel, identity);

                    postpaidTopup.remarkDebitCard = remarkDebitCard;

                    TopUpDetail.RemarkData remarkVerifiedByVisa;

                    remarkVerifiedByVisa = TopUpDetail$RemarkData$$Parcelable.read(parcel, identity);

                    postpaidTopup.remarkVerifiedByVisa = remarkVerifiedByVisa;

                    TopUpDetail.RemarkData remark;

                    remark = TopUpDetail$RemarkData$$Parcelable.read(parcel, identity);

                    postpaidTopup.remark = remark;

                    TopUpDetail.RemarkData remarkCreditCard;

                    remarkCreditCard = TopUpDetail$RemarkData$$Parcelable.read(parcel, identity);

                    postpaidTopup.remarkCreditCard = remarkCreditCard;

                    java.util.List<TopUpDetail.DropdownData> topupAmountList;

                    int topupAmountListSize;
                    topupAmountListSize = parcel.readInt();
                    // As with the first list, a negative count restores null and 0 restores an
                    // empty list.
                    if(topupAmountListSize < 0) {
                        topupAmountList = null;
                    } else {
                        topupAmountList = new ArrayList<TopUpDetail.DropdownData>(topupAmountListSize);
                        for(int _i = 0; _i < topupAmountListSize; _i++) {

                            TopUpDetail.DropdownData _entry;

                            _entry = TopUpDetail$DropdownData$$Parcelable.read(parcel, identity);

                            topupAmountList.add(_entry);
                        }
                    }

                    postpaidTopup.topupAmountList = topupAmountList;

                }
        }

        return postpaidTopup;
    }


    public static final class Creator$$245 implements android.os.Parcelable.Creator<TopUpDetail$PostpaidTopup$$Parcelable> {
        @SuppressWarnings("unchecked")
        @Override
        public TopUpDetail$PostpaidTopup$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh identity map.
            return new TopUpDetail$PostpaidTopup$$Parcelable(read(parcel, new HashMap< Integer, Object>()));
        }

        @Override
        public TopUpDetail$PostpaidTopup$$Parcelable[] newArray(int size) {
            return new TopUpDetail$PostpaidTopup$$Parcelable[size];
        }
    }
}
